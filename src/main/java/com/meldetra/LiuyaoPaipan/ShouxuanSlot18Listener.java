/*
 * Selects slot eighteen: colours are reset before ht32 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot18Listener implements View.OnClickListener {//实现响应点击第十八卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot18Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u65C5";//旅
		qigua.ht32.setTextColor(Color.BLUE);
	}
	
}
