/*
 * Selects slot three: resetTextColors runs first so only ht13 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot03Listener implements View.OnClickListener {//实现响应点击第三卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot03Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u906F";//遯
		qigua.ht13.setTextColor(Color.BLUE);
	}
	
}
