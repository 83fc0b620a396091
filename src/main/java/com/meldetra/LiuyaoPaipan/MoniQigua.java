/*
 * Simulates casting six lines by tossing three coins. Each press of the throw button raises
 * throwCount and starts a fresh Timer whose task, built with this activity, runs every 10 ms.
 * throwCoins shuffles the three coin labels and uses the button's text together with throwCount as
 * its step state. On throwCount 2, 4, 6, 8, 10 and 12 it records the current faces into one row of
 * lineGrid and stops the timer. On 13 it turns the six rows into yin and yang lines, writes the
 * trigrams, hexagram and moving lines into ChartBuilder's static state, and opens webshow.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class MoniQigua extends Activity implements View.OnClickListener {
	private Button throwButton;
	private Button cancelButton;
	TextView coinOne;
	TextView coinTwo;
	TextView coinThree;

	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Reassigned to a new MoniRefreshHandler built with this activity on every throw press;
	 * nothing else in this class reads it.
	 */
	Handler handler;

	/**
	 * Counts throw-button presses from 0. Odd values mean the coins are shaking, even values 2 to
	 * 12 mark the press that records a line, and 13 is the confirm press.
	 */
	int throwCount;
	/**
	 * Flips on every throwCoins call, so calls alternate between possibly turning coins to 字 and
	 * possibly turning them to 背.
	 */
	private boolean showBack;
	/**
	 * Used here only to call buildDetailText once the chart has been computed.
	 */
	An_LiuyaoPaipanActivity paipanActivity = new An_LiuyaoPaipanActivity();

	/**
	 * Rows 1 to 6 hold one line's three coin faces, with columns 1 to 3 holding one coin each; row
	 * 0 and column 0 are never set.
	 */
	String[][] lineGrid = new String[7][4];
	/**
	 * Indexes 1 to 6 hold 阳 or 阴 for each line, bottom line first, filled at the confirm step;
	 * index 0 is unused.
	 */
	String[] lineValues = new String[7];

	// Counts how many of the three coins show "背"
	private int countBack(String coin1, String coin2,
			String coin3) {
		// Starts at 0, so the first coin sets 1 and the later coins add to it; 背,字,背 gives 2.
		int i = 0;
		if (coin1.equals("背"))
			i = 1;
		if (coin2.equals("背"))
			i++;
		if (coin3.equals("背"))
			i++;
		return i;
	}

	/**
	 * Each call first shuffles the coins and then tests the button text against throwCount. A
	 * label set by one block can only be matched by a later block in the same call if throwCount
	 * also matches, and it never does, so one call makes at most one step.
	 */
	final void throwCoins() {
		// Only the first call after the first press changes this label, which lets the next block
		// record row 1 once throwCount reaches 2.
		if (this.throwButton.getText().toString().equals("第一次摇"))
			this.throwButton.setText("第一次抛");
		// Each coin changes with about even odds per call and otherwise keeps its last face, so
		// the labels keep shuffling while the timer runs.
		if (this.showBack) {
			this.showBack = false;
			if (java.lang.Math.abs(new java.util.Random().nextInt()) % 2 == 0)
				this.coinOne.setText("字");
			if (java.lang.Math.abs(new java.util.Random().nextInt()) % 2 == 0)
				this.coinTwo.setText("字");
			if (java.lang.Math.abs(new java.util.Random().nextInt()) % 2 == 0)
				this.coinThree.setText("字");
		} else {
			this.showBack = true;
			if (java.lang.Math.abs(new java.util.Random().nextInt()) % 2 == 1)
				this.coinOne.setText("背");
			if (java.lang.Math.abs(new java.util.Random().nextInt()) % 2 == 1)
				this.coinTwo.setText("背");
			if (java.lang.Math.abs(new java.util.Random().nextInt()) % 2 == 1)
				this.coinThree.setText("背");
		}
		// On the second press the new timer's first tick lands here. It records the faces just
		// shuffled into row 1 and cancels that timer, so the coins freeze on exactly what was
		// stored.
		if ((this.throwButton.getText().toString().equals("第一次抛"))
				&& (this.throwCount == 2)) {
			this.throwButton.setText("第二次摇");
			this.timer.cancel();
			if (this.coinOne.getText().toString().equals("字"))
				this.lineGrid[1][1] = "字";
			if (this.coinOne.getText().toString().equals("背"))
				this.lineGrid[1][1] = "背";
			if (this.coinTwo.getText().toString().equals("字"))
				this.lineGrid[1][2] = "字";
			if (this.coinTwo.getText().toString().equals("背"))
				this.lineGrid[1][2] = "背";
			if (this.coinThree.getText().toString().equals("字"))
				this.lineGrid[1][3] = "字";
			if (this.coinThree.getText().toString().equals("背"))
				this.lineGrid[1][3] = "背";
		}
		// On the third press only the label changes; the timer keeps shaking until the fourth
		// press records row 2.
		if ((this.throwButton.getText().toString().equals("第二次摇"))
				&& (this.throwCount == 3)) {
			this.throwButton.setText("第二次抛");
		}
		// The same record-and-stop step repeats for rows 2 to 6 on throwCount 4, 6, 8, 10 and 12,
		// with the label naming the next throw.
		if ((this.throwButton.getText().toString().equals("第二次抛"))
				&& (this.throwCount == 4)) {
			this.throwButton.setText("第三次摇");
			this.timer.cancel();
			if (this.coinOne.getText().toString().equals("字"))
				this.lineGrid[2][1] = "字";
			if (this.coinOne.getText().toString().equals("背"))
				this.lineGrid[2][1] = "背";
			if (this.coinTwo.getText().toString().equals("字"))
				this.lineGrid[2][2] = "字";
			if (this.coinTwo.getText().toString().equals("背"))
				this.lineGrid[2][2] = "背";
			if (this.coinThree.getText().toString().equals("字"))
				this.lineGrid[2][3] = "字";
			if (this.coinThree.getText().toString().equals("背"))
				this.lineGrid[2][3] = "背";
		}
		if ((this.throwButton.getText().toString().equals("第三次摇"))
				&& (this.throwCount == 5)) {
			this.throwButton.setText("第三次抛");
		}
		if ((this.throwButton.getText().toString().equals("第三次抛"))
				&& (this.throwCount == 6)) {
			this.throwButton.setText("第四次摇");
			this.timer.cancel();
			if (this.coinOne.getText().toString().equals("字"))
				this.lineGrid[3][1] = "字";
			if (this.coinOne.getText().toString().equals("背"))
				this.lineGrid[3][1] = "背";
			if (this.coinTwo.getText().toString().equals("字"))
				this.lineGrid[3][2] = "字";
			if (this.coinTwo.getText().toString().equals("背"))
				this.lineGrid[3][2] = "背";
			if (this.coinThree.getText().toString().equals("字"))
				this.lineGrid[3][3] = "字";
			if (this.coinThree.getText().toString().equals("背"))
				this.lineGrid[3][3] = "背";
		}
		if ((this.throwButton.getText().toString().equals("第四次摇"))
				&& (this.throwCount == 7)) {
			this.throwButton.setText("第四次抛");
		}
		if ((this.throwButton.getText().toString().equals("第四次抛"))
				&& (this.throwCount == 8)) {
			this.throwButton.setText("第五次摇");
			this.timer.cancel();
			if (this.coinOne.getText().toString().equals("字"))
				this.lineGrid[4][1] = "字";
			if (this.coinOne.getText().toString().equals("背"))
				this.lineGrid[4][1] = "背";
			if (this.coinTwo.getText().toString().equals("字"))
				this.lineGrid[4][2] = "字";
			if (this.coinTwo.getText().toString().equals("背"))
				this.lineGrid[4][2] = "背";
			if (this.coinThree.getText().toString().equals("字"))
				this.lineGrid[4][3] = "字";
			if (this.coinThree.getText().toString().equals("背"))
				this.lineGrid[4][3] = "背";
		}
		if ((this.throwButton.getText().toString().equals("第五次摇"))
				&& (this.throwCount == 9)) {
			this.throwButton.setText("第五次抛");
		}
		if ((this.throwButton.getText().toString().equals("第五次抛"))
				&& (this.throwCount == 10)) {
			this.throwButton.setText("第六次摇");
			this.timer.cancel();
			if (this.coinOne.getText().toString().equals("字"))
				this.lineGrid[5][1] = "字";
			if (this.coinOne.getText().toString().equals("背"))
				this.lineGrid[5][1] = "背";
			if (this.coinTwo.getText().toString().equals("字"))
				this.lineGrid[5][2] = "字";
			if (this.coinTwo.getText().toString().equals("背"))
				this.lineGrid[5][2] = "背";
			if (this.coinThree.getText().toString().equals("字"))
				this.lineGrid[5][3] = "字";
			if (this.coinThree.getText().toString().equals("背"))
				this.lineGrid[5][3] = "背";
		}
		if ((this.throwButton.getText().toString().equals("第六次摇"))
				&& (this.throwCount == 11)) {
			this.throwButton.setText("第六次抛");
		}
		// Row 6 is the last one, and the label becomes 确定 so that the thirteenth press runs the
		// build step below.
		if ((this.throwButton.getText().toString().equals("第六次抛"))
				&& (this.throwCount == 12)) {
			this.throwButton.setText("确定");
			this.timer.cancel();
			if (this.coinOne.getText().toString().equals("字"))
				this.lineGrid[6][1] = "字";
			if (this.coinOne.getText().toString().equals("背"))
				this.lineGrid[6][1] = "背";
			if (this.coinTwo.getText().toString().equals("字"))
				this.lineGrid[6][2] = "字";
			if (this.coinTwo.getText().toString().equals("背"))
				this.lineGrid[6][2] = "背";
			if (this.coinThree.getText().toString().equals("字"))
				this.lineGrid[6][3] = "字";
			if (this.coinThree.getText().toString().equals("背"))
				this.lineGrid[6][3] = "背";
		}
		// Each row's count of 背 picks its line. 1 gives 阳 and 2 gives 阴, while 3 gives 阳 and 0
		// gives 阴 and also flag that line in ChartBuilder.activeLines. For example, 背,背,背 yields 阳
		// marked active, and 字,背,字 yields plain 阳.
		if ((this.throwButton.getText().toString().equals("确定"))
				&& (this.throwCount == 13)) {
			// Stops the timer started by the thirteenth press, so no further tick reruns this
			// block.
			this.timer.cancel();
			if (countBack(this.lineGrid[1][1], this.lineGrid[1][2],
					this.lineGrid[1][3]) == 1)
				this.lineValues[1] = "阳";
			if (countBack(this.lineGrid[1][1], this.lineGrid[1][2],
					this.lineGrid[1][3]) == 2)
				this.lineValues[1] = "阴";
			if (countBack(this.lineGrid[1][1], this.lineGrid[1][2],
					this.lineGrid[1][3]) == 3) {
				this.lineValues[1] = "阳";
				ChartBuilder.activeLines[1] = true;
			}
			if (countBack(this.lineGrid[1][1], this.lineGrid[1][2],
					this.lineGrid[1][3]) == 0) {
				this.lineValues[1] = "阴";
				ChartBuilder.activeLines[1] = true;
			}
			if (countBack(this.lineGrid[2][1], this.lineGrid[2][2],
					this.lineGrid[2][3]) == 1)
				this.lineValues[2] = "阳";
			if (countBack(this.lineGrid[2][1], this.lineGrid[2][2],
					this.lineGrid[2][3]) == 2)
				this.lineValues[2] = "阴";
			if (countBack(this.lineGrid[2][1], this.lineGrid[2][2],
					this.lineGrid[2][3]) == 3) {
				this.lineValues[2] = "阳";
				ChartBuilder.activeLines[2] = true;
			}
			if (countBack(this.lineGrid[2][1], this.lineGrid[2][2],
					this.lineGrid[2][3]) == 0) {
				this.lineValues[2] = "阴";
				ChartBuilder.activeLines[2] = true;
			}
			if (countBack(this.lineGrid[3][1], this.lineGrid[3][2],
					this.lineGrid[3][3]) == 1)
				this.lineValues[3] = "阳";
			if (countBack(this.lineGrid[3][1], this.lineGrid[3][2],
					this.lineGrid[3][3]) == 2)
				this.lineValues[3] = "阴";
			if (countBack(this.lineGrid[3][1], this.lineGrid[3][2],
					this.lineGrid[3][3]) == 3) {
				this.lineValues[3] = "阳";
				ChartBuilder.activeLines[3] = true;
			}
			if (countBack(this.lineGrid[3][1], this.lineGrid[3][2],
					this.lineGrid[3][3]) == 0) {
				this.lineValues[3] = "阴";
				ChartBuilder.activeLines[3] = true;
			}
			if (countBack(this.lineGrid[4][1], this.lineGrid[4][2],
					this.lineGrid[4][3]) == 1)
				this.lineValues[4] = "阳";
			if (countBack(this.lineGrid[4][1], this.lineGrid[4][2],
					this.lineGrid[4][3]) == 2)
				this.lineValues[4] = "阴";
			if (countBack(this.lineGrid[4][1], this.lineGrid[4][2],
					this.lineGrid[4][3]) == 3) {
				this.lineValues[4] = "阳";
				ChartBuilder.activeLines[4] = true;
			}
			if (countBack(this.lineGrid[4][1], this.lineGrid[4][2],
					this.lineGrid[4][3]) == 0) {
				this.lineValues[4] = "阴";
				ChartBuilder.activeLines[4] = true;
			}
			if (countBack(this.lineGrid[5][1], this.lineGrid[5][2],
					this.lineGrid[5][3]) == 1)
				this.lineValues[5] = "阳";
			if (countBack(this.lineGrid[5][1], this.lineGrid[5][2],
					this.lineGrid[5][3]) == 2)
				this.lineValues[5] = "阴";
			if (countBack(this.lineGrid[5][1], this.lineGrid[5][2],
					this.lineGrid[5][3]) == 3) {
				this.lineValues[5] = "阳";
				ChartBuilder.activeLines[5] = true;
			}
			if (countBack(this.lineGrid[5][1], this.lineGrid[5][2],
					this.lineGrid[5][3]) == 0) {
				this.lineValues[5] = "阴";
				ChartBuilder.activeLines[5] = true;
			}
			if (countBack(this.lineGrid[6][1], this.lineGrid[6][2],
					this.lineGrid[6][3]) == 1)
				this.lineValues[6] = "阳";
			if (countBack(this.lineGrid[6][1], this.lineGrid[6][2],
					this.lineGrid[6][3]) == 2)
				this.lineValues[6] = "阴";
			if (countBack(this.lineGrid[6][1], this.lineGrid[6][2],
					this.lineGrid[6][3]) == 3) {
				this.lineValues[6] = "阳";
				ChartBuilder.activeLines[6] = true;
			}
			if (countBack(this.lineGrid[6][1], this.lineGrid[6][2],
					this.lineGrid[6][3]) == 0) {
				this.lineValues[6] = "阴";
				ChartBuilder.activeLines[6] = true;
			}
			ChartBuilder.upperTrigram = ChartBuilder.threeLinesToTrigram(
					this.lineValues[4], this.lineValues[5], this.lineValues[6]);
			ChartBuilder.lowerTrigram = ChartBuilder.threeLinesToTrigram(
					this.lineValues[1], this.lineValues[2], this.lineValues[3]);
			// The hexagram table is indexed upper trigram first, then lower.
			ChartBuilder.originalHexagram = ChartBuilder.hexagramTable[ChartBuilder
					.indexOfTrigram(ChartBuilder.upperTrigram)][ChartBuilder
					.indexOfTrigram(ChartBuilder.lowerTrigram)];
			// The order here is trigrams, hexagram, line states, chart, and then the detail text;
			// the title joins the header text and the chart text that these steps leave in
			// AppInfo.
			ChartBuilder.setLineStates(ChartBuilder.upperTrigram,
					ChartBuilder.lowerTrigram);
			ChartBuilder.computeChart();
			this.paipanActivity.buildDetailText();
			AppInfo.appTitle = AppInfo.headerText + AppInfo.chartText;
			// Opens webshow and finishes this screen, so going back does not return to a completed
			// toss.
			Intent intent = new Intent();
			intent.setClass(this, webshow.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		if ((view instanceof Button))
			switch (((Button) view).getId()) {
			case R.id.but_monioqigua_OK:
				// Clears ChartBuilder's state on every press, including the confirm press. The
				// confirm press's timer tick then sets activeLines after this reset.
				ChartBuilder.simulatedMethod = true;
				ChartBuilder.resetState();
				this.throwCount += 1;
				// From the second press on, a timer already exists and is cancelled before being
				// replaced; cancelling one that throwCoins already stopped has no effect. On the
				// first press it is still null and is not touched.
				if ((this.throwCount == 2) || (this.throwCount == 3)
						|| (this.throwCount == 4) || (this.throwCount == 5)
						|| (this.throwCount == 6) || (this.throwCount == 7)
						|| (this.throwCount == 8) || (this.throwCount == 9)
						|| (this.throwCount == 10) || (this.throwCount == 11)
						|| (this.throwCount == 12) || (this.throwCount == 13))
					this.timer.cancel();
				this.timer = new Timer();
				this.handler = new MoniRefreshHandler(this);
				this.timerTask = new MoniRefreshTask(this);
				// The first run comes after 10 ms and then every 10 ms, until throwCoins or a
				// later press cancels it.
				this.timer.schedule(this.timerTask, 10L, 10L);
				break;
			case R.id.but_moniqigua_cancel:
				ChartBuilder.simulatedMethod = false;
				// timer is null if cancel is pressed before any throw; the resulting exception is
				// swallowed so the screen still closes.
				try {
					this.timer.cancel();
				} catch (Exception e) {
				}
				finish();
				break;
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// requestFeature has to come before setContentView, and the icon is set only after the
		// layout is attached.
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.moni_qigua);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.coinOne = ((TextView) findViewById(R.id.tv_moniqigua1));
		this.coinTwo = ((TextView) findViewById(R.id.tv_moniqigua2));
		this.coinThree = ((TextView) findViewById(R.id.tv_moniqigua3));
		this.throwButton = ((Button) findViewById(R.id.but_monioqigua_OK));
		this.cancelButton = ((Button) findViewById(R.id.but_moniqigua_cancel));
		this.throwButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		// Each new screen starts its count at zero and counts its own six lines.
		this.throwCount = 0;
	}

	@Override
	protected void onDestroy() {
		// Stops the shake timer when the screen goes by the back key; before any press there is none.
		if (this.timer != null)
			this.timer.cancel();
		super.onDestroy();
	}
}
