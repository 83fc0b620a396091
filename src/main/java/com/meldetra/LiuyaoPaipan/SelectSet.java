/*
 * Shows the settings screen. It reads eight boolean flags from the private preferences file
 * selectset into static fields of LiuyaoUtil, then mirrors them onto two check boxes and two
 * groups of three radio buttons. Because the fields are static, the loaded values are shared by
 * every class that reads LiuyaoUtil. Saving is left to SelectSetSaveListener, which receives this
 * activity through the OK button.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

public class SelectSet extends Activity {
	private Button okButton;
	/**
	 * Opened in onCreate and null before that.
	 */
	SharedPreferences prefs;

	CheckBox oldStyleCheck;

	CheckBox yeziCheck;
	RadioButton bigSizeRadio;
	RadioButton greenBackRadio;
	RadioButton hugeSizeRadio;
	RadioButton middleSizeRadio;
	/**
	 * Built with this activity as a field initializer, so it is created before onCreate runs.
	 */
	LiuyaoUtil settings = new LiuyaoUtil(this);
	RadioButton whiteBackRadio;
	RadioButton yellowBackRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.select_setting);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
		this.okButton = ((Button) findViewById(R.id.select_setting_ok));

		this.yeziCheck = ((CheckBox) findViewById(R.id.select_setting_yezishi));
		this.oldStyleCheck = ((CheckBox) findViewById(R.id.select_setting_gushixianshi));

		this.middleSizeRadio = ((RadioButton) findViewById(R.id.rbt_select_setting_middlesize));
		this.bigSizeRadio = ((RadioButton) findViewById(R.id.rbt_select_setting_bigsize));
		this.hugeSizeRadio = ((RadioButton) findViewById(R.id.rbt_select_setting_hugesize));

		this.whiteBackRadio = ((RadioButton) findViewById(R.id.rbt_select_setting_whiteback));
		this.greenBackRadio = ((RadioButton) findViewById(R.id.rbt_select_setting_greenback));
		this.yellowBackRadio = ((RadioButton) findViewById(R.id.rbt_select_setting_yellowback));

		// MODE_PRIVATE keeps the preference file private to the app.
		this.prefs = getSharedPreferences("selectset", MODE_PRIVATE);

		// The stored key names are used as they stand. A missing key falls back to its default, so
		// renaming a key drops the value stored under the old name.
		LiuyaoUtil.distinguishZiHours = this.prefs.getBoolean("FujiaYezishi", false);
		LiuyaoUtil.oldStyleLines = this.prefs.getBoolean("GushiXiantiao", false);

		// Font size and background are each stored as three separate flags. With no stored values,
		// big font and green background are the ones set.
		LiuyaoUtil.middleFont = this.prefs.getBoolean("FontSize", false);
		LiuyaoUtil.bigFont = this.prefs.getBoolean("BigFontSize", true);
		LiuyaoUtil.hugeFont = this.prefs.getBoolean("BigMoreFontSize", false);
		LiuyaoUtil.whiteBackground = this.prefs.getBoolean("WebBackWhite", false);
		LiuyaoUtil.greenBackground = this.prefs.getBoolean("WebBackGreen", true);
		LiuyaoUtil.yellowBackground = this.prefs.getBoolean("WebBackYellow", false);

		// The widgets only display the loaded values; nothing in this class writes back to the
		// preferences.
		this.yeziCheck.setChecked(LiuyaoUtil.distinguishZiHours);
		this.oldStyleCheck.setChecked(LiuyaoUtil.oldStyleLines);

		this.middleSizeRadio.setChecked(LiuyaoUtil.middleFont);
		this.bigSizeRadio.setChecked(LiuyaoUtil.bigFont);
		this.hugeSizeRadio.setChecked(LiuyaoUtil.hugeFont);

		this.whiteBackRadio.setChecked(LiuyaoUtil.whiteBackground);
		this.greenBackRadio.setChecked(LiuyaoUtil.greenBackground);
		this.yellowBackRadio.setChecked(LiuyaoUtil.yellowBackground);
		// The save path lives in the listener, which is handed this activity.
		this.okButton.setOnClickListener(new SelectSetSaveListener(this));
	}
}
