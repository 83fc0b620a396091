/*
 * Opens the selected saved case as a chart. A points gate may run first; then the record at
 * itemCount in LiuyaoUtil.savedCases is checked for shape, loaded into the activity, rendered into
 * chart and detail text, and shown by starting webshow.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class BaguaOpenListener implements OnClickListener {
	final baguaList activity;
	BaguaOpenListener(baguaList btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		// The gate applies only while ready is false and styleIndex is above 10; below 8 points
		// the click stops here, otherwise 8 are spent through the activity and deducted from the
		// local counter.
		if(!LiuyaoUtil.ready && (LiuyaoUtil.styleIndex>10)){
			if(LiuyaoUtil.counter < 8){//每次消耗积分=8
				activity.showPointsInfo("剩余积分："+Integer.toString(LiuyaoUtil.counter)+
						" 分。 您的积分不足。"+"10次试用期过后，如果没有注册，还想继续免费使用软件，可点击程序主页面右下角的“获取积分”，通过下载安装应用，免费获取一定积分。您也可以付费注册本软件，无需通过积分方式使用。点击程序主页面左下角“菜单”里的帮助，查看如何注册。注册后，不会再有积分事项显示。");
				return;
			}else{
				activity.spendPointsForBazi();//每次消耗积分=8
				LiuyaoUtil.counter -= 8;//每次消耗积分=8
			}
		}
		String selected,fields[];
		if(activity.baziItems.size()==0||LiuyaoUtil.savedCases.length==0){
			Toast.makeText(activity, "没有卦例。", Toast.LENGTH_SHORT).show();
		}else{
			selected=LiuyaoUtil.savedCases[activity.itemCount];
			fields=selected.split(" ");
			// A record must be at least 20 characters and split into at least 9 space-separated
			// fields; anything less is refused without loading.
			if(selected.length()<20 || fields.length<9){
				Toast.makeText(activity, "此条卦例数据不对，删除它吧。", Toast.LENGTH_SHORT).show();
			}else{
				ChartBuilder.resetState();ChartBuilder.savedCaseOpened=true;
				activity.loadBaziRecord(selected);
				activity.paipanActivity.buildChartText();
				activity.paipanActivity.buildDetailText();
				AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
				Intent intent = new Intent();
				intent.setClass(activity, webshow.class);
				activity.startActivity(intent);
			}
		}
	}
}
