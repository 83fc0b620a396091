/*
 * Clears the static ChartBuilder.numberMethod flag and then finishes owner, so the flag is not
 * left set after this screen closes.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

/**
 * 数字起卦页面取消按钮的点击监听器。
 * 重置标志 numberMethod 并关闭当前 Activity。
 */
class ShuziCancelListener implements View.OnClickListener {
	final ShuziQigua owner;

	ShuziCancelListener(ShuziQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		ChartBuilder.numberMethod = false;
		owner.finish();
	}
}
