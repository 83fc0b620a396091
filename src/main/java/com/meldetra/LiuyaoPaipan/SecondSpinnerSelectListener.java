package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class SecondSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	
	final ProvinceSelectListener2 obj;

	SecondSpinnerSelectListener( ProvinceSelectListener2 o ) {
		obj=o;
	}

	/**
	 * Writes the same mode field as the other spinners, so the last one selected wins. The index
	 * must lie within Choices.jilinCities.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
			long arg3) {
		
		LiuyaoUtil.mode = index;
		obj.activity.cityName = com.meldetra.LiuyaoPaipan.text.Choices.jilinCities[index];
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
