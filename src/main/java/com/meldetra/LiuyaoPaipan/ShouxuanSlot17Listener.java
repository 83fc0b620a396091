/*
 * Selects slot seventeen: resetTextColors runs first so only ht31 stays blue, and currentGuaName
 * is later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot17Listener implements View.OnClickListener {//实现响应点击第十七卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot17Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u79BB";//离
		qigua.ht31.setTextColor(Color.BLUE);
	}
	
}
