/*
 * Save button on the text screen: text that is empty or only whitespace gets a toast, anything
 * else opens the activity's save dialog to ask for a file name.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TextSaveListener implements OnClickListener {
	final textShareActivity activity;
	TextSaveListener(textShareActivity btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		if(activity.contentText.getText().toString().trim().length()==0)
			Toast.makeText(activity.getApplicationContext(), "没有任何内容，不用保存空文件吧。", Toast.LENGTH_SHORT).show();
		else
			activity.showSaveDialog();
	}
}
