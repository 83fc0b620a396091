/*
 * Selects slot eleven: resetTextColors runs first so only ht23 stays blue, and currentGuaName is
 * later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot11Listener implements View.OnClickListener {//实现响应点击第十一卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot11Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u8403";//萃
		qigua.ht23.setTextColor(Color.BLUE);
	}
	
}
