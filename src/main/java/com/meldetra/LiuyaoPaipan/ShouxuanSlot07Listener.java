/*
 * Selects slot seven: resetTextColors runs first so only ht17 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot07Listener implements View.OnClickListener {//实现响应点击第七卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot07Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u664B";//晋
		qigua.ht17.setTextColor(Color.BLUE);
	}
	
}
