/*
 * Selects slot fifteen: resetTextColors runs first so only ht27 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot15Listener implements View.OnClickListener {//实现响应点击第十五卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot15Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u5C0F\u8FC7";//小过
		qigua.ht27.setTextColor(Color.BLUE);
	}
	
}
