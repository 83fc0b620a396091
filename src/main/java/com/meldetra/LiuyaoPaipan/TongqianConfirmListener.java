/*
 * Turns six rows of coin radio buttons into a hexagram chart and opens the result page. Rows 1–3
 * fill the lower trigram and rows 4–6 fill the upper one. In each row, options 1 and 2 give a
 * steady yang or yin line. Options 3 and 4 give the same lines and also mark the line as moving in
 * ChartBuilder.activeLines. The two trigrams select a cell of hexagramTable. setLineStates and
 * computeChart then fill ChartBuilder's static state, and after that the detail text and title are
 * built.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

/**
 * 铜钱起卦页面确认按钮的点击监听器。
 * 根据六爻单选框状态判定阴阳爻及动爻，组合成上卦/下卦/本卦，
 * 布盘后跳转至 webshow 展示结果。
 */
class TongqianConfirmListener implements View.OnClickListener {
	final TongqianQigua owner;

	TongqianConfirmListener(TongqianQigua activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		// This runs before any flag or moving line is set below, so nothing resetState clears can
		// erase the values for this cast.
		ChartBuilder.resetState();
		ChartBuilder.coinMethod = true;
		// Index 0 is unused. Slot n holds row n for the lower trigram and row n+3 for the upper
		// one. If no option in a row is checked, that slot stays null.
		String[] linesU = new String[4];
		String[] linesL = new String[4];

		// If more than one option in a row were checked, the later test would win for the line
		// value. The activeLines entry stays true once any moving option is seen. For example,
		// when only option 4 is checked in row 1, linesL[1] becomes "阴" and activeLines[1] becomes
		// true.
		if (owner.rb1_1.isChecked())
			linesL[1] = "阳";
		if (owner.rb1_2.isChecked())
			linesL[1] = "阴";
		if (owner.rb1_3.isChecked()) {
			linesL[1] = "阳";
			ChartBuilder.activeLines[1] = true;
		}
		if (owner.rb1_4.isChecked()) {
			linesL[1] = "阴";
			ChartBuilder.activeLines[1] = true;
		}

		if (owner.rb2_1.isChecked())
			linesL[2] = "阳";
		if (owner.rb2_2.isChecked())
			linesL[2] = "阴";
		if (owner.rb2_3.isChecked()) {
			linesL[2] = "阳";
			ChartBuilder.activeLines[2] = true;
		}
		if (owner.rb2_4.isChecked()) {
			linesL[2] = "阴";
			ChartBuilder.activeLines[2] = true;
		}

		if (owner.rb3_1.isChecked())
			linesL[3] = "阳";
		if (owner.rb3_2.isChecked())
			linesL[3] = "阴";
		if (owner.rb3_3.isChecked()) {
			linesL[3] = "阳";
			ChartBuilder.activeLines[3] = true;
		}
		if (owner.rb3_4.isChecked()) {
			linesL[3] = "阴";
			ChartBuilder.activeLines[3] = true;
		}

		// Row 4 is the first line of the upper trigram, but it keeps its overall position 4 in
		// activeLines.
		if (owner.rb4_1.isChecked())
			linesU[1] = "阳";
		if (owner.rb4_2.isChecked())
			linesU[1] = "阴";
		if (owner.rb4_3.isChecked()) {
			linesU[1] = "阳";
			ChartBuilder.activeLines[4] = true;
		}
		if (owner.rb4_4.isChecked()) {
			linesU[1] = "阴";
			ChartBuilder.activeLines[4] = true;
		}

		if (owner.rb5_1.isChecked())
			linesU[2] = "阳";
		if (owner.rb5_2.isChecked())
			linesU[2] = "阴";
		if (owner.rb5_3.isChecked()) {
			linesU[2] = "阳";
			ChartBuilder.activeLines[5] = true;
		}
		if (owner.rb5_4.isChecked()) {
			linesU[2] = "阴";
			ChartBuilder.activeLines[5] = true;
		}

		if (owner.rb6_1.isChecked())
			linesU[3] = "阳";
		if (owner.rb6_2.isChecked())
			linesU[3] = "阴";
		if (owner.rb6_3.isChecked()) {
			linesU[3] = "阳";
			ChartBuilder.activeLines[6] = true;
		}
		if (owner.rb6_4.isChecked()) {
			linesU[3] = "阴";
			ChartBuilder.activeLines[6] = true;
		}

		ChartBuilder.upperTrigram = ChartBuilder.threeLinesToTrigram(linesU[1],
				linesU[2], linesU[3]);
		ChartBuilder.lowerTrigram = ChartBuilder.threeLinesToTrigram(linesL[1],
				linesL[2], linesL[3]);
		// The upper trigram gives the first index and the lower trigram gives the second. Swapping
		// them would read a different cell whenever the two trigrams differ.
		ChartBuilder.originalHexagram = ChartBuilder.hexagramTable[ChartBuilder
				.indexOfTrigram(ChartBuilder.upperTrigram)][ChartBuilder
				.indexOfTrigram(ChartBuilder.lowerTrigram)];
		// computeChart runs only after setLineStates has been given both trigrams.
		ChartBuilder.setLineStates(ChartBuilder.upperTrigram,
				ChartBuilder.lowerTrigram);
		ChartBuilder.computeChart();

		owner.paipanActivity.buildDetailText();
		// This is joined after buildDetailText, so it uses whatever header and body that call
		// leaves.
		AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
		// The intent carries no extras. The chart goes to the result page through the static
		// fields set above.
		Intent intent = new Intent();
		intent.setClass(owner, webshow.class);
		owner.startActivity(intent);
	}
}
