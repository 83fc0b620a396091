/*
 * Selects slot fourteen: colours are reset before ht26 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot14Listener implements View.OnClickListener {//实现响应点击第十四卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot14Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u8C26";//谦
		qigua.ht26.setTextColor(Color.BLUE);
	}
	
}
