/*
 * Selects slot five: resetTextColors runs first so only ht15 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot05Listener implements View.OnClickListener {//实现响应点击第五卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot05Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u89C2";//观
		qigua.ht15.setTextColor(Color.BLUE);
	}
	
}
