/*
 * Button handler that only asks the share activity to show its info dialog through showInfoDialog.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

class ShareRefreshListener implements View.OnClickListener {//实现显示信息对话框按钮监听的类

	final ShareOrFeedback feedback;
	
	ShareRefreshListener(ShareOrFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(View v) {
		feedback.showInfoDialog();
	}

}
