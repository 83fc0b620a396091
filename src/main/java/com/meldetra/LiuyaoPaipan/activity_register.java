/*
 * Shows the registration screen. The code field is prefilled from LiuyaoUtil.lastCode and the two
 * buttons get their submit and close listeners. An already registered install sees a notice, with
 * the registration field masked and disabled.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

public class activity_register extends Activity{
	
	SharedPreferences prefs;
	/**
	 * This is built as the activity object is created, before onCreate runs, with this activity
	 * passed in.
	 */
	LiuyaoUtil appState=new LiuyaoUtil(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		EditText PC_et=(EditText)findViewById(R.id.register_pcnumber_et);
		EditText REG_et=(EditText)findViewById(R.id.register_regnumber_et);
		PC_et.setText(LiuyaoUtil.lastCode);
		REG_et.setFocusable(true);
	    REG_et.setFocusableInTouchMode(true);
		Button btnOK=(Button)findViewById(R.id.register_btn_ok);
        Button btnExit=(Button)findViewById(R.id.register_btn_exit);
        btnOK.setOnClickListener(new RegisterSubmitListener(this));	
        btnExit.setOnClickListener(new RegisterCloseListener(this));
        TextView register_sugtv=(TextView)findViewById(R.id.register_suggester_tv);
        // When LiuyaoUtil.ready is true, both button listeners are still attached, but the
        // registration text can't be edited.
        if(LiuyaoUtil.ready){
        	register_sugtv.setTextColor(Color.BLUE);
        	register_sugtv.setText("您已经注册了本程序。");
        	REG_et.setText("************");
        	REG_et.setEnabled(false);
        }
	}
}
