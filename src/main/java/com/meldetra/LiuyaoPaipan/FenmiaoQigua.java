/*
 * Turns a minute value and a second value into the three numbers of a hexagram chart. It writes
 * them into static fields on ChartBuilder, where other code can read them. onCreate wires the two
 * input fields, the two radio buttons and the OK and cancel listeners. It also starts a 100 ms
 * Timer whose task and Handler are built with this activity, and onDestroy cancels that Timer.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class FenmiaoQigua extends Activity {
    TextView autoDateView ;
    /**
     * The timer and task are created in onCreate, and the timer is cancelled in onDestroy.
     */
    private Timer timer;	    	
	private TimerTask  tickTask; 
	Handler tickHandler ;	
    EditText fenInput ;
    EditText miaoInput ;
    RadioButton systemRadio ;
    RadioButton manualRadio ;
    private Button okButton;
    private Button cancelButton; 
    An_LiuyaoPaipanActivity paipanActivity = new An_LiuyaoPaipanActivity() ;

final void computeGua(int myfen, int mymiao){
	// values above 9 are reduced to the sum of their first two digits
	if (myfen > 9){ 
 	   	String myfenStr = String.valueOf(myfen) ;      	   	 
 	   	// Only the first two digits are added, so 123 becomes 3. A two-digit result such as 59 to
 	   	// 14 can still exceed 8, which the % 8 below handles.
 	   	myfen = Integer.parseInt(myfenStr.substring(0, 1)) + Integer.parseInt(myfenStr.substring(1,2)) ;
	}if (mymiao > 9){
	   	String mymiaoStr = String.valueOf(mymiao) ;      	   	 
	   	mymiao = Integer.parseInt(mymiaoStr.substring(0, 1)) + Integer.parseInt(mymiaoStr.substring(1,2)) ;
	}
	// The sum uses the already-reduced values, not the raw input.
	int sumFenMiao = myfen+mymiao ;
	ChartBuilder.upperTrigramNumber =  myfen%8 ;
	ChartBuilder.lowerTrigramNumber = mymiao%8;  ChartBuilder.changingLine = sumFenMiao%6 ;
	// A remainder of 0 maps to the top of the range. For example, 16 reduces to 7 and 0 stays 0;
	// lower becomes 8, and the line is 7 % 6 = 1.
	if(ChartBuilder.upperTrigramNumber == 0){
    	ChartBuilder.upperTrigramNumber = 8;    	
    }  
   if(ChartBuilder.lowerTrigramNumber == 0){
    	ChartBuilder.lowerTrigramNumber = 8;    	
    }      	    	
   if(ChartBuilder.changingLine == 0){
    	ChartBuilder.changingLine = 6;    	
    }	
		// Set to 1 on every call, after all three numbers are stored.
		ChartBuilder.changeMode = 1 ;			
}	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window win = getWindow();
       win.requestFeature(Window.FEATURE_LEFT_ICON);
       setContentView(R.layout.fenmiao_qigua);
       win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l); 
		// Keeps the soft keyboard closed when the screen opens, even though it contains two
		// EditText fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  

       autoDateView = (TextView) findViewById(R.id.fenmiao_tv_autodate);       
       fenInput = (EditText) findViewById(R.id.edt_fenmiao_fen);
       miaoInput = (EditText) findViewById(R.id.edt_fenmiao_miao);
       systemRadio = (RadioButton) findViewById(R.id.rbt_fenmiao_rdbtn_xitong);   
       manualRadio = (RadioButton) findViewById(R.id.rbt_fenmiao_rdbtn_shougong);
       okButton = (Button) findViewById(R.id.but_fenmiaoqigua_OK); 
       cancelButton = (Button) findViewById(R.id.but_fenmiaoqigua_cancel);
      View.OnClickListener okButtonListener = new FenmiaoStartListener(this);        
      okButton.setOnClickListener(okButtonListener);
      View.OnClickListener cancelListener = new ExitClickListener(this);        
      cancelButton.setOnClickListener(cancelListener);   
       timer = new Timer();   
       // The handler is created before the task, so it already exists by the time the task first
       // runs.
       tickHandler = new ClockHandler(this);       
       tickTask = new ClockTimerTask(this);
	   long period = 100;
		// The first run happens after 100 ms, then one run follows every 100 ms on the Timer's own
		// thread until onDestroy cancels it.
		timer.schedule(tickTask, period, period);
   }

    @Override
    protected void onDestroy() {
        // Stops the clock's Timer thread, which would otherwise keep this finished screen alive.
        timer.cancel();
        super.onDestroy();
    }
}
