/*
 * Builds a chart from a hexagram chosen by hand. It resets ChartBuilder, marks it manual, flags
 * the checked moving lines, computes the chart, sets the hexagram from currentGuaName and derives
 * its trigrams and line states. It then builds the detail text and opens webshow.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

class ShouxuanStartListener implements View.OnClickListener {//实现响应点击按钮的监听连接
	
	final ShouxuanQigua qigua;
	
	ShouxuanStartListener(ShouxuanQigua qigua) {
		this.qigua = qigua;
	}

	@Override
	public void onClick(View view) {
		ChartBuilder.resetState();
		ChartBuilder.manualMethod = true;
		// Lines use indices 1 to 6; entries are only ever set true here, never cleared.
		if (qigua.movingLineCheckBox1.isChecked()) {
			ChartBuilder.activeLines[1] = true;
		}
		if (qigua.movingLineCheckBox2.isChecked()) {
			ChartBuilder.activeLines[2] = true;
		}
		if (qigua.movingLineCheckBox3.isChecked()) {
			ChartBuilder.activeLines[3] = true;
		}
		if (qigua.movingLineCheckBox4.isChecked()) {
			ChartBuilder.activeLines[4] = true;
		}
		if (qigua.movingLineCheckBox5.isChecked()) {
			ChartBuilder.activeLines[5] = true;
		}
		if (qigua.movingLineCheckBox6.isChecked()) {
			ChartBuilder.activeLines[6] = true;
		}
		ChartBuilder.computeChart();
		ChartBuilder.originalHexagram=qigua.currentGuaName;
		// findTrigrams fills upperTrigram and lowerTrigram, which setLineStates reads next, so
		// these calls must keep this order.
		ChartBuilder.findTrigrams(ChartBuilder.originalHexagram);
		ChartBuilder.setLineStates(ChartBuilder.upperTrigram, ChartBuilder.lowerTrigram);
		qigua.paipanActivity.buildDetailText();
		AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
		Intent intent = new Intent();
		intent.setClass(qigua, webshow.class);
		qigua.startActivity(intent);
	}

}
