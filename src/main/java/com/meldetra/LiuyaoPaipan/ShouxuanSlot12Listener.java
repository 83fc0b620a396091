/*
 * Selects slot twelve: colours are reset before ht24 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot12Listener implements View.OnClickListener {//实现响应点击第十二卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot12Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u54B8";//咸
		qigua.ht24.setTextColor(Color.BLUE);
	}
	
}
