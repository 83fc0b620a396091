/*
 * Selects slot four: colours are reset before ht14 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot04Listener implements View.OnClickListener {//实现响应点击第四卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot04Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u5426";//否
		qigua.ht14.setTextColor(Color.BLUE);
	}
	
}
