package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Copies each checkbox and radio into LiuyaoUtil, saves them to the "selectset" preferences, then
 * closes.
 */
class SelectSetSaveListener implements View.OnClickListener {//实现保存设置按钮响应的监听连接

	final SelectSet selectSet;
	
	SelectSetSaveListener(SelectSet selectSet){
		this.selectSet = selectSet;
	}

	@Override
	public void onClick(View v) {
		// Each flag is written on every save, so unchecked controls clear their flag.
		if (selectSet.hugeSizeRadio.isChecked()) {
			LiuyaoUtil.sortByTime=true;
		} else {
			LiuyaoUtil.sortByTime=false;
		}
		if (selectSet.storyCheck.isChecked()) {
			LiuyaoUtil.showSettings=true;
		} else {
			LiuyaoUtil.showSettings=false;
		}
		if (selectSet.middleSizeRadio.isChecked()) {
			LiuyaoUtil.autoSave=true;
		} else {
			LiuyaoUtil.autoSave=false;
		}
		if (selectSet.yeziCheck.isChecked()) {
			LiuyaoUtil.duangua=true;
		} else {
			LiuyaoUtil.duangua=false;
		}
		if (selectSet.bigSizeRadio.isChecked()) {
			LiuyaoUtil.interpretMode=true;
		} else {
			LiuyaoUtil.interpretMode=false;
		}
		if (selectSet.whiteBackRadio.isChecked()) {
			LiuyaoUtil.showHints=true;
		} else {
			LiuyaoUtil.showHints=false;
		}
		if (selectSet.greenBackRadio.isChecked()) {
			LiuyaoUtil.printMode=true;
		} else {
			LiuyaoUtil.printMode=false;
		}
		if (selectSet.yellowBackRadio.isChecked()) {
			LiuyaoUtil.useLargeFont=true;
		} else {
			LiuyaoUtil.useLargeFont=false;
		}
		// These keys are what is stored; renaming one leaves earlier saved values under the old
		// key.
		selectSet.prefs=selectSet.getSharedPreferences("selectset",0);
		// Each put is committed on its own, synchronously, before the next.
		selectSet.prefs.edit().putBoolean("FujiaYezishi",LiuyaoUtil.duangua).commit();
		selectSet.prefs.edit().putBoolean("GushiXiantiao",LiuyaoUtil.showSettings).commit();
		selectSet.prefs.edit().putBoolean("FontSize",LiuyaoUtil.autoSave).commit();
		selectSet.prefs.edit().putBoolean("BigFontSize",LiuyaoUtil.interpretMode).commit();
		selectSet.prefs.edit().putBoolean("BigMoreFontSize",LiuyaoUtil.sortByTime).commit();
		selectSet.prefs.edit().putBoolean("WebBackWhite",LiuyaoUtil.showHints).commit();
		selectSet.prefs.edit().putBoolean("WebBackGreen",LiuyaoUtil.printMode).commit();
		selectSet.prefs.edit().putBoolean("WebBackYellow",LiuyaoUtil.useLargeFont).commit();
		// Runs after all commits, so the backup copies the values just saved.
		LiuyaoUtil.backupPrefsToProgData("selectset");
		selectSet.finish();//关闭本Activity
	}
	
}
