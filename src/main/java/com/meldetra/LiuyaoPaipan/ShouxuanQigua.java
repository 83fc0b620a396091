/*
 * Builds a hexagram-picking screen. onCreate gives the window a left icon, then looks up six
 * checkboxes, an OK and a Cancel button, and an eight-by-eight grid of 64 text cells, and gives
 * each cell its own click listener built with this activity. The grid starts with cell ht11 drawn
 * blue and currentGuaName set to match it. resetTextColors turns all 64 cells black and needs
 * every cell field assigned, so it works only after onCreate has run. What a choice leads to is up
 * to the listeners, which all receive this activity and can reach its package-private fields.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The fields are package-private, so listeners in this package that are handed this activity can
 * read the checkboxes, the cells and currentGuaName directly.
 */
public class ShouxuanQigua extends Activity {
	/**
	 * Six checkboxes, numbered 6 down to 1 to match their layout ids shouxuan_qigua_chkbDy6 to
	 * chkbDy1; they stay null until onCreate assigns them.
	 */
	CheckBox movingLineCheckBox6;
	CheckBox movingLineCheckBox5;
	CheckBox movingLineCheckBox4;
	CheckBox movingLineCheckBox3;
	CheckBox movingLineCheckBox2;
	CheckBox movingLineCheckBox1;

	/**
	 * Unlike the checkboxes and cells these are private, so only onCreate touches them; their
	 * behaviour comes from the listeners set at the end of onCreate.
	 */
	private Button okButton;
	private Button cancelButton;

	
	/**
	 * Grid cells are named htRC, with row R and column C each running 1 to 8, giving 64 fields
	 * that map one to one onto layout ids tvRC; for example ht53 is row 5, column 3 and is found
	 * by R.id.tv53.
	 */
	TextView ht11, ht12, ht13, ht14, ht15, ht16, ht17, ht18, ht21, ht22,
			ht23, ht24, ht25, ht26, ht27, ht28, ht31, ht32, ht33, ht34, ht35,
			ht36, ht37, ht38, ht41, ht42, ht43, ht44, ht45, ht46, ht47, ht48,
			ht51, ht52, ht53, ht54, ht55, ht56, ht57, ht58, ht61, ht62, ht63,
			ht64, ht65, ht66, ht67, ht68, ht71, ht72, ht73, ht74, ht75, ht76,
			ht77, ht78, ht81, ht82, ht83, ht84, ht85, ht86, ht87, ht88;

	An_LiuyaoPaipanActivity paipanActivity = new An_LiuyaoPaipanActivity();
	/**
	 * Name tied to the highlighted cell. onCreate assigns this same value again when it turns ht11
	 * blue, so the default selection is cell ht11.
	 */
	String currentGuaName = "乾";

