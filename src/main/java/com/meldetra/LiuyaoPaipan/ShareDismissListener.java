/*
 * Same shape as the cancel handler: the stored feedback activity is unused and a click leaves all
 * state unchanged.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;

//对话框按钮监听的类，点击时不做任何处理
class ShareDismissListener implements DialogInterface.OnClickListener {

	final ShareOrFeedback feedback;
	
	ShareDismissListener(ShareOrFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(DialogInterface dui, int which) {
		
	}

}
