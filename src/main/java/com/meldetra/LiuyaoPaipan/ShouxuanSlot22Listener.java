/*
 * Selects slot twenty-two: colours are reset before ht36 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot22Listener implements View.OnClickListener {//实现响应点击第二十二卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot22Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u6DA3";//涣
		qigua.ht36.setTextColor(Color.BLUE);
	}
	
}
