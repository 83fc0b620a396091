/*
 * Selects slot six: colours are reset before ht16 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot06Listener implements View.OnClickListener {//实现响应点击第六卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot06Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u5265";//剥
		qigua.ht16.setTextColor(Color.BLUE);
	}
	
}
