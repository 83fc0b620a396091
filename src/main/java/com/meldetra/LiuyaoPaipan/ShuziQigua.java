package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

public class ShuziQigua extends Activity {
	EditText digitsEdit;
	private Button okButton;
	private Button cancelButton;
	An_LiuyaoPaipanActivity paipanActivity = new An_LiuyaoPaipanActivity();
	
	
	/**
	 * Sums the digits of each half and passes the upper and lower sums to
	 * ChartBuilder.computeNumbers. With fewer than 2 characters it shows a toast and returns false.
	 * Every character must be a digit, or Integer.parseInt throws.
	 */
	final boolean calculateHexagram(String input) {
		// Check there are at least 2 digits.
		boolean ok=true;
		int digitsLength = input.length();
		if (digitsLength < 2) {
			ok = false;
			Toast.makeText( getApplicationContext(), "请输入2位数以上数字。", Toast.LENGTH_SHORT).show();
		}
		
		else{

			int up=0 , low=0 ; 
			// With an odd length the lower half takes the extra digit. "12345" gives up = 1+2 = 3
			// and low = 3+4+5 = 12; "1234" gives 3 and 7.
			int half= (digitsLength+1)/2;
			int odd = digitsLength%2;
			if(odd==0){
				for(int j = 1 ; j<=half;j++)
				{
				up = Integer.parseInt(input.substring(j-1,j)) + up;
				low = Integer.parseInt(input.substring(j-1+half,j+half)) + low;
				}
			}
			else{
				for(int j = 1 ; j<=half-1;j++)
				{
				up = Integer.parseInt(input.substring(j-1,j)) + up;
				}
				for(int j = half ; j<=digitsLength;j++)
				{
				low = Integer.parseInt(input.substring(j-1,j)) + low;
				}
			}
			// A sum of 0 comes only from a half of all zeros. It is sent as 8, so 0 never reaches
			// computeNumbers.
			if (up ==0)
			{
				up=8;
			}
			if (low==0)
			{
				low=8;
			}
			ChartBuilder.computeNumbers( up, low );
			}
			return ok;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.shuzi_qigua);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);

		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		digitsEdit = (EditText) this.findViewById(R.id.edt_shuziqigua_shuzi);

		okButton = (Button) findViewById(R.id.but_shuziqigua_OK);
		cancelButton = (Button) findViewById(R.id.but_shuziqigua_cancel);

		okButton.setOnClickListener(new ShuziConfirmListener(this));

		cancelButton.setOnClickListener(new ShuziCancelListener(this));
	}

}
