/*
 * Selects slot ten: colours are reset before ht22 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot10Listener implements View.OnClickListener {//实现响应点击第十卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot10Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u56F0";//困
		qigua.ht22.setTextColor(Color.BLUE);
	}
	
}
