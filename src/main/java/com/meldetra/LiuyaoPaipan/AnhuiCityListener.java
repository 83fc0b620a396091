package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.Choices;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Stores the chosen row as LiuyaoUtil.mode, which is later saved as "intcityPosition". Spinner
 * rows must match anhuiCities one to one.
 */
class AnhuiCityListener implements AdapterView.OnItemSelectedListener {
	
	final ProvinceSelectListener2 provinceListener;

    AnhuiCityListener(ProvinceSelectListener2 pslistener2)
    {
        provinceListener = pslistener2;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {
    	// Every row index must fall within anhuiCities, or the lookup below throws.
    	LiuyaoUtil.mode=position;
        provinceListener.activity.cityName = Choices.anhuiCities[position];
    }
	@Override
	public void onNothingSelected(AdapterView arg0) {
	}

}
