/*
 * Selects slot nineteen: resetTextColors runs first so only ht33 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot19Listener implements View.OnClickListener {//实现响应点击第十九卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot19Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u9F0E";//鼎
		qigua.ht33.setTextColor(Color.BLUE);
	}
	
}
