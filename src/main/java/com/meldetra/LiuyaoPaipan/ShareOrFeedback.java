/*
 * Shows a share-or-feedback screen. onCreate fills an editable text box with a ready-made
 * recommendation message and wires four buttons to listener objects, each built with this
 * activity. Two helpers build alert dialogs: one asks whether to clear, with no and yes listeners,
 * and the other shows an explanation with a single yes button.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public class ShareOrFeedback extends Activity {
	EditText infoText;

	String feedbackText;

	final void showClearDialog() {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(R.string.clearOrNot)
				.setNegativeButton(R.string.app_exitNo, new ShareCancelListener(this))
				.setPositiveButton(R.string.app_exitYes, new ShareClearListener(this)).show();
	}

	final void showInfoDialog() {
		new AlertDialog.Builder(this).setTitle("说明").setMessage(R.string.shareOrFeedback_info)
				.setPositiveButton(R.string.app_exitYes, new ShareDismissListener(this)).show();
	}

	/**
	 * Must run after setContentView, because findViewById needs the inflated layout.
	 */
	private void bindButtons() {
		findViewById(R.id.but_back).setOnClickListener(new ShareCloseListener(this));
		findViewById(R.id.but_infostr).setOnClickListener(new ShareRefreshListener(this));
		findViewById(R.id.but_Clear).setOnClickListener(new ShareTextSubmitListener(this));
		findViewById(R.id.but_weixin_send).setOnClickListener(new ShareSendListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.share_feedback);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
		// Keeps the soft keyboard hidden when the screen opens, even though it starts with an
		// editable text box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.infoText = ((EditText) findViewById(R.id.edt_infotextfile));

		this.infoText
				.setText("我用了星河六爻排盘，很不错噢，推荐你也试试，下载地址：http://www.liuyao-app.example/download.htm");

		bindButtons();
	}
}
