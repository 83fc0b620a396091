/*
 * Updates the three coin labels whenever message 0 arrives. It first calls throwCoins, then, on
 * even throw counts from 2 to 12, copies row throwCount/2 of lineGrid, columns 1 to 3, into
 * coinOne to coinThree.
 */
package com.meldetra.LiuyaoPaipan;

import android.os.Handler;
import android.os.Message;

class MoniRefreshHandler extends Handler {
	final MoniQigua qigua;
	
	MoniRefreshHandler(MoniQigua qigua) {
		this.qigua = qigua;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Example: if throwCoins leaves throwCount at 8, row 4 is shown; odd counts other than
			// 13 leave the labels unchanged.
			case 0:
				qigua.throwCoins();
				if (qigua.throwCount==2) {
					qigua.coinOne.setText(qigua.lineGrid[1][1]);
					qigua.coinTwo.setText(qigua.lineGrid[1][2]);
					qigua.coinThree.setText(qigua.lineGrid[1][3]);
				}
				if (qigua.throwCount==4) {
					qigua.coinOne.setText(qigua.lineGrid[2][1]);
					qigua.coinTwo.setText(qigua.lineGrid[2][2]);
					qigua.coinThree.setText(qigua.lineGrid[2][3]);
				}
				if (qigua.throwCount==6) {
					qigua.coinOne.setText(qigua.lineGrid[3][1]);
					qigua.coinTwo.setText(qigua.lineGrid[3][2]);
					qigua.coinThree.setText(qigua.lineGrid[3][3]);
				}
				if (qigua.throwCount==8) {
					qigua.coinOne.setText(qigua.lineGrid[4][1]);
					qigua.coinTwo.setText(qigua.lineGrid[4][2]);
					qigua.coinThree.setText(qigua.lineGrid[4][3]);
				}
				if (qigua.throwCount==10) {
					qigua.coinOne.setText(qigua.lineGrid[5][1]);
					qigua.coinTwo.setText(qigua.lineGrid[5][2]);
					qigua.coinThree.setText(qigua.lineGrid[5][3]);
				}
				if (qigua.throwCount==12) {
					qigua.coinOne.setText(qigua.lineGrid[6][1]);
					qigua.coinTwo.setText(qigua.lineGrid[6][2]);
					qigua.coinThree.setText(qigua.lineGrid[6][3]);
				}
				// Count 13 shows row 6 again, the same as count 12.
				if (qigua.throwCount==13) {
					qigua.coinOne.setText(qigua.lineGrid[6][1]);
					qigua.coinTwo.setText(qigua.lineGrid[6][2]);
					qigua.coinThree.setText(qigua.lineGrid[6][3]);
				}
				break;
			// Any other message code is ignored.
			default:
				break;
		}
	}

}
