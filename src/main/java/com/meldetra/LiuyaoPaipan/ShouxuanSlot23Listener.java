/*
 * Selects slot twenty-three: resetTextColors runs first so only ht37 stays blue, and
 * currentGuaName is later read by ShouxuanStartListener.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ShouxuanSlot23Listener implements View.OnClickListener {//实现响应点击第二十三卦象位按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanSlot23Listener(ShouxuanQigua qigua){
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		qigua.resetTextColors();
		qigua.currentGuaName = "\u8BBC";//讼
		qigua.ht37.setTextColor(Color.BLUE);
	}
	
}
