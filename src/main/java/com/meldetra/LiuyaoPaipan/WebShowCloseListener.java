/*
 * Closes the chart display screen by finishing the webshow activity when the button is clicked.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.View.OnClickListener;

class WebShowCloseListener implements OnClickListener {
	final webshow activity;
	WebShowCloseListener(webshow btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
