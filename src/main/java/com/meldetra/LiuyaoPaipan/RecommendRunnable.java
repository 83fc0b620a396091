/*
 * Stores getPoints2() in LiuyaoUtil.counter, then labels adButton with a fixed text when ready is
 * true or styleIndex is at most 10, else with pointsText.
 */
package com.meldetra.LiuyaoPaipan;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class RecommendRunnable implements Runnable {

	final An_LiuyaoPaipanActivity rm;

	RecommendRunnable( An_LiuyaoPaipanActivity o) {
		rm=o;
	}

	@Override
	public void run() {
		LiuyaoUtil.counter=rm.getPoints2();
		if( LiuyaoUtil.ready==true || LiuyaoUtil.styleIndex<=10 ){
			rm.adButton
					.setText("精品推荐");
		}else{
			rm.adButton.setText( rm.pointsText);
		}
	}

}
