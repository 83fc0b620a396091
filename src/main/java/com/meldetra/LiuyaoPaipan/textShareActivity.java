/*
 * Shows an editable text copied from the static field LiuyaoUtil.deviceKey and gives the send,
 * save and back buttons each their own listener object, built with this activity. showSaveDialog
 * is package-visible, so those listeners can open the file-name dialog.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * 编辑分享内容：显示 webshow 转成的纯文本（LiuyaoUtil.deviceKey），可分享、保存为 .txt 文件或关闭。
 */
public class textShareActivity extends Activity {
	EditText contentText;
	String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// Android accepts requestFeature only before the content view is set; the icon drawable
		// can be set only after it.
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.text_share);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);

		contentText = (EditText) findViewById(R.id.edt_textshare_content);
		// The text is read once, at creation, so later changes to deviceKey do not reach a screen
		// that is already open.
		contentText.setText(LiuyaoUtil.deviceKey);

		findViewById(R.id.but_textshare_send).setOnClickListener(new TextShareSendListener(this));
		findViewById(R.id.but_textshare_save).setOnClickListener(new TextSaveListener(this));
		findViewById(R.id.but_textshare_back).setOnClickListener(new TextShareCloseListener(this));
	}

	// 文件名框预填的只是示例，TextSaveConfirmListener 在确定时读取框里的内容
	final void showSaveDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		// The view is inflated with a null parent because the dialog itself becomes its parent
		// through setView.
		final View textEntryView = factory.inflate(R.layout.savewebfile, null);
		final EditText edtFolder = (EditText) textEntryView
				.findViewById(R.id.edt_filename);
		edtFolder.setText("文件名.txt");

		// The confirm listener receives the EditText itself rather than its current text, so the
		// name is read when 确定 is pressed.
		new AlertDialog.Builder(this)
				.setTitle("保存文件")
				.setIcon(R.drawable.save24)
				.setView(textEntryView)
				.setPositiveButton("确定",
						new TextSaveConfirmListener(this, edtFolder))
				.setNegativeButton("取消",
						new TextSaveCancelListener(this)).create()
				.show();
	}
}
