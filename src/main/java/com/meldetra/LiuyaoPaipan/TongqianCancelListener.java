/*
 * Clears the static ChartBuilder.coinMethod flag and then finishes owner, so the flag is not left
 * set after this screen closes.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

/**
 * 铜钱起卦页面取消按钮的点击监听器。
 * 重置标志 coinMethod 并关闭当前 Activity。
 */
class TongqianCancelListener implements View.OnClickListener {
	final TongqianQigua owner;

	TongqianCancelListener(TongqianQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		ChartBuilder.coinMethod = false;
		owner.finish();
	}
}
