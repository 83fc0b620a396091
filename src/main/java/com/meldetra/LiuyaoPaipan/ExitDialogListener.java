/*
 * Dialog button handler that ends the activity it was given by calling finish, whatever button
 * index arrives.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;

//实现退出按钮监听的类
class ExitDialogListener implements DialogInterface.OnClickListener {

	final An_LiuyaoPaipanActivity activity;
	
	ExitDialogListener(An_LiuyaoPaipanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dui, int which) {
		activity.finish();
	}

}
