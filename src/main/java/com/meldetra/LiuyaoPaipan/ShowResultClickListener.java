package com.meldetra.LiuyaoPaipan;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

import java.util.Random;

/**
 * Builds the chart from the current selections and opens every screen whose ChartBuilder mode flag
 * is set.
 */
class ShowResultClickListener implements View.OnClickListener {
	final An_LiuyaoPaipanActivity activity;

	ShowResultClickListener(An_LiuyaoPaipanActivity paipanactivity) {
		activity = paipanactivity;
	}
	
	@Override
	public void onClick(View v) 
	{	
		// Unregistered with styleIndex above 10: each click adds one line and returns until eight
		// lines exist, then the case is prepared.
		if(!LiuyaoUtil.ready){
		if((LiuyaoUtil.styleIndex>10))
		{
			if(activity.lineCount()<8)
			{
				int jixiang=activity.nextLine();
				activity.addLine(jixiang);
				return;
			}	
			else{
				activity.prepareCase();
				LiuyaoUtil.counter = activity.lineCount();
			}
		}
		}
		activity.refreshFields();
		
		if(LiuyaoUtil.showSettings)LiuyaoUtil.indentSpaces="　";
    	else LiuyaoUtil.indentSpaces="&nbsp;&nbsp;";
    	
    	
    	// Set before applySelections, which may clear it. Nothing is built or saved unless it
    	// stays true.
    	AppInfo.valid = true;
    	ChartBuilder.resetState();	    
        activity.applySelections(); 	
    	if(AppInfo.valid){
    		activity.buildResult();
    		activity.checkCase();
    		// These mode checks are independent, so several flags set at once start several
    		// activities in turn.
    		if(ChartBuilder.showResultMode){
    			activity.buildMessage(); 
    			AppInfo.resultText = AppInfo.prefix + AppInfo.suffix;
    			Intent intent1 = new Intent();
    			intent1.setClass(activity,webshow.class);
    			activity.startActivity(intent1);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.shuziMode){
    			Intent intent = new Intent();
    			intent.setClass(activity,ShuziQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.shouxuanMode){
    			Intent intent = new Intent();
    			intent.setClass(activity,ShouxuanQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.tongqianMode){
    			Intent intent = new Intent();
    			intent.setClass(activity,TongqianQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.fenmiaoMode){
    			Intent intent = new Intent();
    			intent.setClass(activity,FenmiaoQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.moniMode){
    			Intent intent = new Intent();
    			intent.setClass(activity,MoniQigua.class);
    			activity.startActivity(intent);
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		if(ChartBuilder.randomMode){
    ChartBuilder.changeMode=1;
Random rand = new Random();
ChartBuilder.lowerTrigramIndex =Math.abs(rand.nextInt())%8;
 ChartBuilder.dayIndex = Math.abs(rand.nextInt())%8;
 ChartBuilder.changingLine = Math.abs(rand.nextInt())%6;
 
 if( ChartBuilder.lowerTrigramIndex==0){
	 ChartBuilder.lowerTrigramIndex=8; 
 }
 if( ChartBuilder.dayIndex==0){
	 ChartBuilder.dayIndex=8; 
 }
 if( ChartBuilder.changingLine==0){
	 ChartBuilder.changingLine=6; 
 }
 activity.buildMessage(); 
	AppInfo.resultText = AppInfo.prefix + AppInfo.suffix;
  Intent	intent = new Intent();
	intent.setClass(activity,webshow.class);
	activity.startActivity(intent);
	activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}			
    		if(ChartBuilder.directShowMode){			
    			activity.buildMessage();			
    			AppInfo.resultText = AppInfo.prefix + AppInfo.suffix;					
    		Intent	intent = new Intent();	
    			intent.setClass(activity,webshow.class);  		
    				activity.startActivity(intent);		
    			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);		
    		}	    				
    		// The province and city positions are stored as strings, not ints. Readers of the
    		// "locale" prefs must parse them.
    		activity. sharedPrefs = activity.getSharedPreferences("locale",Context.MODE_PRIVATE);		
    		activity. sharedPrefs.edit().putString("intprovincePosition",LiuyaoUtil.pageIndex+"").commit();	
    activity.	sharedPrefs.edit().putString("intcityPosition",LiuyaoUtil.mode+"").commit();	
    	
    activity.	sharedPrefs.edit().putString("strprovincePosition",activity.provinceName).commit();	
    activity.	sharedPrefs.edit().putString("strcityPosition",activity.cityName).commit();	
    		LiuyaoUtil.backupPrefsToProgData("locale");
    	}	
	}

}
