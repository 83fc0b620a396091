/*
 * Shares the editor text through the system chooser as a plain-text ACTION_SEND intent with a
 * fixed subject and a trailing app line, with the activity's title as the chooser title.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TextShareSendListener implements OnClickListener {
	final textShareActivity activity;
	TextShareSendListener(textShareActivity btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		String sendContent=activity.contentText.getText().toString()+"\n"+"来自南方六爻排盘：http://www.appdownload.example/download.htm";
		// Emptiness is judged on the trimmed editor text, not on sendContent, which always carries
		// the appended line.
		if(activity.contentText.getText().toString().trim().length()==0)
			Toast.makeText(activity.getApplicationContext(), "没有任何内容可分享，写点什么吧。", Toast.LENGTH_SHORT).show();
		else{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, sendContent);
			activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
		}
	}
}
