/*
 * Turns a minute and a second into a chart and opens the result page. It resets the shared
 * ChartBuilder state and takes the pair either from the clock or from two text fields. Each value
 * must lie in 0-59. Both are then stored as strings in ChartBuilder, computeGua runs on the
 * activity, the detail text is built and webshow is started.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

import java.util.Calendar;
import java.util.Date;

class FenmiaoStartListener implements View.OnClickListener {//实现响应点击按钮的监听连接

	final FenmiaoQigua qigua;
	
	FenmiaoStartListener(FenmiaoQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		boolean failed = false;
		// Shared chart state is cleared before minuteSecondMethod is set, so the reset cannot wipe the flag.
		ChartBuilder.resetState();
		ChartBuilder.minuteSecondMethod = true;
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		int iFen = 0;
		int iMiao = 0;
		
		// If neither radio is checked, minute and second stay 0 and the chart is built for 0:00.
		if (qigua.systemRadio.isChecked()) {//如果是使用系统时间
			iFen = calendar.get(Calendar.MINUTE);
			iMiao = calendar.get(Calendar.SECOND);
		}
		
		if (qigua.manualRadio.isChecked()) {//如果是手动输入时间
			String sFen = qigua.fenInput.getText().toString();
			String sMiao = qigua.miaoInput.getText().toString();
			
			// Each failed check shows a toast and returns without building a chart, but the shared
			// state was already reset above.
			if (sFen.length()==0) {
				Toast.makeText(qigua.getApplicationContext(),"\u60a8\u8fd8\u6ca1\u6709\u8f93\u5165\u5206\u949f\u6570\u3002", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (sMiao.length()==0) {
				Toast.makeText(qigua.getApplicationContext(),"\u60a8\u8fd8\u6ca1\u6709\u8f93\u5165\u79d2\u6570\u3002", Toast.LENGTH_SHORT).show();
				return;
			}
			
			try {
				try {
					iFen = Integer.parseInt(sFen);
				} catch (NumberFormatException e) {
					// A non-numeric entry becomes -1 so the range check below rejects it with the
					// same message as out-of-range input; for example "7a" gives -1 and is
					// refused.
					iFen = -1;
				}
				
				if (iFen<0||iFen>59) {
					Toast.makeText(qigua.getApplicationContext(),"\u5206\u949f\u6570\u53ea\u80fd\u57280-59\u4e4b\u95f4\u3002", Toast.LENGTH_SHORT).show();
					return;
				}

				try {
					iMiao = Integer.parseInt(sMiao);
				} catch (NumberFormatException e) {
					iMiao = -1;
				}
				
				if (iMiao<0||iMiao>59) {
					Toast.makeText(qigua.getApplicationContext(),"\u79d2\u6570\u53ea\u80fd\u57280-59\u4e4b\u95f4\u3002", Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (Exception e) {
				failed = true;//出现异常时不显示排盘结果
			}

		}
		
		if (!failed) {
			ChartBuilder.castMinute = String.valueOf(iFen);//保存输入的分数
			ChartBuilder.castSecond = String.valueOf(iMiao);//保存输入的秒数
			// The strings are saved before computeGua and buildDetailText, so the detail text sees
			// this cast's minute and second.
			qigua.computeGua(iFen, iMiao);
			qigua.paipanActivity.buildDetailText();
			AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
			Intent intent = new Intent();
			intent.setClass(qigua, webshow.class);
			qigua.startActivity(intent);
		}
	}

}
