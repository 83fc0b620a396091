/*
 * Selects slot sixteen: colours are reset before ht28 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot16Listener implements View.OnClickListener {//实现响应点击第十六卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot16Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u5F52\u59B9";//归妹
		qigua.ht28.setTextColor(Color.BLUE);
	}
	
}
