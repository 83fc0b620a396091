/*
 * Selects slot one: resetTextColors runs first so only ht11 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot01Listener implements View.OnClickListener {//实现响应点击第一卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot01Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u4E7E";//乾
		qigua.ht11.setTextColor(Color.BLUE);
	}
	
}
