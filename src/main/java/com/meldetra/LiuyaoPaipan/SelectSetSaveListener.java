/*
 * Saves the settings screen. Each radio button or checkbox is copied into a static LiuyaoUtil
 * flag, the eight flags are written to the "selectset" preferences, a backup step runs and the
 * screen closes.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

class SelectSetSaveListener implements View.OnClickListener {//实现保存设置按钮响应的监听连接

	final SelectSet selectSet;
	
	SelectSetSaveListener(SelectSet selectSet){
		this.selectSet = selectSet;
	}

	@Override
	public void onClick(View v) {
		// Each flag is set from its own control on its own, so the three font-size flags are all
		// false when none of those controls is checked.
		if (selectSet.hugeSizeRadio.isChecked()) {
			LiuyaoUtil.hugeFont=true;
		} else {
			LiuyaoUtil.hugeFont=false;
		}
		if (selectSet.oldStyleCheck.isChecked()) {
			LiuyaoUtil.oldStyleLines=true;
		} else {
			LiuyaoUtil.oldStyleLines=false;
		}
		if (selectSet.middleSizeRadio.isChecked()) {
			LiuyaoUtil.middleFont=true;
		} else {
			LiuyaoUtil.middleFont=false;
		}
		if (selectSet.yeziCheck.isChecked()) {
			LiuyaoUtil.distinguishZiHours=true;
		} else {
			LiuyaoUtil.distinguishZiHours=false;
		}
		if (selectSet.bigSizeRadio.isChecked()) {
			LiuyaoUtil.bigFont=true;
		} else {
			LiuyaoUtil.bigFont=false;
		}
		if (selectSet.whiteBackRadio.isChecked()) {
			LiuyaoUtil.whiteBackground=true;
		} else {
			LiuyaoUtil.whiteBackground=false;
		}
		if (selectSet.greenBackRadio.isChecked()) {
			LiuyaoUtil.greenBackground=true;
		} else {
			LiuyaoUtil.greenBackground=false;
		}
		if (selectSet.yellowBackRadio.isChecked()) {
			LiuyaoUtil.yellowBackground=true;
		} else {
			LiuyaoUtil.yellowBackground=false;
		}
		selectSet.prefs=selectSet.getSharedPreferences("selectset",SelectSet.MODE_PRIVATE);
		// Each value is written with its own edit() and synchronous commit(). The keys differ from
		// the field names (middleFont goes under "FontSize"), so any reader of these preferences
		// must use these exact keys.
		selectSet.prefs.edit().putBoolean("FujiaYezishi",LiuyaoUtil.distinguishZiHours).commit();
		selectSet.prefs.edit().putBoolean("GushiXiantiao",LiuyaoUtil.oldStyleLines).commit();
		selectSet.prefs.edit().putBoolean("FontSize",LiuyaoUtil.middleFont).commit();
		selectSet.prefs.edit().putBoolean("BigFontSize",LiuyaoUtil.bigFont).commit();
		selectSet.prefs.edit().putBoolean("BigMoreFontSize",LiuyaoUtil.hugeFont).commit();
		selectSet.prefs.edit().putBoolean("WebBackWhite",LiuyaoUtil.whiteBackground).commit();
		selectSet.prefs.edit().putBoolean("WebBackGreen",LiuyaoUtil.greenBackground).commit();
		selectSet.prefs.edit().putBoolean("WebBackYellow",LiuyaoUtil.yellowBackground).commit();
		// Called only after all eight commits have returned.
		LiuyaoUtil.backupPrefsToProgData("selectset");
		selectSet.finish();//关闭本Activity
	}
	
}
