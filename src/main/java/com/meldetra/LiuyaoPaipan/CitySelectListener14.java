/*
 * Handles a city spinner's selection: the row index goes into LiuyaoUtil.mode, which
 * ShowResultClickListener saves as intcityPosition, and the same index picks the name stored as
 * the activity's cityName.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.Choices;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class CitySelectListener14 implements AdapterView.OnItemSelectedListener {
	
	final ProvinceSelectListener2 provinceListener;

    CitySelectListener14(ProvinceSelectListener2 pslistener2)
    {
        provinceListener = pslistener2;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {
    	LiuyaoUtil.mode=position;
        // Spinner rows must line up with tibetCities by index.
        provinceListener.activity.cityName = Choices.tibetCities[position];
    }
	@Override
	public void onNothingSelected(AdapterView arg0) {
	}

}
