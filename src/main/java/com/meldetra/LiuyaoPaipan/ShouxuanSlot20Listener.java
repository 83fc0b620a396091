/*
 * Selects slot twenty: colours are reset before ht34 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot20Listener implements View.OnClickListener {//实现响应点击第二十卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot20Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u672A\u6D4E";//未济
		qigua.ht34.setTextColor(Color.BLUE);
	}
	
}
