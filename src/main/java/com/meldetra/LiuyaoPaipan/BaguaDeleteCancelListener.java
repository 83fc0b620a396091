/*
 * Cancel button of the single-delete dialog built by BaguaDeleteListener; it only shows a toast on
 * that listener's activity and leaves the list and saved cases alone.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.Toast;

class BaguaDeleteCancelListener implements OnClickListener {
	final BaguaDeleteListener deleteListener;
	BaguaDeleteCancelListener(BaguaDeleteListener outerLink){
		deleteListener=outerLink;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		Toast.makeText(deleteListener.activity, "取消了删除卦例", Toast.LENGTH_SHORT).show();
	}
}
