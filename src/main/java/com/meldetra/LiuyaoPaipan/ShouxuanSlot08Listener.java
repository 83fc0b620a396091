/*
 * Selects slot eight: colours are reset before ht18 turns blue, and currentGuaName is what
 * ShouxuanStartListener charts afterwards.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot08Listener implements View.OnClickListener {//实现响应点击第八卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot08Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u5927\u6709";//大有
		qigua.ht18.setTextColor(Color.BLUE);
	}
	
}
