/*
 * Forwards the button click to the webshow activity's showSaveDialog; all save handling lives
 * there.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.View.OnClickListener;

class WebShowActionListener implements OnClickListener {
	final webshow activity;
	WebShowActionListener(webshow btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {		
		activity.showSaveDialog();
	}
}
