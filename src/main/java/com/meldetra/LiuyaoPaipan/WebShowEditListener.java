/*
 * Moves the chart into the text sharing screen: the HTML built by buildShareHtml is stored in the
 * static LiuyaoUtil.deviceKey, then textShareActivity is started.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class WebShowEditListener implements OnClickListener {
	final webshow activity;
	WebShowEditListener(webshow btnActivity){
		activity=btnActivity;
	}
	@Override
	public void onClick(View view) {
		LiuyaoUtil.deviceKey=activity.buildShareHtml();
		Intent intent = new Intent();
		intent.setClass(activity, textShareActivity.class);
		activity.startActivity(intent);
	}
}
