/*
 * Cancel button of the save-name dialog; its handler is empty, so cancelling saves nothing and the
 * dialog just closes.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class TextSaveCancelListener implements OnClickListener {
	final textShareActivity activity;
	TextSaveCancelListener(textShareActivity outerLink){
		activity=outerLink;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
