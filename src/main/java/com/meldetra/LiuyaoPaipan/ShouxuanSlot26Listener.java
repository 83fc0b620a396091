/*
 * Selects slot twenty-six: colours are reset before ht42 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot26Listener implements View.OnClickListener {//实现响应点击第二十六卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot26Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u8C6B";//豫
		qigua.ht42.setTextColor(Color.BLUE);
	}
	
}
