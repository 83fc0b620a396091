/*
 * Selects slot twenty-four: colours are reset before ht38 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot24Listener implements View.OnClickListener {//实现响应点击第二十四卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot24Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u540C\u4EBA";//同人
		qigua.ht38.setTextColor(Color.BLUE);
	}
	
}
