/*
 * Click handler for the delete-all button: an empty list just gets a toast, otherwise a confirm
 * dialog opens whose buttons go to BaguaDeleteAllConfirmListener and BaguaDeleteAllCancelListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

class BaguaDeleteAllListener implements OnClickListener {
	final baguaList activity;
	BaguaDeleteAllListener(baguaList btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		// The window is captured here and handed to the confirm listener, which retitles it after
		// deleting.
		final Window window=activity.getWindow();
		int total = activity.baziItems.size();
		if(total==0){
			Toast.makeText(activity, "没有卦例可删除。", Toast.LENGTH_SHORT).show();
		}else{
			new AlertDialog.Builder(activity)
				.setTitle("删除所有卦例")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("确定要删除所有卦例吗？")
				.setPositiveButton("确定", new BaguaDeleteAllConfirmListener(this, window))
				.setNegativeButton("取消", new BaguaDeleteAllCancelListener(this))
				.show();
		}
	}
}
