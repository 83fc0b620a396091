/*
 * Handles a click on one hexagram label. It calls owner.resetTextColors first, so that call cannot
 * undo the blue set next on owner.ht75, then stores "睽" in owner.currentGuaName.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

/**
 * 点击64卦中的"睽"字时，设置当前卦象名称为"睽"卦，并将该文本颜色更改为蓝色以示选中状态。
 */
class HexagramKuiListener implements View.OnClickListener {
	final ShouxuanQigua owner;

	HexagramKuiListener(ShouxuanQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.resetTextColors();
		owner.currentGuaName = "睽";
		owner.ht75.setTextColor(Color.BLUE);
	}
}
