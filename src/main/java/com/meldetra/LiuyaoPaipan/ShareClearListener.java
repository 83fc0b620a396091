/*
 * Clicking the dialog button empties the activity's infoText field; feedbackText, if already
 * captured, keeps its earlier value.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;

//实现清除按钮监听的类
class ShareClearListener implements DialogInterface.OnClickListener {

	final ShareOrFeedback feedback;
	
	ShareClearListener(ShareOrFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(DialogInterface dui, int which) {
		feedback.infoText.setText("");
	}

}
