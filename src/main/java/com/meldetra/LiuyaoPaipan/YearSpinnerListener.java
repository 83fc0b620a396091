package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.Choices;

/**
 * A selection here only sets the activity's yearText.
 */
class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final An_LiuyaoPaipanActivity activity;

    YearSpinnerListener(An_LiuyaoPaipanActivity paipanactivity)
    {
        activity = paipanactivity;
    }

	@Override
	public void onItemSelected(AdapterView arg0, View v, int position, long arg3) {
		
	    // Spinner rows must line up with Choices.years by index.
	    activity. yearText=Choices.years[position];
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
	}

}
