/*
 * Sends the typed text through Android's share chooser, after copying it into feedbackText and
 * refusing blank input.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareSendListener implements View.OnClickListener {//实现分享按钮监听的类

	final ShareOrFeedback feedback;
	
	ShareSendListener(ShareOrFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(View v) {
		feedback.feedbackText = feedback.infoText.getText().toString();
		// trim() makes text of only whitespace count as empty, so "  " shows the toast and nothing
		// is sent.
		if (feedback.feedbackText.trim().length()==0) {
			Toast.makeText(feedback.getApplicationContext(),"\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\u3002",Toast.LENGTH_SHORT).show();
			return;
		}
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4eab");
		intent.putExtra(Intent.EXTRA_TEXT, feedback.feedbackText);
		
		// The chooser uses the activity's title as its heading.
		feedback.startActivity(Intent.createChooser(intent, feedback.getTitle()));
	}

}
