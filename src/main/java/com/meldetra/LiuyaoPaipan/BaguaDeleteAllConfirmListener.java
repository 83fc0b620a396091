/*
 * Runs when the user confirms deleting every saved case: it empties the on-screen list, blanks the
 * shared case array, resets the record count, persists the new count and then backs up the
 * baguadata preference file.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class BaguaDeleteAllConfirmListener implements OnClickListener {
	final BaguaDeleteAllListener deleteAllListener;
	private final Window window;
	BaguaDeleteAllConfirmListener(BaguaDeleteAllListener outerLink,Window innerPara){
		deleteAllListener=outerLink;
		window =innerPara;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		deleteAllListener.activity.baziItems.clear();
		deleteAllListener.activity.adapter.notifyDataSetChanged();
		Toast.makeText(deleteAllListener.activity, "所有卦例被删除了。", Toast.LENGTH_SHORT).show();
		window.setTitle("所有卦例被删除了");
		// Blanks only the first recordCount slots, the ones in use, so this loop must run before
		// recordCount is zeroed below.
		for (int i = 0; i < LiuyaoUtil.recordCount; i++)
			LiuyaoUtil.savedCases[i] = "";
		LiuyaoUtil.recordCount = 0;
		deleteAllListener.activity.prefs=deleteAllListener.activity.getSharedPreferences("baguadata", Context.MODE_PRIVATE);
		// Only lastID is rewritten here, set to 0 from the just-reset count.
		deleteAllListener.activity.prefs.edit().putInt("lastID", LiuyaoUtil.recordCount ).commit();
		LiuyaoUtil.backupPrefsToProgData("baguadata");
	}
}
