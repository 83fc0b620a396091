package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

class ShouxuanCloseListener implements View.OnClickListener {
	
	final ShouxuanQigua qigua;
	
	ShouxuanCloseListener(ShouxuanQigua qigua) {
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		// Clears manualMethod, which the start listener sets, before leaving.
		ChartBuilder.manualMethod = false;
		qigua.finish();
	}

}
