/*
 * Handles a click on one hexagram label. It calls owner.resetTextColors first, so that call cannot
 * undo the blue set next on owner.ht43, then stores "解" in owner.currentGuaName.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

/**
 * 点击64卦中的"解"字时，设置当前卦象名称为"解"卦，并将该文本颜色更改为蓝色以示选中状态。
 */
class HexagramXieListener implements View.OnClickListener {
	final ShouxuanQigua owner;

	HexagramXieListener(ShouxuanQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.resetTextColors();
		owner.currentGuaName = "解";
		owner.ht43.setTextColor(Color.BLUE);
	}
}
