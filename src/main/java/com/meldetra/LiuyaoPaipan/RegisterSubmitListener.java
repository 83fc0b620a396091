/*
 * Checks a typed registration code and, if it passes, marks the app registered and stores encoded
 * copies of the code and its date. Length and an embedded year and month are checked first, then 8
 * of its characters and the first 13 of LiuyaoUtil.lastCode go to CheckCodeVerifier. Blue messages
 * in the suggester view mean refusal, red means success.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.meldetra.LiuyaoPaipan.text.CheckCodeVerifier;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;
import com.meldetra.LiuyaoPaipan.text.TrialDate;

import java.io.File;

class RegisterSubmitListener implements OnClickListener {
	final activity_register activity;
	RegisterSubmitListener(activity_register btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		if(LiuyaoUtil.ready)
			activity.finish();
		else{
			EditText getCode = (EditText) activity.findViewById(R.id.register_regnumber_et);
			TextView suggester = (TextView) activity.findViewById(R.id.register_suggester_tv);
			String rc = getCode.getText().toString().trim();
			if(rc.length()==0){				
				suggester.setTextColor(Color.BLUE);
				suggester.setText("您还没有输入注册码。");
			}else if((rc.length()<12)||(rc.length()>13)){
				suggester.setTextColor(Color.BLUE);
				suggester.setText("您输入的注册码不对。");
			}else{
				File ck=new File(LiuyaoUtil.sharedPrefsDir+"odt.xml");
				// While odt.xml exists in the shared preferences directory, only a 13-character
				// code can proceed.
				if(ck.exists() && rc.length()==12){
					suggester.setTextColor(Color.BLUE);
					suggester.setText("您输入的注册码不对。");
				}else{
					//第5至8位编码年份和月份，其余位为校验码
					String inputCode = rc.substring(0, 4)+rc.substring(8, 12);
					// Index 4 maps 6 or 7 to 1 and 8 or 9 to 2, so digits 7 and 5 at indexes 4 and
					// 5 give 2015.
					String checkyear=rc.substring(4, 5);
					if(checkyear.equals("6")||checkyear.equals("7"))
						checkyear="1";
					if(checkyear.equals("8")||checkyear.equals("9"))
						checkyear="2";
					String codeyear = "20"+checkyear+rc.substring(5,6);
					// Index 6 maps 6 or 7 to 1 and 4 or 5 to 0, so digits 4 and 9 give month 09.
					String checkmonth=rc.substring(6,7);
					if(checkmonth.equals("6")||checkmonth.equals("7"))
						checkmonth="1";
					if(checkmonth.equals("4")||checkmonth.equals("5"))
						checkmonth="0";
					String codemonth=checkmonth+rc.substring(7,8);
					String state="0";
					if(rc.length()==13)
						state=rc.substring(12, 13);
					int yr=2013,mn=1;
					// If a parse fails, any value not yet assigned keeps its default of 2013 or 1.
					try{yr=Integer.parseInt(codeyear);mn=Integer.parseInt(codemonth);}catch(Exception e){}
					// Accepted dates run from 2013 to 2030, month 1 to 12, and not earlier than
					// TrialDate's year and month.
					if( (yr>=2013 && yr<=2030) && (mn>=1 && mn<=12) && (yr>=TrialDate.year)&&
							(yr!=TrialDate.year || mn>=TrialDate.month) ){
						// A 13th character of 1 deletes odt.xml from the preferences directory
						// and, with a mounted SD card, from the program data folder.
						if(state.equals("1")){
							ck=new File(LiuyaoUtil.sharedPrefsDir+"odt.xml");
							if(ck.exists())
								ck.delete();
							if(LiuyaoUtil.isSdCardMounted()){
								String sf = LiuyaoUtil.sdCardRoot+LiuyaoUtil.progDataDir;
								ck = new File(sf+"odt.xml");
								if(ck.exists())
									ck.delete();
							}
						}
						if(!CheckCodeVerifier.verify(LiuyaoUtil.lastCode.substring(0, 13), inputCode)){
							suggester.setTextColor(Color.BLUE);
							suggester.setText("您输入的注册码不对。");
						}else{
							suggester.setTextColor(Color.RED);
							suggester.setText("注册成功，点击“退出”。");
							LiuyaoUtil.ready = true;
							activity.prefs=activity.getSharedPreferences("pcr", Context.MODE_PRIVATE);
							activity.prefs.edit().putString("acc", activity.appState.encode(inputCode)).commit();
							activity.prefs.edit().putString("bcc", activity.appState.encode(LiuyaoUtil.lastCode)).commit();
							activity.prefs.edit().putString("ty", activity.appState.encode(codeyear)).commit();
							activity.prefs.edit().putString("tm", activity.appState.encode(codemonth)).commit();
							LiuyaoUtil.backupPrefsToProgData("pcr");
						}
						LiuyaoUtil.lastResult="a@^*(^*ga$(&%io";
					}else{
						suggester.setTextColor(Color.BLUE);
						suggester.setText("您输入的注册码不对。");
					}
				}
			}
		}
	}
}
