/*
 * Closes the text sharing screen by finishing its activity; nothing is saved first.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.View.OnClickListener;

class TextShareCloseListener implements OnClickListener {
	final textShareActivity activity;
	TextShareCloseListener(textShareActivity btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