	/**
	 * Paints all 64 cells black, row by row. Every field is dereferenced, so calling this before
	 * onCreate has assigned the cells throws NullPointerException. It leaves currentGuaName
	 * unchanged, so a caller that moves the highlight has to set the name itself.
	 */
	final void resetTextColors() {
		ht11.setTextColor(Color.BLACK);
		ht12.setTextColor(Color.BLACK);
		ht13.setTextColor(Color.BLACK);
		ht14.setTextColor(Color.BLACK);
		ht15.setTextColor(Color.BLACK);
		ht16.setTextColor(Color.BLACK);
		ht17.setTextColor(Color.BLACK);
		ht18.setTextColor(Color.BLACK);

		ht21.setTextColor(Color.BLACK);
		ht22.setTextColor(Color.BLACK);
		ht23.setTextColor(Color.BLACK);
		ht24.setTextColor(Color.BLACK);
		ht25.setTextColor(Color.BLACK);
		ht26.setTextColor(Color.BLACK);
		ht27.setTextColor(Color.BLACK);
		ht28.setTextColor(Color.BLACK);

		ht31.setTextColor(Color.BLACK);
		ht32.setTextColor(Color.BLACK);
		ht33.setTextColor(Color.BLACK);
		ht34.setTextColor(Color.BLACK);
		ht35.setTextColor(Color.BLACK);
		ht36.setTextColor(Color.BLACK);
		ht37.setTextColor(Color.BLACK);
		ht38.setTextColor(Color.BLACK);

		ht41.setTextColor(Color.BLACK);
		ht42.setTextColor(Color.BLACK);
		ht43.setTextColor(Color.BLACK);
		ht44.setTextColor(Color.BLACK);
		ht45.setTextColor(Color.BLACK);
		ht46.setTextColor(Color.BLACK);
		ht47.setTextColor(Color.BLACK);
		ht48.setTextColor(Color.BLACK);

		ht51.setTextColor(Color.BLACK);
		ht52.setTextColor(Color.BLACK);
		ht53.setTextColor(Color.BLACK);
		ht54.setTextColor(Color.BLACK);
		ht55.setTextColor(Color.BLACK);
		ht56.setTextColor(Color.BLACK);
		ht57.setTextColor(Color.BLACK);
		ht58.setTextColor(Color.BLACK);

		ht61.setTextColor(Color.BLACK);
		ht62.setTextColor(Color.BLACK);
		ht63.setTextColor(Color.BLACK);
		ht64.setTextColor(Color.BLACK);
		ht65.setTextColor(Color.BLACK);
		ht66.setTextColor(Color.BLACK);
		ht67.setTextColor(Color.BLACK);
		ht68.setTextColor(Color.BLACK);

		ht71.setTextColor(Color.BLACK);
		ht72.setTextColor(Color.BLACK);
		ht73.setTextColor(Color.BLACK);
		ht74.setTextColor(Color.BLACK);
		ht75.setTextColor(Color.BLACK);
		ht76.setTextColor(Color.BLACK);
		ht77.setTextColor(Color.BLACK);
		ht78.setTextColor(Color.BLACK);

		ht81.setTextColor(Color.BLACK);
		ht82.setTextColor(Color.BLACK);
		ht83.setTextColor(Color.BLACK);
		ht84.setTextColor(Color.BLACK);
		ht85.setTextColor(Color.BLACK);
		ht86.setTextColor(Color.BLACK);
		ht87.setTextColor(Color.BLACK);
		ht88.setTextColor(Color.BLACK);
	}

