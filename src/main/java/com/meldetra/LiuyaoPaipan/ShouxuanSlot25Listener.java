/*
 * Selects slot twenty-five: resetTextColors runs first so only ht41 stays blue, and currentGuaName
 * is later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot25Listener implements View.OnClickListener {//实现响应点击第二十五卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot25Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u9707";//震
		qigua.ht41.setTextColor(Color.BLUE);
	}
	
}
