/*
 * Sets up a screen of 24 radio buttons in six rows of four, plus OK and Cancel buttons whose click
 * listeners receive this activity. onCreate only looks up views and attaches listeners. Reading
 * the choices is left to those listeners, which reach the package-private radio fields through the
 * activity.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

public class TongqianQigua extends Activity {
	/**
	 * Named rbR_K, where R is the row from 1 to 6 and K the option from 1 to 4, matching layout
	 * ids rbt_tongqianqigua_RK; for example rb3_2 is R.id.rbt_tongqianqigua_32.
	 */
	RadioButton rb1_1,rb1_2,rb1_3,rb1_4,rb2_1,rb2_2,rb2_3,rb2_4,rb3_1,
					 rb3_2,rb3_3,rb3_4,rb4_1,rb4_2,rb4_3,rb4_4,rb5_1,
					 rb5_2,rb5_3,rb5_4,rb6_1,rb6_2,rb6_3,rb6_4;
	private Button okButton;
	private Button cancelButton;
	
	An_LiuyaoPaipanActivity paipanActivity = new An_LiuyaoPaipanActivity();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// Requested before setContentView, as window features must be; the icon drawable is set
		// only after the content exists.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.tongqian_qigua);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
		
		// Rows are looked up from 6 down to 1; the order does not matter because each lookup is
		// independent.
		rb6_1= (RadioButton) findViewById(R.id.rbt_tongqianqigua_61);
		rb6_2= (RadioButton) findViewById(R.id.rbt_tongqianqigua_62);
		rb6_3= (RadioButton) findViewById(R.id.rbt_tongqianqigua_63);
		rb6_4= (RadioButton) findViewById(R.id.rbt_tongqianqigua_64);
		rb5_1= (RadioButton) findViewById(R.id.rbt_tongqianqigua_51);
		rb5_2= (RadioButton) findViewById(R.id.rbt_tongqianqigua_52);
		rb5_3= (RadioButton) findViewById(R.id.rbt_tongqianqigua_53);
		rb5_4= (RadioButton) findViewById(R.id.rbt_tongqianqigua_54);
		rb4_1= (RadioButton) findViewById(R.id.rbt_tongqianqigua_41);
		rb4_2= (RadioButton) findViewById(R.id.rbt_tongqianqigua_42);
		rb4_3= (RadioButton) findViewById(R.id.rbt_tongqianqigua_43);
		rb4_4= (RadioButton) findViewById(R.id.rbt_tongqianqigua_44);
		rb3_1= (RadioButton) findViewById(R.id.rbt_tongqianqigua_31);
		rb3_2= (RadioButton) findViewById(R.id.rbt_tongqianqigua_32);
		rb3_3= (RadioButton) findViewById(R.id.rbt_tongqianqigua_33);
		rb3_4= (RadioButton) findViewById(R.id.rbt_tongqianqigua_34);
		rb2_1= (RadioButton) findViewById(R.id.rbt_tongqianqigua_21);
		rb2_2= (RadioButton) findViewById(R.id.rbt_tongqianqigua_22);
		rb2_3= (RadioButton) findViewById(R.id.rbt_tongqianqigua_23);
		rb2_4= (RadioButton) findViewById(R.id.rbt_tongqianqigua_24);
		rb1_1= (RadioButton) findViewById(R.id.rbt_tongqianqigua_11);
		rb1_2= (RadioButton) findViewById(R.id.rbt_tongqianqigua_12);
		rb1_3= (RadioButton) findViewById(R.id.rbt_tongqianqigua_13);
		rb1_4= (RadioButton) findViewById(R.id.rbt_tongqianqigua_14);
		
		
		okButton = (Button) findViewById(R.id.but_tongqianqigua_OK);
		cancelButton = (Button) findViewById(R.id.but_tongqianqigua_cancel);

		// Both listeners are attached only after every radio field has been assigned.
		okButton.setOnClickListener(new TongqianConfirmListener(this));

		cancelButton.setOnClickListener(new TongqianCancelListener(this));

		
	}
}
