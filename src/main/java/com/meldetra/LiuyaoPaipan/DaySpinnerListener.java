package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.meldetra.LiuyaoPaipan.text.Choices;

class DaySpinnerListener implements OnItemSelectedListener {
	final An_LiuyaoPaipanActivity activity;
	DaySpinnerListener(An_LiuyaoPaipanActivity btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes Choices.days, so the spinner entries must match that array in order and
		// length.
		activity.dayText = Choices.days[pos]; //选择了哪一项
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent){
		//Nothing is going to be done here.
	}
}
