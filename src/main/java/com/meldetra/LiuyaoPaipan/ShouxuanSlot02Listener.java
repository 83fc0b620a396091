/*
 * Selects slot two: colours are reset before ht12 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot02Listener implements View.OnClickListener {//实现响应点击第二卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot02Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u59E4";//姤
		qigua.ht12.setTextColor(Color.BLUE);
	}
	
}