	/**
	 * Runs once per activity instance; everything the listeners and resetTextColors rely on is
	 * assigned here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// The left-icon feature has to be requested before setContentView, because Android rejects
		// window feature requests once content is set.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView( R.layout.shouxuan_qigua);
		// The icon drawable is set after setContentView, once the feature requested above is
		// active for this window.
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);

		// Each cast assumes the layout defines the id as a CheckBox; a missing id gives null here
		// and fails only when the field is first used.
		movingLineCheckBox6 = (CheckBox) findViewById( R.id.shouxuan_qigua_chkbDy6);
		movingLineCheckBox5 = (CheckBox) findViewById( R.id.shouxuan_qigua_chkbDy5);
		movingLineCheckBox4 = (CheckBox) findViewById( R.id.shouxuan_qigua_chkbDy4);
		movingLineCheckBox3 = (CheckBox) findViewById( R.id.shouxuan_qigua_chkbDy3);
		movingLineCheckBox2 = (CheckBox) findViewById( R.id.shouxuan_qigua_chkbDy2);
		movingLineCheckBox1 = (CheckBox) findViewById( R.id.shouxuan_qigua_chkbDy1);

		// The buttons get their listeners only at the very end, after the whole grid is wired.
		okButton = (Button) findViewById( R.id.shouxuan_qigua_btnOk);
		cancelButton = (Button) findViewById( R.id.shouxuan_qigua_btnCancel);

		// Cells are wired in row-major order. ht11 through ht42, the first 26 cells, use numbered
		// ShouxuanSlotNNListener classes where NN = (row-1)*8 + column, so ht23 gets (2-1)*8+3 =
		// 11, ShouxuanSlot11Listener.
		ht11 = (TextView) findViewById( R.id.tv11);
		ht11.setOnClickListener( new ShouxuanSlot01Listener( this));
		// Blue marks the default selection; every other cell keeps its layout colour until
		// something changes it.
		ht11.setTextColor(Color.BLUE);
		// Reassigned next to the blue highlight so the name and the highlighted cell are set
		// together.
		currentGuaName = "乾";
		ht12 = (TextView) findViewById( R.id.tv12);
		ht12.setOnClickListener( new ShouxuanSlot02Listener(this));
		ht13 = (TextView) findViewById( R.id.tv13);
		ht13.setOnClickListener( new ShouxuanSlot03Listener(this));
		ht14 = (TextView) findViewById( R.id.tv14);
		ht14.setOnClickListener( new ShouxuanSlot04Listener(this));
		ht15 = (TextView) findViewById( R.id.tv15);
		ht15.setOnClickListener( new ShouxuanSlot05Listener(this));
		ht16 = (TextView) findViewById( R.id.tv16);
		ht16.setOnClickListener( new ShouxuanSlot06Listener(this));
		ht17 = (TextView) findViewById( R.id.tv17);
		ht17.setOnClickListener( new ShouxuanSlot07Listener(this));
		ht18 = (TextView) findViewById( R.id.tv18);
		ht18.setOnClickListener( new ShouxuanSlot08Listener(this));

		// Row 2 continues the slot numbering at 9, one past the eight cells of row 1.
		ht21 = (TextView) findViewById( R.id.tv21);
		ht21.setOnClickListener( new ShouxuanSlot09Listener(this));
		ht22 = (TextView) findViewById( R.id.tv22);
		ht22.setOnClickListener( new ShouxuanSlot10Listener(this));
		ht23 = (TextView) findViewById( R.id.tv23);
		ht23.setOnClickListener( new ShouxuanSlot11Listener(this));
		ht24 = (TextView) findViewById( R.id.tv24);
		ht24.setOnClickListener( new ShouxuanSlot12Listener(this));
		ht25 = (TextView) findViewById( R.id.tv25);
		ht25.setOnClickListener( new ShouxuanSlot13Listener(this));
		ht26 = (TextView) findViewById( R.id.tv26);
		ht26.setOnClickListener( new ShouxuanSlot14Listener(this));
		ht27 = (TextView) findViewById( R.id.tv27);
		ht27.setOnClickListener( new ShouxuanSlot15Listener(this));
		ht28 = (TextView) findViewById( R.id.tv28);
		ht28.setOnClickListener( new ShouxuanSlot16Listener(this));

		// Row 3 holds slots 17 to 24.
		ht31 = (TextView) findViewById( R.id.tv31);
		ht31.setOnClickListener( new ShouxuanSlot17Listener(this));
		ht32 = (TextView) findViewById( R.id.tv32);
		ht32.setOnClickListener( new ShouxuanSlot18Listener(this));
		ht33 = (TextView) findViewById( R.id.tv33);
		ht33.setOnClickListener( new ShouxuanSlot19Listener(this));
		ht34 = (TextView) findViewById( R.id.tv34);
		ht34.setOnClickListener( new ShouxuanSlot20Listener(this));
		ht35 = (TextView) findViewById( R.id.tv35);
		ht35.setOnClickListener( new ShouxuanSlot21Listener(this));
		ht36 = (TextView) findViewById( R.id.tv36);
		ht36.setOnClickListener( new ShouxuanSlot22Listener(this));
		ht37 = (TextView) findViewById( R.id.tv37);
		ht37.setOnClickListener( new ShouxuanSlot23Listener(this));
		ht38 = (TextView) findViewById( R.id.tv38);
		ht38.setOnClickListener( new ShouxuanSlot24Listener(this));

		// Row 4 switches naming partway through: ht41 and ht42 are slots 25 and 26, and from ht43
		// on each cell gets a Hexagram-named listener instead.
		ht41 = (TextView) findViewById( R.id.tv41);
		ht41.setOnClickListener( new ShouxuanSlot25Listener(this));
		ht42 = (TextView) findViewById( R.id.tv42);
		ht42.setOnClickListener(new ShouxuanSlot26Listener(this));
		ht43 = (TextView) findViewById( R.id.tv43);
		// From here through ht88, 38 cells each get a distinct listener class, so the 64 cells
		// together use 64 different listener classes.
		ht43.setOnClickListener(new HexagramXieListener(this));
		ht44 = (TextView) findViewById( R.id.tv44);
		ht44.setOnClickListener(new HexagramHengListener(this));
		ht45 = (TextView) findViewById( R.id.tv45);
		ht45.setOnClickListener(new HexagramShengListener(this));
		ht46 = (TextView) findViewById( R.id.tv46);
		ht46.setOnClickListener(new HexagramJingListener(this));
		ht47 = (TextView) findViewById( R.id.tv47);
		ht47.setOnClickListener(new HexagramDaGuoListener(this));
		ht48 = (TextView) findViewById( R.id.tv48);
		ht48.setOnClickListener(new HexagramSuiListener(this));

		// Row 5, columns 1 to 8, each with its own named listener.
		ht51 = (TextView) findViewById( R.id.tv51);
		ht51.setOnClickListener(new HexagramXunListener(this));
		ht52 = (TextView) findViewById( R.id.tv52);
		ht52.setOnClickListener(new HexagramXiaoXuListener(this));
		ht53 = (TextView) findViewById( R.id.tv53);
		ht53.setOnClickListener(new HexagramJiaRenListener(this));
		ht54 = (TextView) findViewById( R.id.tv54);
		ht54.setOnClickListener(new HexagramYiListener(this));
		ht55 = (TextView) findViewById( R.id.tv55);
		ht55.setOnClickListener(new HexagramWuWangListener(this));
		ht56 = (TextView) findViewById( R.id.tv56);
		ht56.setOnClickListener(new HexagramShiKeListener(this));
		ht57 = (TextView) findViewById( R.id.tv57);
		ht57.setOnClickListener(new HexagramYiNourishListener(this));
		ht58 = (TextView) findViewById( R.id.tv58);
		ht58.setOnClickListener(new HexagramGuListener(this));

		// Row 6 follows the same pattern.
		ht61 = (TextView) findViewById( R.id.tv61);
		ht61.setOnClickListener(new HexagramKanListener(this));
		ht62 = (TextView) findViewById( R.id.tv62);
		ht62.setOnClickListener(new HexagramJieListener(this));
		ht63 = (TextView) findViewById( R.id.tv63);
		ht63.setOnClickListener(new HexagramTunListener(this));
		ht64 = (TextView) findViewById( R.id.tv64);
		ht64.setOnClickListener(new HexagramJiJiListener(this));
		ht65 = (TextView) findViewById( R.id.tv65);
		ht65.setOnClickListener(new HexagramGeListener(this));
		ht66 = (TextView) findViewById( R.id.tv66);
		ht66.setOnClickListener(new HexagramFengListener(this));
		ht67 = (TextView) findViewById( R.id.tv67);
		ht67.setOnClickListener(new HexagramMingYiListener(this));
		ht68 = (TextView) findViewById( R.id.tv68);
		ht68.setOnClickListener(new HexagramShiListener(this));

		// Row 7 follows the same pattern.
		ht71 = (TextView) findViewById( R.id.tv71);
		ht71.setOnClickListener(new HexagramGenListener(this));
		ht72 = (TextView) findViewById( R.id.tv72);
		ht72.setOnClickListener(new HexagramBiListener(this));
		ht73 = (TextView) findViewById( R.id.tv73);
		ht73.setOnClickListener(new HexagramDaXuListener(this));
		ht74 = (TextView) findViewById( R.id.tv74);
		ht74.setOnClickListener(new HexagramSunListener(this));
		ht75 = (TextView) findViewById( R.id.tv75);
		ht75.setOnClickListener(new HexagramKuiListener(this));
		ht76 = (TextView) findViewById( R.id.tv76);
		ht76.setOnClickListener(new HexagramLvListener(this));
		ht77 = (TextView) findViewById( R.id.tv77);
		ht77.setOnClickListener(new HexagramZhongFuListener(this));
		ht78 = (TextView) findViewById( R.id.tv78);
		ht78.setOnClickListener(new HexagramJianListener(this));

		// Row 8 closes the grid; ht88 is the 64th and last cell wired.
		ht81 = (TextView) findViewById( R.id.tv81);
		ht81.setOnClickListener(new HexagramKunListener(this));
		ht82 = (TextView) findViewById( R.id.tv82);
		ht82.setOnClickListener(new HexagramFuListener(this));
		ht83 = (TextView) findViewById( R.id.tv83);
		ht83.setOnClickListener(new HexagramLinListener(this));
		ht84 = (TextView) findViewById( R.id.tv84);
		ht84.setOnClickListener(new HexagramTaiListener(this));
		ht85 = (TextView) findViewById( R.id.tv85);
		ht85.setOnClickListener(new HexagramDaZhuangListener(this));
		ht86 = (TextView) findViewById( R.id.tv86);
		ht86.setOnClickListener(new HexagramGuaiListener(this));
		ht87 = (TextView) findViewById( R.id.tv87);
		ht87.setOnClickListener(new HexagramXuListener(this));
		ht88 = (TextView) findViewById( R.id.tv88);
		ht88.setOnClickListener(new HexagramBi2Listener(this));

		// OK and Cancel each get a listener built with this activity, the same hand-off every cell
		// uses.
		okButton.setOnClickListener( new ShouxuanStartListener(this));

		cancelButton.setOnClickListener(new ShouxuanCloseListener(this));
	}
}
