package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Cancel button of webshow's save dialog; it does nothing.
 */
class SaveCancelListener implements OnClickListener {
	final webshow activity;
	SaveCancelListener(webshow outerLink){
		activity=outerLink;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
