/*
 * Each timer run posts empty message 0 to qigua's handler, which then does the coin update.
 */
package com.meldetra.LiuyaoPaipan;

import java.util.TimerTask;

class MoniRefreshTask extends TimerTask {
	final MoniQigua qigua;
	
	MoniRefreshTask(MoniQigua qigua) {
		this.qigua = qigua;
	}
	
	@Override
	public void run() {
		qigua.handler.sendEmptyMessage(0);
	}
	
}
