/*
 * Copies infoText into feedbackText and opens the clear dialog unless the text is empty.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

class ShareTextSubmitListener implements View.OnClickListener {//内容不为空时显示清除对话框

	final ShareOrFeedback feedback;
	
	ShareTextSubmitListener(ShareOrFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(View v) {
		feedback.feedbackText = feedback.infoText.getText().toString();
		
		// There is no trim here, so text of only spaces still opens the dialog.
		if (feedback.feedbackText.length()==0) {
			return;
		}
		
		feedback.showClearDialog();
	}

}
