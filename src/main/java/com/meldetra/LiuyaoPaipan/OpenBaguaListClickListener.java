/*
 * Opens the saved-case list screen, first showing a notice when no case is stored, then setting
 * the line indent and applying style settings so the list is drawn with them.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class OpenBaguaListClickListener implements View.OnClickListener {
	final An_LiuyaoPaipanActivity activity;

	OpenBaguaListClickListener(An_LiuyaoPaipanActivity paipanactivity) {
		activity = paipanactivity;
	}
	
	@Override
	public void onClick(View v) 
	{	
		// Only slot 0 is tested: null or empty there counts as no saved cases.
		if(LiuyaoUtil.savedCases[0]==null || LiuyaoUtil.savedCases[0].equals("")){
			Toast.makeText(activity.getApplicationContext(), "现在没有任何卦例。", Toast.LENGTH_SHORT).show();
		}
		// Indent is a full-width space when oldStyleLines is on, otherwise two HTML non-breaking
		// spaces.
		if(LiuyaoUtil.oldStyleLines)LiuyaoUtil.indentSpaces="　";
    	else LiuyaoUtil.indentSpaces="&nbsp;&nbsp;";
		activity.applyStyleSettings();
		Intent intent = new Intent();
      	intent.setClass(activity,baguaList.class);
      	activity.startActivity(intent);
	}

}
