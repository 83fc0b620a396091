/*
 * Handles a chart request. For unregistered users, points may be spent first. Shared chart state
 * is then reset and the activity's inputs are read. If the leap-month flag survives, the chart
 * text is built and one screen is started for each enabled casting method, with random casting
 * drawing its trigrams and changing line here. Afterwards the chosen province and city, by
 * position and by name, are saved to the locale preferences.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import java.util.Random;

class ShowResultClickListener implements View.OnClickListener {
	final An_LiuyaoPaipanActivity activity;

	ShowResultClickListener(An_LiuyaoPaipanActivity paipanactivity) {
		activity = paipanactivity;
	}
	
	@Override
	public void onClick(View v) 
	{	
		// Unregistered with styleIndex above 10: below 8 points the points notice is shown and
		// nothing is cast; otherwise 8 points are spent on this cast.
		if(!LiuyaoUtil.ready){
		if((LiuyaoUtil.styleIndex>10))
		{
			if(activity.getPoints2()<8)
			{
				String jixiang=activity.getPointsMessage();
				activity.showPointsInfo(jixiang);
				return;
			}	
			else{
				activity.spendPointsForChart();
				// counter keeps the points left after this cast.
				LiuyaoUtil.counter = activity.getPoints2();
			}
		}
		}
		activity.applyStyleSettings();
		
		if(LiuyaoUtil.oldStyleLines)LiuyaoUtil.indentSpaces="　";
    	else LiuyaoUtil.indentSpaces="&nbsp;&nbsp;";
    	
    	
    	// Set before readInputs, which may clear it. Nothing is built or saved unless it
    	// stays true.
    	AppInfo.leapMonthValid = true;
    	ChartBuilder.resetState();	    
        activity.readInputs(); 	
    	if(AppInfo.leapMonthValid){
    		// Chart text is built and the trial count raised before the method checks, whichever
    		// method is chosen.
    		activity.buildChartText();
    		activity.increaseTrialCount();
    		// The method flags are tested one after another with no else, so each flag that is
    		// true starts its own screen. Time, random and lifelong first build the detail text
    		// and title, then open webshow.
    		if(ChartBuilder.timeMethod){
    			activity.buildDetailText(); 
    			AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
    			Intent intent1 = new Intent();
    			intent1.setClass(activity,webshow.class);
    			activity.startActivity(intent1);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.numberMethod){
    			Intent intent = new Intent();
    			intent.setClass(activity,ShuziQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.manualMethod){
    			Intent intent = new Intent();
    			intent.setClass(activity,ShouxuanQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.coinMethod){
    			Intent intent = new Intent();
    			intent.setClass(activity,TongqianQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.minuteSecondMethod){
    			Intent intent = new Intent();
    			intent.setClass(activity,FenmiaoQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.simulatedMethod){
    			Intent intent = new Intent();
    			intent.setClass(activity,MoniQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.randomMethod){
    ChartBuilder.changeMode=1;
Random rand = new Random();
// Taking Math.abs before % 8 puts each trigram number in 0 to 7, and the zero checks below turn 0
// into 8, so they end up 1 to 8. For example, a draw of -13 gives 13 % 8 = 5, and a draw of 16
// gives 0, which is stored as 8.
ChartBuilder.upperTrigramNumber =Math.abs(rand.nextInt())%8;
 ChartBuilder.lowerTrigramNumber = Math.abs(rand.nextInt())%8;
 ChartBuilder.changingLine = Math.abs(rand.nextInt())%6;
 
 if( ChartBuilder.upperTrigramNumber==0){
	 ChartBuilder.upperTrigramNumber=8; 
 }
 if( ChartBuilder.lowerTrigramNumber==0){
	 ChartBuilder.lowerTrigramNumber=8; 
 }
 // A changing line of 0 is stored as 6, just as trigram 0 is stored as 8.
 if( ChartBuilder.changingLine==0){
	 ChartBuilder.changingLine=6; 
 }
 activity.buildDetailText(); 
	AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
  Intent	intent = new Intent();
	intent.setClass(activity,webshow.class);
	activity.startActivity(intent);
	activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}			
    		if(ChartBuilder.lifelongMethod){			
    			activity.buildDetailText();			
    			AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;					
    		Intent	intent = new Intent();	
    			intent.setClass(activity,webshow.class);  		
    				activity.startActivity(intent);		
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);		
    		}	    				
    		// The location is saved only on this valid path: the province and city positions as
    		// strings, then their names, each in its own commit, after which the locale
    		// preferences are backed up.
    		activity. prefs = activity.getSharedPreferences("locale",Context.MODE_PRIVATE);		
    		activity. prefs.edit().putString("intprovincePosition",LiuyaoUtil.provincePosition+"").commit();	
    activity.	prefs.edit().putString("intcityPosition",LiuyaoUtil.mode+"").commit();	
    	
    activity.	prefs.edit().putString("strprovincePosition",activity.selectedProvince).commit();	
    activity.	prefs.edit().putString("strcityPosition",activity.cityName).commit();	
    		LiuyaoUtil.backupPrefsToProgData("locale");
    	}	
	}

}
