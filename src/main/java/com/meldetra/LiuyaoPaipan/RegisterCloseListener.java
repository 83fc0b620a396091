/*
 * Closes the registration screen by finishing its activity; nothing entered there is checked or
 * stored.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterCloseListener implements OnClickListener {
	final activity_register activity;
	RegisterCloseListener(activity_register btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
