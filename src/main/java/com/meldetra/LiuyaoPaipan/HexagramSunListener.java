/*
 * Handles a click on one hexagram label. It calls owner.resetTextColors first, so that call cannot
 * undo the blue set next on owner.ht74, then stores "损" in owner.currentGuaName.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

/**
 * 点击64卦中的"损"字时，设置当前卦象名称为"损"卦，并将该文本颜色更改为蓝色以示选中状态。
 */
class HexagramSunListener implements View.OnClickListener {
	final ShouxuanQigua owner;

	HexagramSunListener(ShouxuanQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.resetTextColors();
		owner.currentGuaName = "损";
		owner.ht74.setTextColor(Color.BLUE);
	}
}
