/*
 * Selects slot twenty-one: resetTextColors runs first so only ht35 stays blue, and currentGuaName
 * is later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot21Listener implements View.OnClickListener {//实现响应点击第二十一卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot21Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u8499";//蒙
		qigua.ht35.setTextColor(Color.BLUE);
	}
	
}
