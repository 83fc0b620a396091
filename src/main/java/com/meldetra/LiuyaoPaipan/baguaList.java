/*
 * Lists saved divination records and loads a chosen one into the shared chart state. refreshList
 * builds one row for each LiuyaoUtil.savedCases entry below LiuyaoUtil.recordCount, showing a
 * record's leading fields or an error line. loadBaziRecord splits a space-separated record into
 * ChartInput, AppInfo, ChartBuilder and the paipanActivity instance, with parseMovingYaos filling
 * ChartBuilder.activeLines. Point spending goes through AppConnect, and getUpdatePoints stores the
 * reported balance in LiuyaoUtil.counter.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.ChartInput;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;
import com.meldetra.LiuyaoPaipan.text.TrialDate;

import java.util.ArrayList;
import java.util.HashMap;

public class baguaList extends Activity implements UpdatePointsNotifier
{
	private Button backButton;
	private Button showBaziButton;
	private Button deleteButton;
	private Button deleteAllButton;

	SimpleAdapter adapter;
	private ListView listView;
	int itemCount;
	SharedPreferences prefs;
	ChartInput config = new ChartInput();
	An_LiuyaoPaipanActivity paipanActivity = new An_LiuyaoPaipanActivity();
	
	ArrayList<HashMap<String, String>> baziItems = null;

	/**
	 * Asks AppConnect to deduct 8 points, passing this activity as the UpdatePointsNotifier that
	 * receives the result.
	 */
	final void spendPointsForBazi()
	{
		AppConnect.getInstance(this).spendPoints(8, this);
	}
	
	final void showPointsInfo(String points)
	{
		new AlertDialog.Builder(this).setMessage(points).setTitle("积分事项").setNegativeButton("关闭", null).show();
	}

	View.OnClickListener backListener = new BaguaListCloseListener(this);
	View.OnClickListener showBaziListener = new BaguaOpenListener(this);
	View.OnClickListener deleteListener = new BaguaDeleteListener(this);
	View.OnClickListener deleteAllListener = new BaguaDeleteAllListener(this);

	
	private String formatBaziItem(String record)
	{
		// 列表只显示记录的前 8 个字段
		String itemString;
		// A null, empty or under-10-character record is rejected before splitting, so split never
		// runs on null.
		if (record == null || record.equals("")||record.length() < 10)
			itemString = "此条数据出错啦，删除它吧。";
		else {
			String [] values = record.split(" ");
			// Indexes 0 to 7 need at least 8 fields; a record of 11 fields shows fields 0 to 7
			// joined by single spaces and hides 8 to 10. Consecutive spaces yield empty fields
			// that still count.
			if (values.length > 7) {
				itemString = values[0] + " " + values[1] + " " + values[2] + " " + values[3] + " " + values[4]+ " " + values[5] + " " + values[6] + " " + values[7];
			} 
			else
				itemString = "此条数据出错啦，删除它吧。";
		}
		return itemString;
	}
	
	private void refreshList()
	{
		// The list and adapter are rebuilt on each call, so rows match savedCases at that moment;
		// the index column holds the zero-based j as text.
		baziItems = new ArrayList<HashMap<String, String>>();
		if (LiuyaoUtil.recordCount > 0) {
			for(int j = 0; j < LiuyaoUtil.recordCount; j++) {
		          HashMap<String, String> map = new HashMap<String, String>();
		          map.put("index", "" + j);
		          map.put("content", formatBaziItem(LiuyaoUtil.savedCases[j]));
		          baziItems.add(map);
			}
		}
		adapter = new SimpleAdapter(this.getApplicationContext(), baziItems, R.layout.itemlist, 
				new String[] {"index", "content"},
				new int[]{R.id.tv_bazishow_index, R.id.tv_bazishow_content});
		listView.setAdapter(adapter);
	}
	


	// 记录以空格分隔：[1] 日期 (以 "-" 分隔)，[2] 时间 (以 ":" 分隔)，[3] 阳/阴，[7] 卦，[8] 六爻动爻标记
	final void loadBaziRecord(String old) 
	{
		// Indexes up to 10 are read, so a record of fewer than 11 fields throws
		// ArrayIndexOutOfBoundsException, and non-numeric date or time parts throw
		// NumberFormatException.
		String [] values = old.split(" ");
		paipanActivity.personName = values[0];
		AppInfo.yinYang = values[3];
		AppInfo.gender = values[4];
		AppInfo.leapFlag = values[5];
		paipanActivity.selectedProvince = values[9];
		paipanActivity.cityName = values[10];
		String [] dateParts = values[1].split("-");
		if (AppInfo.yinYang.equals("阳")) {
			ChartInput.year = Integer.parseInt(dateParts[0]);
			ChartInput.month = Integer.parseInt(dateParts[1]);
			ChartInput.day = Integer.parseInt(dateParts[2]);
		}
		// If field 3 is neither value, no date fields change and the earlier ChartInput date stays
		// in place.
		if (AppInfo.yinYang.equals("阴")) {
			AppInfo.lunarYear = Integer.parseInt(dateParts[0]);
			AppInfo.lunarMonth = Integer.parseInt(dateParts[1]);
			AppInfo.lunarDay = Integer.parseInt(dateParts[2]);
			// A 阴 date goes to AppInfo; TrialDate.setLunarDate turns it into the solar ChartInput date.
			TrialDate.setLunarDate(AppInfo.lunarYear, AppInfo.lunarMonth, AppInfo.lunarDay);
		}
		String [] timeParts = values[2].split(":");
		ChartInput.hour = Integer.parseInt(timeParts[0]);
		ChartInput.minute = Integer.parseInt(timeParts[1]);
		ChartBuilder.originalHexagram = values[7];
		ChartBuilder.findTrigrams(values[7]);
		parseMovingYaos(values[8]);
	}

	// 六位 "0"/"1" 串，"1" 表示该爻为动爻；同时统计动爻个数
	private void parseMovingYaos(String yaoFlags)
	{
		// Example: "010010" sets activeLines[2] and [5] true and the rest false, giving changeMode
		// 2; index 0 of activeLines is never touched.
		if (yaoFlags.length() == 6) {
			for (int k = 1; k <= 6; k++) {
				ChartBuilder.activeLines[k] = yaoFlags.substring(k - 1, k).equals("1");
			}
			ChartBuilder.changeMode = 0;
			for (int k = 1; k <= 6; k++) {
				if (ChartBuilder.activeLines[k])
					ChartBuilder.changeMode++;
			}
		}
		else {
			// The count is zeroed, but earlier activeLines flags are kept.
			ChartBuilder.changeMode = 0;
		}
	}


	@Override
	public void getUpdatePoints(String currencyName, int points) 
	{
		// This balance is what the toast in onCreate later reads from LiuyaoUtil.counter.
		LiuyaoUtil.counter = points;
	}


	@Override
	public void getUpdatePointsFailed(String error) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 窗口特性须在 setContentView 之前请求
	    Window win = getWindow();
	    win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.guali_list);
        win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
		
		backButton = (Button) this.findViewById(R.id.btn_gualilist_back);
		showBaziButton = (Button)findViewById(R.id.btn_bagualist_showbazi);
		deleteButton = (Button)findViewById(R.id.btn_bagualist_delete);
		deleteAllButton = (Button)findViewById(R.id.btn_bagualist_deleteall);
		listView = (ListView) findViewById(R.id.bagualist_View);
		// refreshList sets the adapter on listView, so it must run after findViewById has assigned
		// it.
		refreshList();
		
		listView.setOnItemClickListener(new BaguaItemSelectListener(this, win));
	     
		backButton.setOnClickListener(backListener);
		showBaziButton.setOnClickListener(showBaziListener);
		deleteButton.setOnClickListener(deleteListener);
		deleteAllButton.setOnClickListener(deleteAllListener);
		
		// The balance toast appears only when counter is at least 8, ready is false and styleIndex
		// is above 10.
		if (LiuyaoUtil.counter >= 8 && LiuyaoUtil.ready == false && LiuyaoUtil.styleIndex > 10) {
			Toast.makeText(getApplicationContext(), "剩余积分：" + Integer.toString(LiuyaoUtil.counter) + " 分。" + " 每次点击“起卦”，会消费积分 8 分。" , Toast.LENGTH_SHORT).show();
		}
	}
}
