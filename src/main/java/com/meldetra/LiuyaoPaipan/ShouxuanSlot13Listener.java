/*
 * Selects slot thirteen: resetTextColors runs first so only ht25 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot13Listener implements View.OnClickListener {//实现响应点击第十三卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot13Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u8E47";//蹇
		qigua.ht25.setTextColor(Color.BLUE);
	}
	
}
