package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

/**
 * 数字起卦页面确认按钮的点击监听器。
 * 读取 digitsEdit 的数字输入，设置 numberMethod 标志，调用 calculateHexagram 起卦，
 * 成功后跳转至 webshow 展示卦象结果。
 */
class ShuziConfirmListener implements View.OnClickListener {
	final ShuziQigua owner;

	ShuziConfirmListener(ShuziQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		// The reset runs first, so the flag, mode and label assigned below are what the chart
		// uses.
		ChartBuilder.resetState();
		ChartBuilder.numberMethod = true;
		ChartBuilder.changeMode = 1;
		ChartBuilder.castDigits = owner.digitsEdit.getText().toString();
		// The result page opens only when calculateHexagram returns true. Otherwise the user stays
		// here with numberMethod still set.
		if (owner.calculateHexagram(ChartBuilder.castDigits)) {
			owner.paipanActivity.buildDetailText();
			AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
			Intent intent = new Intent();
			intent.setClass(owner, webshow.class);
			owner.startActivity(intent);
		}
	}
}
