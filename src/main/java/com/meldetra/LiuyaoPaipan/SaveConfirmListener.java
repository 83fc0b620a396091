package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Writes the page's HTML to a .html file in the nfdata folder on the SD card, replacing any file
 * with that name.
 */
class SaveConfirmListener implements OnClickListener {
	final webshow activity;
	private final EditText nameInput;
	SaveConfirmListener(webshow outerLink,EditText innerPara){
		activity=outerLink;
		nameInput=innerPara;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		Toast toast;
		activity.pendingTitle=nameInput.getText().toString();
		// As for .txt: a name with nothing before ".html" is refused.
		if(activity.pendingTitle.length()<=5){
			toast = Toast.makeText(activity.getApplicationContext(), "请输入正确的文件名，文件扩展名必须是“.html”", Toast.LENGTH_SHORT);
			toast.show();
		}else if(!activity.pendingTitle.endsWith(".html")){
			toast = Toast.makeText(activity.getApplicationContext(), "保存的文件是浏览器格式，文件扩展名必须是“.html”", Toast.LENGTH_SHORT);
			toast.show();
		}else{
			LiuyaoUtil.saveToNfData(activity.getApplicationContext(), activity.pendingTitle, activity.htmlContent);
		}
	}
}
