/*
 * Selects slot nine: resetTextColors runs first so only ht21 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot09Listener implements View.OnClickListener {//实现响应点击第九卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot09Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u5151";//兑
		qigua.ht21.setTextColor(Color.BLUE);
	}
	
}
