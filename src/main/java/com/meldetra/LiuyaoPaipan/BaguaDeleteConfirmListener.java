/*
 * Deletes the selected case after confirmation: it removes the list row at itemCount, closes the
 * gap at the same index in LiuyaoUtil.savedCases and decrements recordCount, then rewrites the
 * baguadata preferences from scratch and backs them up.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class BaguaDeleteConfirmListener implements OnClickListener {
	final BaguaDeleteListener deleteListener;
	private final Window window;
	BaguaDeleteConfirmListener(BaguaDeleteListener outerLink,Window innerPara){
		deleteListener=outerLink;
		window =innerPara;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String selected;
		// A selection past the end, such as itemCount 5 with 3 rows, falls back to row 0 so the
		// get and remove calls stay in range.
		if(deleteListener.activity.itemCount>=deleteListener.activity.baziItems.size())
			deleteListener.activity.itemCount=0;
		// size()-1 is shown because the row is still present; with 4 rows the title says 3.
		window.setTitle("选择了："+(deleteListener.activity.baziItems.get(deleteListener.activity.itemCount).get("index").toString())+"     共："+(deleteListener.activity.baziItems.size()-1)+"条记录");
		selected=deleteListener.activity.baziItems.get(deleteListener.activity.itemCount).get("index").toString()+" "+deleteListener.activity.baziItems.get(deleteListener.activity.itemCount).get("content").toString();
		deleteListener.activity.baziItems.remove(deleteListener.activity.itemCount);
		deleteListener.activity.adapter.notifyDataSetChanged();
		Toast.makeText(deleteListener.activity, selected+" 被删除。", Toast.LENGTH_SHORT).show();
		if(deleteListener.activity.itemCount == LiuyaoUtil.recordCount-1){
			LiuyaoUtil.savedCases[deleteListener.activity.itemCount]="";
			LiuyaoUtil.recordCount--;
		}else if(deleteListener.activity.itemCount < (LiuyaoUtil.recordCount-1)){
			for(int j=deleteListener.activity.itemCount;j<(LiuyaoUtil.recordCount-1);j++)
				LiuyaoUtil.savedCases[j]=LiuyaoUtil.savedCases[j+1];
			LiuyaoUtil.savedCases[LiuyaoUtil.recordCount-1]="";
			LiuyaoUtil.recordCount--;
		}
		deleteListener.activity.prefs=deleteListener.activity.getSharedPreferences("baguadata", Context.MODE_PRIVATE);		
		// Clearing first drops keys past the new count, leaving only lastID and keys 0 to
		// recordCount-1.
		deleteListener.activity.prefs.edit().clear().commit();
		if(LiuyaoUtil.recordCount==0){
			deleteListener.activity.prefs.edit().putInt("lastID", LiuyaoUtil.recordCount ).commit();												
		}
		else{	
			deleteListener.activity.prefs.edit().putInt("lastID", LiuyaoUtil.recordCount ).commit();
			for(int i=0;i<LiuyaoUtil.recordCount;i++){	
				deleteListener.activity.prefs.edit().putString(String.valueOf(i),LiuyaoUtil.savedCases[i]).commit();
			}
		}
		LiuyaoUtil.backupPrefsToProgData("baguadata");
	}
}
