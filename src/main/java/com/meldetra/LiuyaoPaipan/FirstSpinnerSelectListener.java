package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class FirstSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	final ProvinceSelectListener2 obj;

	FirstSpinnerSelectListener( ProvinceSelectListener2 o ) {
		obj=o;
	}

	/**
	 * Overwrites the shared mode and cityName. The index must lie within Choices.jiangxiCities, or
	 * this throws.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long arg3) {
		LiuyaoUtil.mode = index;
		obj.activity.cityName = com.meldetra.LiuyaoPaipan.text.Choices.jiangxiCities[index];
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
