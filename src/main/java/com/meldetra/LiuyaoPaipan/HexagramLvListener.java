/*
 * Handles a click on one hexagram label. It calls owner.resetTextColors first, so that call cannot
 * undo the blue set next on owner.ht76, then stores "履" in owner.currentGuaName.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

/**
 * 点击64卦中的"履"字时，设置当前卦象名称为"履"卦，并将该文本颜色更改为蓝色以示选中状态。
 */
class HexagramLvListener implements View.OnClickListener {
	final ShouxuanQigua owner;

	HexagramLvListener(ShouxuanQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.resetTextColors();
		owner.currentGuaName = "履";
		owner.ht76.setTextColor(Color.BLUE);
	}
}
