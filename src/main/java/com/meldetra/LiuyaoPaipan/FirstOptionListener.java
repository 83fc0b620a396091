package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.Choices;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Writes the picked index to the shared LiuyaoUtil.mode. The other option listeners write to the
 * same field, so the last selection wins.
 */
class FirstOptionListener implements AdapterView.OnItemSelectedListener {
	
	final ProvinceSelectListener2 owner;

	FirstOptionListener(ProvinceSelectListener2 activity) {
		owner = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// The position must be a valid index into Choices.hubeiCities, or the lookup below
		// throws.
		LiuyaoUtil.mode = position;
		owner.activity.cityName = Choices.hubeiCities[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
