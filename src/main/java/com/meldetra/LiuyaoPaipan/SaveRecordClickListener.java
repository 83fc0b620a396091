/*
 * Saves the current chart as one space-separated text record. It checks that a hexagram exists,
 * reads the inputs, encodes the six moving lines, and rejects duplicates and a full store. It then
 * appends the record to LiuyaoUtil.savedCases and writes every record to the baguadata
 * preferences.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class SaveRecordClickListener implements View.OnClickListener {
	
	final An_LiuyaoPaipanActivity activity;

	SaveRecordClickListener(An_LiuyaoPaipanActivity paipanactivity) {
		activity = paipanactivity;
	}
	
	@Override
	public void onClick(View v) 
	{
    	// readInputs may clear this flag, and the save goes ahead only if it is still true
    	// afterwards.
    	AppInfo.leapMonthValid =true;	
		if(ChartBuilder.originalHexagram==null || ChartBuilder.originalHexagram.equals("")){
			Toast.makeText(activity.getApplicationContext(), "您还没有排出卦来。", Toast.LENGTH_SHORT).show();
			return;
		}
	activity.readInputs(); 
	String strResult="";
	if(ChartBuilder.activeLines[1]){
		strResult=strResult+"1";
	}
	else{
		strResult=strResult+"0";
	}
	if(ChartBuilder.activeLines[2]){
		strResult=strResult+"1";
	}
	else{
		strResult=strResult+"0";
	}
	if(ChartBuilder.activeLines[3]){
		strResult=strResult+"1";
	}
	else{
		strResult=strResult+"0";
	}
	if(ChartBuilder.activeLines[4]){
		strResult=strResult+"1";
	}
	else{
		strResult=strResult+"0";
	}
	if(ChartBuilder.activeLines[5]){
		strResult=strResult+"1";
	}
	else{
		strResult=strResult+"0";
	}
	if(ChartBuilder.activeLines[6]){
		strResult=strResult+"1";
	}
	else{
		strResult=strResult+"0";
	}
	     	if(AppInfo.leapMonthValid){
	     		String strCaseSaved="";
	     	    if(AppInfo.leapMonthValid){
	     		// Month, day, hour and minute are parsed as integers and passed through
	     		// formatTwoDigits, so a non-numeric text makes parseInt throw
	     		// NumberFormatException.
	     		strCaseSaved=activity. personName+" "
	    + activity.yearText+"-"
	    + AppInfo.formatTwoDigits(Integer.parseInt(activity.monthText))+"-"
	    + AppInfo.formatTwoDigits(Integer.parseInt(activity.dayText))+" "
	    + AppInfo.formatTwoDigits(Integer.parseInt(activity.hourText))+":"
	    + AppInfo.formatTwoDigits(Integer.parseInt(activity.minuteText))+" "
	    + AppInfo.yinYang +" "+ AppInfo.gender+" "
	    + AppInfo.leapFlag+" "+ activity.categoryText+" "+ChartBuilder.originalHexagram+" "+strResult+" "
	    + activity.selectedProvince+" "
	    + activity.cityName+" ";
	     	    }
	     		// A duplicate is an exact string match against the first recordCount entries, so a
	     		// record that differs in any field, even the city, is stored as new.
	     		for(int i=0;i<LiuyaoUtil.recordCount;i++)
				{
					if(LiuyaoUtil.savedCases[i].equals(strCaseSaved))
					{
						Toast.makeText(activity.getApplicationContext(), "已有此条六爻卦例，不必再次保存。", Toast.LENGTH_SHORT).show();
						return;
					}
				}
	     		
	     		// The store holds at most 1000 records; at or above that count nothing is stored.
	     		if(LiuyaoUtil.recordCount>=1000){
	     			Toast.makeText(activity.getApplicationContext(), "本程序最多可保存1000条六爻卦例。如果想保存此条卦例，先删除一些卦例。", Toast.LENGTH_LONG).show();
	     			return;
	     		}
	     		else{
                    LiuyaoUtil.savedCases[LiuyaoUtil.recordCount] = strCaseSaved;
	     		    
	     		    LiuyaoUtil.recordCount = LiuyaoUtil.recordCount + 1;
	     		   activity. prefs=activity.getSharedPreferences("baguadata",Context.MODE_PRIVATE);
        		   activity. prefs.edit().putInt("lastID",LiuyaoUtil.recordCount).commit();
	     		   if(LiuyaoUtil.recordCount>Integer.parseInt("0")){
	     			    // Every record is rewritten under its index as key, from 0 to recordCount
	     			    // minus 1, each with its own commit, after lastID holds the new count.
	     			    for(int i=0;i<LiuyaoUtil.recordCount;i++)
	     			    {
	     			    	activity. prefs.edit().putString(i+"",LiuyaoUtil.savedCases[i]).commit();
	     			    }
	     			    LiuyaoUtil.backupPrefsToProgData("baguadata");
	                    LiuyaoUtil.backupPrefsToNfData("baguadata");
	     		   }
	     		   Toast.makeText(activity.getApplicationContext(), "六爻卦例保存成功。", Toast.LENGTH_SHORT).show();
	     		}
	     	}
	}

}
