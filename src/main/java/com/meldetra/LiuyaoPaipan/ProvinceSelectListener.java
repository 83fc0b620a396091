package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.Choices;

/**
 * Despite the class name, a selection here only sets the activity's yearText.
 */
class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
	
	final An_LiuyaoPaipanActivity activity;

    ProvinceSelectListener(An_LiuyaoPaipanActivity paipanactivity)
    {
        activity = paipanactivity;
    }

	@Override
	public void onItemSelected(AdapterView arg0, View v, int position, long arg3) {
		
	    // Spinner rows must line up with ChoiceLists.yearChoices by index.
	    activity. yearText=Choices.years[position];
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
	}

}
