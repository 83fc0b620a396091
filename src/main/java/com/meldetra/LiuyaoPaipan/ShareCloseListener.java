/*
 * Closes the share activity by calling finish on it; this handler neither saves nor sends typed
 * text.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

class ShareCloseListener implements View.OnClickListener {//实现“关闭”按钮监听的类

	final ShareOrFeedback feedback;
	
	ShareCloseListener(ShareOrFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(View v) {
		feedback.finish();
	}

}
