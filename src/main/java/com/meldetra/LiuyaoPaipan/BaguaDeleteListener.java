/*
 * Click handler for the single-delete button: an empty list gets a toast, otherwise a confirm
 * dialog opens whose buttons go to BaguaDeleteConfirmListener, which receives this window to
 * retitle, and BaguaDeleteCancelListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

class BaguaDeleteListener implements OnClickListener {
	final baguaList activity;
	BaguaDeleteListener(baguaList btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		final Window window=activity.getWindow();
		int total = activity.baziItems.size();
		if(total==0){
			Toast.makeText(activity, "没有卦例可删除。", Toast.LENGTH_SHORT).show();
		}else{
			new AlertDialog.Builder(activity)
				.setTitle("删除卦例")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("确定要删除卦例吗？")
				.setPositiveButton("确定", new BaguaDeleteConfirmListener(this, window))
				.setNegativeButton("取消", new BaguaDeleteCancelListener(this))
				.show();
		}
	}
}
