/*
 * Handles the cancel button of the delete-all dialog built by BaguaDeleteAllListener; it only
 * shows a short toast on that listener's activity and changes no data.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.Toast;

class BaguaDeleteAllCancelListener implements OnClickListener {
	final BaguaDeleteAllListener deleteAllListener;
	BaguaDeleteAllCancelListener(BaguaDeleteAllListener outerLink){
		deleteAllListener=outerLink;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		Toast.makeText(deleteAllListener.activity, "取消了删除所有卦例", Toast.LENGTH_SHORT).show();
	}
}
