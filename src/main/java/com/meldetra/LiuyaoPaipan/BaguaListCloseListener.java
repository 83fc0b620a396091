/*
 * Closes the saved-case list screen by finishing its activity when the button is clicked.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.View.OnClickListener;

class BaguaListCloseListener implements OnClickListener {
	final baguaList activity;
	BaguaListCloseListener(baguaList btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
