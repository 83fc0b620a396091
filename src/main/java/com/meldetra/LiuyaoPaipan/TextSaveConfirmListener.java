/*
 * Save button of the file-name dialog: it copies the typed name into the activity's fileName,
 * refuses names too short or not ending in .txt with a toast, and otherwise saves the editor's
 * text through LiuyaoUtil.saveToNfData.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class TextSaveConfirmListener implements OnClickListener {
	final textShareActivity activity;
	private final EditText nameInput;
	TextSaveConfirmListener(textShareActivity outerLink,EditText innerPara){
		activity=outerLink;
		nameInput=innerPara;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		Toast toast;
		activity.fileName=nameInput.getText().toString();
		// A name of 4 characters or fewer has nothing before ".txt" and is refused; "卦.txt" passes.
		if(activity.fileName.length()<=4){
			toast = Toast.makeText(activity.getApplicationContext(), "请输入正确的文件名，文件扩展名必须是“.txt”", Toast.LENGTH_SHORT);
			toast.show();
		}else if(!activity.fileName.endsWith(".txt")){
			toast = Toast.makeText(activity.getApplicationContext(), "保存的文件是纯文本格式，文件扩展名必须是“.txt”", Toast.LENGTH_SHORT);
			toast.show();
		}else{
			LiuyaoUtil.saveToNfData(activity.getApplicationContext(), activity.fileName, activity.contentText.getText().toString());
		}
	}
}
