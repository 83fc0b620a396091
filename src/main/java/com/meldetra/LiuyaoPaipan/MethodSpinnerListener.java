package com.meldetra.LiuyaoPaipan;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.Choices;

/**
 * 下拉框的选项变化监听器。
 * 选中后将对应的字符串写入 Activity 的 methodText 字段。
 */
class MethodSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_LiuyaoPaipanActivity owner;

	MethodSpinnerListener(An_LiuyaoPaipanActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
		// The position indexes Choices.divinationMethods directly, so that array must list items in the
		// spinner's order. If nothing is selected, the last value is kept.
		owner.methodText = Choices.divinationMethods[pos];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
