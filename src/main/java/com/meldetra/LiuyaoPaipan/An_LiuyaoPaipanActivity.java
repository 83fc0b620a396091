/*
 * Runs the main charting screen. It reads a person's name, gender, solar or lunar date and time,
 * location and casting method from the widgets, then writes them into static fields of shared
 * helper classes (ChartInput, AppInfo, ChartBuilder, LiuyaoUtil). From those it builds the HTML
 * header and hexagram text that other screens show. onCreate wires the widgets to listener objects
 * and copies preference XML files from external storage into the shared-preferences directory. It
 * then loads the trial count, check codes, expiry month, display options, saved records and last
 * location. Point totals arrive from AppConnect through getUpdatePoints and are posted to the
 * handler to relabel the ad button.
 */
package com.meldetra.LiuyaoPaipan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.Choices;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;
import com.meldetra.LiuyaoPaipan.text.TrialDate;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class An_LiuyaoPaipanActivity extends Activity implements UpdatePointsNotifier{
	
		private Button mainMenuButton;
		private Button baziButton;
		private EditText nameEdit;
		private Button saveButton;
		private Button okButton;
		private Button showListButton;
		private RadioButton maleRadio;
		private RadioButton femaleRadio;
		private RadioButton solarRadio;
		private RadioButton lunarRadio;
		private CheckBox leapMonthCheck;
		private Spinner categorySpinner;
		private Spinner yearSpinner;
		private Spinner monthSpinner;
		private Spinner daySpinner;
		private Spinner hourSpinner;
		private Spinner minuteSpinner;
		Spinner provinceSpinner;
		Spinner citySpinner;
		private Spinner methodSpinner;
		String yearText;
		String  monthText;
		String dayText;
		String hourText;
		String minuteText;
		public String methodText;
		/**
		 * Holds whichever adapter onCreate built last; onCreate reuses this one field for all
		 * seven spinners in turn, so after onCreate it refers to the method spinner's adapter, not
		 * a city list.
		 */
		ArrayAdapter cityAdapter;
		public String categoryText;
		public String selectedProvince;
		public String cityName;
		public String personName;
	
		SharedPreferences prefs;
		/**
		 * Built as a field initializer, so it receives the activity during construction, before
		 * onCreate. onCreate and increaseTrialCount use it to encode and decode stored preference
		 * strings and to generate the device code.
		 */
		LiuyaoUtil storage = new LiuyaoUtil(this);
		Button adButton;
		/**
		 * Text built in the points callbacks; getUpdatePointsFailed sets it without posting a
		 * refresh.
		 */
		String pointsText = "";
	    /**
	     * A no-argument Handler binds to the looper of the thread that constructs the activity, so
	     * runnables posted to it run on that thread.
	     */
	    final Handler handler = new Handler();
	    int selectionCount = 0;
	
	//根据程序包名读取，得到版本名
	public static String getAppVersion(Context context) {
	    // Stays empty when the package lookup fails, so callers get "" rather than null.
	    String appVersion = "";
	    try {
	        // Looks the version up by a fixed package name rather than context.getPackageName().
	        PackageInfo info = context.getPackageManager().getPackageInfo("com.meldetra.LiuyaoPaipan", 0);
	        appVersion = info.versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	        Log.e("msg", e.getMessage());
	    }
	    return appVersion;
	}
	

	//增加免费起卦次数
	final void increaseTrialCount() {
		// The stored value is encoded. After decoding, the characters at indexes 7 and 8 are
		// parsed as the counter. parseInt throws if they are not digits, and substring throws if
		// the decoded text is shorter than nine characters.
		prefs = getSharedPreferences("trytimesxml", 0);
		LiuyaoUtil.styleIndex = Integer.parseInt(storage.decode(prefs.getString("tms", storage.encode("65AB24201"))).substring(7, 9));
		// Caps the count at 12: a stored 11 becomes 12, and a stored 12 stays 12.
		if (LiuyaoUtil.styleIndex < 12) {LiuyaoUtil.styleIndex += 1;} 
		// Rebuilds the same seven-character prefix and appends AppInfo.encodeTryTimes of the new
		// count, so the next read finds the count again at indexes 7–8. commit() writes
		// synchronously before the two backup calls copy the file out.
		prefs.edit().putString("tms", storage.encode("65AB242" + com.meldetra.LiuyaoPaipan.text.AppInfo.encodeTryTimes(LiuyaoUtil.styleIndex))).commit();
		LiuyaoUtil.backupPrefsToProgData("trytimesxml");
		LiuyaoUtil.backupTryTimes();
	}
	
	final void applyStyleSettings() {
		// The three checks run in order and a later true flag overwrites an earlier one: if green
		// and yellow are both set, yellow wins. If none is set, backgroundColor keeps its previous
		// value.
		if (LiuyaoUtil.whiteBackground) {LiuyaoUtil.backgroundColor = "#FFFFFF";}
		if (LiuyaoUtil.greenBackground) {LiuyaoUtil.backgroundColor = "#D8FFD8";}
		if (LiuyaoUtil.yellowBackground) {LiuyaoUtil.backgroundColor = "#FFFFD0";}
		
		// bigFont is checked before hugeFont, so when both are true the big sizes (14pt/17pt) are
		// used. middleFont is not consulted here; with neither flag set the default is 12pt/15pt
		// with page size 3 and heading size 4.
		if (LiuyaoUtil.bigFont) {
			LiuyaoUtil.bodyFontSize = "14pt";
			LiuyaoUtil.titleFontSize = "17pt";
			LiuyaoUtil.pageFontSize = "4";
			LiuyaoUtil.headingFontSize = "5";
		} else if (LiuyaoUtil.hugeFont) {
			LiuyaoUtil.bodyFontSize = "17pt";
			LiuyaoUtil.titleFontSize = "19pt";
			LiuyaoUtil.pageFontSize = "5";
			LiuyaoUtil.headingFontSize = "6";
		} else {
			LiuyaoUtil.bodyFontSize = "12pt";
			LiuyaoUtil.titleFontSize = "15pt";
			LiuyaoUtil.pageFontSize = "3";
			LiuyaoUtil.headingFontSize = "4";
		} 
	}
	
    /**
     * 调用N多广告商提供的推荐列表，有积分赚
     */
	final void openOffers() {
		// Shows AppConnect's offer list for this activity.
		AppConnect.getInstance(this).showOffers(this);
    }
    
    final void spendPointsForChart() {
		// Charges 8 points per chart, matching the cost quoted in getPointsMessage. Passing this
		// as the notifier routes the new total back to getUpdatePoints.
		int paifaId = 8;
    	AppConnect.getInstance(this).spendPoints(paifaId,this);
    }
    
    //跳转到注册
	private void openRegister()  {
        Intent intent = new Intent();
        //通过本类到达指定的类，直接新建一个明确的intent就可以跳转了
        intent.setClass(this, activity_register.class);
        //用startActivity方法去跳转界面
        this.startActivity(intent);
	}
	
	//取得界面输入数据，暂存于变量，以保证后续操作不受界面变化影响
	final void readInputs() {
		//控件取值方法：  同样的方法也可以取得RadioButton 的文本内容
		personName = nameEdit.getText().toString();
		// An empty name falls back to a default label, so buildChartText never writes a blank name
		// into the header.
		if (personName.equals("")) {personName = "某人";}
		
		//读spinner的选中值，与读edittext不同
		yearText = yearSpinner.getSelectedItem().toString();
		monthText = monthSpinner.getSelectedItem().toString();
		dayText = daySpinner.getSelectedItem().toString();
		hourText = hourSpinner.getSelectedItem().toString();
		// These are the spinners' displayed strings; the hour, minute and date ones are passed to
		// parseInt below, which throws NumberFormatException if an item is not a plain integer.
		minuteText = minuteSpinner.getSelectedItem().toString();
		categoryText = categorySpinner.getSelectedItem().toString();
		methodText = methodSpinner.getSelectedItem().toString();
		
		//读Radio的值
		if (maleRadio.isChecked()) { com.meldetra.LiuyaoPaipan.text.AppInfo.gender = "男"; }
		if (femaleRadio.isChecked()) { com.meldetra.LiuyaoPaipan.text.AppInfo.gender =   "女"; }
		if (solarRadio.isChecked()) { AppInfo.yinYang = "阳"; }
		if (lunarRadio.isChecked()) { AppInfo.yinYang =  "阴"; }
		
		//读check box的选中状态
		if (leapMonthCheck.isChecked()) {AppInfo.leapFlag = "闰";} else {AppInfo.leapFlag = "否";}
		
		//如果用整型值，则需要转换成整型
		com.meldetra.LiuyaoPaipan.text.ChartInput.hour = Integer.parseInt(hourText);
		com.meldetra.LiuyaoPaipan.text.ChartInput.minute = Integer.parseInt(minuteText);
		
		//is this birth date solar or lunar?
		if (solarRadio.isChecked()) { 
			com.meldetra.LiuyaoPaipan.text.ChartInput.year = Integer.parseInt(yearText);
			com.meldetra.LiuyaoPaipan.text.ChartInput.month = Integer.parseInt(monthText);
			com.meldetra.LiuyaoPaipan.text.ChartInput.day = Integer.parseInt(dayText);
		}
		if (lunarRadio.isChecked()) { 
			AppInfo.lunarYear = Integer.parseInt(yearText);
			AppInfo.lunarMonth = Integer.parseInt(monthText);
			AppInfo.lunarDay = Integer.parseInt(dayText);
			
			// Converts the lunar date first; the check below then reads AppInfo.leapMonthValid as
			// this call left it.
			com.meldetra.LiuyaoPaipan.text.TrialDate.setLunarDate(AppInfo.lunarYear, AppInfo.lunarMonth, AppInfo.lunarDay);
			
			//是否选中闰月有效 leap month validity
			if (!AppInfo.leapMonthValid) {
				// When the flag is false the user is told, and the leap choice is reset to "否" so
				// later steps treat the month as non-leap.
				Toast.makeText(getApplicationContext(), "农历本月非闰月，不要选中农历闰月！" , Toast.LENGTH_SHORT).show();
				AppInfo.leapFlag = "否";
				AppInfo.leapMonthValid = false;
			}
		}
		
		// Each method string only sets its own ChartBuilder flag to true; readInputs never sets
		// any of these flags to false. changeMode is set to 1 only for the time, number and
		// lifelong methods; the others leave it as it was.
		if (methodText.equals("时间起卦")) {
			ChartBuilder.timeMethod = true;
			ChartBuilder.changeMode = 1;
		}
		if (methodText.equals("数字起卦")) {
			ChartBuilder.numberMethod = true;
			ChartBuilder.changeMode = 1;
		}
		if (methodText.equals("铜钱起卦")) {
			ChartBuilder.coinMethod = true;
		}
		if (methodText.equals("手选起卦")) {
			ChartBuilder.manualMethod = true;
		}
		if (methodText.equals("分秒起卦")) {
			ChartBuilder.minuteSecondMethod = true;			
		}
		if (methodText.equals("模拟起卦")) {
			ChartBuilder.simulatedMethod = true;
		}
		
		if (methodText.equals("随机起卦")) {
			ChartBuilder.randomMethod = true;
		}
		
		if (methodText.equals("起终身卦")) {
			ChartBuilder.lifelongMethod = true;
			ChartBuilder.changeMode = 1;
		}

		// The three checks that follow only show a dialog and mark leapMonthValid false;
		// readInputs still returns normally, so callers must look at that flag to detect bad
		// input.
		if (solarRadio.isChecked() && leapMonthCheck.isChecked()) { 
			AppInfo.leapMonthValid = false;
			new AlertDialog.Builder(this) 
			.setMessage("您选择了“公历”，不用再选择“农历闰月”了。")   
			.setPositiveButton("确定", null)   
            .show(); 
		}
	
		if (solarRadio.isChecked() && !com.meldetra.LiuyaoPaipan.text.TrialDate.isValidSolarDate(com.meldetra.LiuyaoPaipan.text.ChartInput.year, com.meldetra.LiuyaoPaipan.text.ChartInput.month, com.meldetra.LiuyaoPaipan.text.ChartInput.day)) { 
			AppInfo.leapMonthValid = false;
			new AlertDialog.Builder(this) 
			.setMessage("您选择的公历日期不对。")   
			.setPositiveButton("确定", null)   
            .show(); 
		}
		
		// A lunar day above 30 cannot exist, so day 31 from the spinner is flagged here. Solar
		// dates go through TrialDate.isValidSolarDate above instead.
		if (lunarRadio.isChecked() && AppInfo.lunarDay > 30) { 
			AppInfo.leapMonthValid = false;
			new AlertDialog.Builder(this) 
			.setMessage("您选择的农历日期不对。")   
			.setPositiveButton("确定", null)   
            .show(); 
		}
	}
	
	//同步SD卡与程序配置目录中的配置文件
	private void syncDataFiles() {
		// Does nothing without mounted external storage, so the shared-preferences files are then
		// left exactly as they are.
		if (LiuyaoUtil.isSdCardMounted()) {
			String str = LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir;
			File file00 = new File(str + "pcr.xml");
			File file000 = new File(str + "selectset.xml");
			File file0000 = new File(str + "baguadata.xml");
			File file00000 = new File(str + "trytimesxml" + ".xml");
			File file000000 = new File(str + "locale" + ".xml");
			File file00001 = new File(str + "odt.xml");
			str = LiuyaoUtil.sdCardRoot + LiuyaoUtil.webSystem07Dir;
			File file1111 = new File(str + "system.out");
			File file22222 = new File(str);
			
			//需要借此保证各级目录都存在
			File codeFileDir = new File(LiuyaoUtil.sdCardRoot + LiuyaoUtil.webBrowserDir);
			File codeFileDir2 = new File(LiuyaoUtil.sdCardRoot + LiuyaoUtil.webSystemDir);
			
			// mkdir creates one level only, so these three directories are made one after another
			// in this order; each call fails quietly if its parent is missing.
			if (!file22222.exists()) {
				codeFileDir.mkdir();
				codeFileDir2.mkdir();
				file22222.mkdir();
			} //创建目录步骤的代码

			//恢复免费起卦次数文件
			str = LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir;
			File nankerDirFile = new File(LiuyaoUtil.sdCardRoot + LiuyaoUtil.nanfangDir);
			File nfDataDirFile = new File(LiuyaoUtil.sdCardRoot + LiuyaoUtil.liuyaoDir);
			codeFileDir = new File(str);
			// The same one-level-at-a-time mkdir sequence is repeated for the program data
			// directory before any file is copied into it.
			if (!codeFileDir.exists()) {
				nankerDirFile.mkdir();
				nfDataDirFile.mkdir();
				codeFileDir.mkdir();
			} //创建目录步骤的代码
			// If the backup file exists, it replaces trytimesxml.xml in the program data
			// directory. The old copy is deleted first, and a failed copy leaves no file there.
			if (file1111.exists()) {
				if (file00000.exists()) {
					file00000.delete();
				}
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.webSystem07Dir + "system" + ".out", str + "trytimesxml" + ".xml"); 
				} catch (IOException e) {
				}
			} 
			
			// The six File objects below point at the live shared-preferences files that
			// getSharedPreferences reads in onCreate.
			codeFileDir2 = new File(LiuyaoUtil.sharedPrefsDir);		
			File file11 = new File(LiuyaoUtil.sharedPrefsDir + "pcr" + ".xml");
			File file111 = new File(LiuyaoUtil.sharedPrefsDir + "selectset" + ".xml");
			File file1111b = new File(LiuyaoUtil.sharedPrefsDir + "baguadata" + ".xml");
			File file11111 = new File(LiuyaoUtil.sharedPrefsDir + "trytimesxml" + ".xml");
			File file111111 = new File(LiuyaoUtil.sharedPrefsDir + "locale" + ".xml");
			File file11112 = new File(LiuyaoUtil.sharedPrefsDir + "odt" + ".xml");
			
			if (!codeFileDir2.exists()) {codeFileDir2.mkdir();}
			str = LiuyaoUtil.sdCardRoot + LiuyaoUtil.nfLiuyaoDir;
			// Seeds baguadata.xml from the other data directory only when the program data
			// directory lacks it. exists() checks the disk again each time, so the check at the
			// baguadata step below sees a file copied here.
			if (new File(str + "baguadata" + ".xml").exists() && !file0000.exists()) {
				try { 
					LiuyaoUtil.copyFile(str + "baguadata" + ".xml", LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "baguadata" + ".xml"); 
				} catch (IOException e) {
				}
			} 
			
			// Each copy runs only when the source exists and the destination does not, so an
			// existing preferences file is never overwritten. IOExceptions are swallowed, leaving
			// the destination missing after a failed copy.
			if (file00.exists() && !file11.exists()) {
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "pcr" + ".xml", LiuyaoUtil.sharedPrefsDir + "pcr" + ".xml"); 
				} catch (IOException e) {
				}
			} //复制pcr到shared目录的代码
			
			if (file000.exists() && !file111.exists()) {
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "selectset" + ".xml", LiuyaoUtil.sharedPrefsDir + "selectset" + ".xml"); 
				} catch (IOException e) {
				}
			} //复制到shared目录的代码
			
			if (file0000.exists() && !file1111b.exists()) {
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "baguadata" + ".xml", LiuyaoUtil.sharedPrefsDir + "baguadata" + ".xml"); 
				} catch (IOException e) {
				}
			} 
			
			// Reads the disk again, so a trytimesxml file restored from the backup above is
			// carried on into shared preferences in the same pass.
			if (file00000.exists() && !file11111.exists()) {
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "trytimesxml" + ".xml", LiuyaoUtil.sharedPrefsDir + "trytimesxml" + ".xml"); 
				} catch (IOException e) {
				}
			} 

			if (file000000.exists() && !file111111.exists()) {
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "locale" + ".xml", LiuyaoUtil.sharedPrefsDir + "locale" + ".xml"); 	
				} catch (IOException e) {
				}
			} 
			
			if (file00001.exists() && !file11112.exists()) {
				try { 
					LiuyaoUtil.copyFile(LiuyaoUtil.sdCardRoot + LiuyaoUtil.progDataDir + "odt" + ".xml", LiuyaoUtil.sharedPrefsDir + "odt" + ".xml"); 
				} catch (IOException e) {
				}
			} 
			
		}
	}
	
	//刷新积分按钮的显示：试用期已过且试用次数超过10次时显示积分
	private void refreshPointsLabel() {
		// Points replace the recommendation label only when the trial flag is off and the stored
		// count exceeds 10. For example, ready false with styleIndex 11 and counter 40 gives
		// "积分40"; styleIndex 10 still shows "精品推荐".
		if ((!LiuyaoUtil.ready) && (LiuyaoUtil.styleIndex > 10)) { 
			adButton.setText("积分" + LiuyaoUtil.counter); 
		} else {
			adButton.setText("精品推荐");
		}
	}
	
    //输出卦象信息
	public void buildChartText() {
		//初始化状态标志
		LiuyaoUtil.resetFlags();
		// resetFlags runs first so only the chart-display flag is set when the output screen reads
		// them.
		LiuyaoUtil.showChart = true;
		//得到用于排盘的内部数据：
		//出生地点字符串，形如“河北正定”，是用户输入的“省份”和“城市”数据的直接拼接
		com.meldetra.LiuyaoPaipan.text.ChartInput.location = selectedProvince + cityName;
		if (selectedProvince.equals("未知地")) {
			com.meldetra.LiuyaoPaipan.text.ChartInput.unknownLocation = true;
		} else {
			com.meldetra.LiuyaoPaipan.text.ChartInput.unknownLocation = false;
		}
		
		// Must run before the AppInfo.solar* fields below are read, since those fields are the
		// converted time used for every later calculation.
		com.meldetra.LiuyaoPaipan.text.ChartInput.computeSolarTime();
		
		// Both output strings are cleared so repeated charts do not add to the previous text.
		AppInfo.outputText = "";
		AppInfo.headerText = "";
	
		//用转换后的数据输出预测结果
		com.meldetra.LiuyaoPaipan.text.TrialDate.setSolarDateTime(com.meldetra.LiuyaoPaipan.text.AppInfo.solarYear, com.meldetra.LiuyaoPaipan.text.AppInfo.solarMonth, com.meldetra.LiuyaoPaipan.text.AppInfo.solarDay, com.meldetra.LiuyaoPaipan.text.AppInfo.solarHour, com.meldetra.LiuyaoPaipan.text.AppInfo.solarMinute);
		com.meldetra.LiuyaoPaipan.text.AppInfo.computeFourPillars(com.meldetra.LiuyaoPaipan.text.AppInfo.solarYear, com.meldetra.LiuyaoPaipan.text.AppInfo.solarMonth, com.meldetra.LiuyaoPaipan.text.AppInfo.solarDay, com.meldetra.LiuyaoPaipan.text.AppInfo.solarHour);
		com.meldetra.LiuyaoPaipan.text.AppInfo.computeHourPillar(com.meldetra.LiuyaoPaipan.text.AppInfo.solarHour);
		com.meldetra.LiuyaoPaipan.text.AppInfo.computeLunarCalendar();
		// A leap flag sets the marker. A "否" flag clears it only when it is not already "闰", so a
		// marker already set to "闰" before this point survives.
		if (AppInfo.leapFlag.equals("闰")) { 
			TrialDate.leapMarker = "闰";
		}
		if (AppInfo.leapFlag.equals("否") && !TrialDate.leapMarker.equals("闰")) { 
			TrialDate.leapMarker = "";
		}
		com.meldetra.LiuyaoPaipan.text.AppInfo.computeDetails();

		AppInfo.headerText = personName + "(" + AppInfo.gender + ")";
		// The short form prints only the entered clock time. The long form adds the place,
		// longitude/latitude and the true solar time from AppInfo.solar*.
		if (com.meldetra.LiuyaoPaipan.text.ChartInput.unknownLocation) {
			AppInfo.headerText += " 地区：未知" + "<br>" + "北京时间：" + com.meldetra.LiuyaoPaipan.text.ChartInput.year + "年" + com.meldetra.LiuyaoPaipan.text.ChartInput.month + "月" + com.meldetra.LiuyaoPaipan.text.ChartInput.day + "日" + com.meldetra.LiuyaoPaipan.text.ChartInput.hour + "时" + com.meldetra.LiuyaoPaipan.text.ChartInput.minute + "分" + "<br>";
		} else {
			AppInfo.headerText += " 地区：" + com.meldetra.LiuyaoPaipan.text.ChartInput.location + "　" + "<br>" +
					"经度：" + com.meldetra.LiuyaoPaipan.text.ChartInput.longitude + " 纬度：" + com.meldetra.LiuyaoPaipan.text.ChartInput.latitude + "<br>" +
					"北京时间：" + com.meldetra.LiuyaoPaipan.text.ChartInput.year + "年" + com.meldetra.LiuyaoPaipan.text.ChartInput.month + "月" + com.meldetra.LiuyaoPaipan.text.ChartInput.day + "日" + com.meldetra.LiuyaoPaipan.text.ChartInput.hour + "时" + com.meldetra.LiuyaoPaipan.text.ChartInput.minute + "分" + "<br>" +
					"真太阳时：" + com.meldetra.LiuyaoPaipan.text.AppInfo.solarYear + "年" + com.meldetra.LiuyaoPaipan.text.AppInfo.solarMonth + "月" + com.meldetra.LiuyaoPaipan.text.AppInfo.solarDay + "日" + com.meldetra.LiuyaoPaipan.text.AppInfo.solarHour + "时" + com.meldetra.LiuyaoPaipan.text.AppInfo.solarMinute + "分" + "<br>";
		}
					// monthNames and dayNames are indexed directly by the lunar month and day, so
					// values outside their arrays throw. The red block prints pillarChars 1, 3, 5
					// and 7 on the first row and 2, 4, 6 and 8 under them, and pillarChars[8] also
					// labels the lunar hour. The lookups after it use pillarStrings[3] and the
					// third-column characters pillarChars[5] and [6].
					AppInfo.headerText += "农历：" + AppInfo.lunarYear + "年" + TrialDate.leapMarker + AppInfo.monthNames[AppInfo.lunarMonth] + "月" + AppInfo.dayNames[AppInfo.lunarDay] + "日" + AppInfo.pillarChars[8] + "时" + "<br>"
					+ "<font color='red'><b>" + "　" + AppInfo.pillarChars[1] + "　" + "　" + AppInfo.pillarChars[3] + "　" + "　" + AppInfo.pillarChars[5] + "　" + "　" + AppInfo.pillarChars[7] + "　" + "<br>" + "　" + AppInfo.pillarChars[2] + "　" + "　" + AppInfo.pillarChars[4] + "　" + "　" + AppInfo.pillarChars[6] + "　" + "　" + AppInfo.pillarChars[8] + "　" + "</b></font>"
					+ "<font color='blue'>日空:"
					+ com.meldetra.LiuyaoPaipan.text.GanZhiMapper.xunByIndex(AppInfo.pillarStrings[3])
					+ "</font>" + "<br>"
					+ "日禄-" + com.meldetra.LiuyaoPaipan.text.GanZhiMapper.prosperityBranch(AppInfo.pillarChars[5])
					+ " 驿马-" + com.meldetra.LiuyaoPaipan.text.GanZhiMapper.travelHorseBranch(AppInfo.pillarChars[6])
					+ " 桃花-" + com.meldetra.LiuyaoPaipan.text.GanZhiMapper.peachBlossomBranch(AppInfo.pillarChars[6])
					+ " 贵人-" + com.meldetra.LiuyaoPaipan.text.GanZhiMapper.noblemanBranches(AppInfo.pillarChars[5])
					+ "<br>";

	}
	
    //显示积分事项
    public void showPointsInfo(String pointsInfo) {
		// The dialog has only a close button, so it is purely informational.
		new AlertDialog.Builder(this) 
		.setMessage(pointsInfo)   
		.setTitle("积分事项")  
		.setNegativeButton("关闭", null) 
        .show(); 
    }
    
    /**
     * Has a side effect: when expired it also turns LiuyaoUtil.ready off, so the caller's own
     * assignment is not required.
     */
    public boolean isTrialExpired(int year, int month ) {
		boolean isTrialExpired = true;
		Calendar.getInstance(); 
		// The cutoff is the first day of the given month. The current time strictly after that
		// calendar counts as expired; anything earlier or equal returns false.
		Calendar trialCal = com.meldetra.LiuyaoPaipan.text.TrialDate.getTrialCalendar(year, month, 1);
		Calendar nowCal = Calendar.getInstance();
		Date dt = new Date();
		nowCal.setTime(dt);
		if (nowCal.after(trialCal)) {
			LiuyaoUtil.ready = false;
		} else {
			isTrialExpired = false;
		}
		return isTrialExpired;
    }
	
    //显示起卦细节
		public void buildDetailText() {
			
			// Rebuilt from empty on every call, starting with ChartBuilder's HTML and adding the
			// number or minute/second used when those methods are flagged.
			AppInfo.chartText = "";
    		
    		ChartBuilder.buildHtmlOutput();
			AppInfo.chartText += ChartBuilder.chartHtml;
			if (ChartBuilder.numberMethod) {AppInfo.chartText += "起卦数字：" + com.meldetra.LiuyaoPaipan.text.ChartBuilder.castDigits + "<br>";}
			if (ChartBuilder.minuteSecondMethod) {AppInfo.chartText += "起卦分秒：" + com.meldetra.LiuyaoPaipan.text.ChartBuilder.castMinute + "分" + com.meldetra.LiuyaoPaipan.text.ChartBuilder.castSecond + "秒" + "<br>";}
			
			//卦象显示
			String[] symbolArray = new String[7];
			// setLineSymbols refills the shared lineSymbols[1..3] for one trigram, so each result
			// is copied out before the next call overwrites it. The upper trigram fills rows 4–6
			// and the lower fills rows 1–3.
			ChartBuilder.setLineSymbols(ChartBuilder.upperTrigram);
			symbolArray[6] = ChartBuilder.lineSymbols[3];
			symbolArray[5] = ChartBuilder.lineSymbols[2];
			symbolArray[4] = ChartBuilder.lineSymbols[1];
			ChartBuilder.setLineSymbols(ChartBuilder.lowerTrigram);
			symbolArray[3] = ChartBuilder.lineSymbols[3];
			symbolArray[2] = ChartBuilder.lineSymbols[2];
			symbolArray[1] = ChartBuilder.lineSymbols[1];

			String[] symbolArrayB = new String[7];
			symbolArrayB[0] = "";
			symbolArrayB[1] = "";
			symbolArrayB[2] = "";
			symbolArrayB[3] = "";
			symbolArrayB[4] = "";
			symbolArrayB[5] = "";
			symbolArrayB[6] = "";
			
			//有第二组上下卦时，并列显示在右侧
			if (ChartBuilder.changedUpperTrigram.length() > 0) {
			ChartBuilder.setLineSymbols(ChartBuilder.changedUpperTrigram);
			symbolArray[6] = symbolArray[6] + "　　　" + ChartBuilder.lineSymbols[3];
			symbolArray[5] = symbolArray[5] + "　　　" + ChartBuilder.lineSymbols[2];
			symbolArray[4] = symbolArray[4] + "　　　" + ChartBuilder.lineSymbols[1];
			ChartBuilder.setLineSymbols(ChartBuilder.changedLowerTrigram);
			symbolArray[3] = symbolArray[3] + "　　　" + ChartBuilder.lineSymbols[3];
			symbolArray[2] = symbolArray[2] + "　　　" + ChartBuilder.lineSymbols[2];
			symbolArray[1] = symbolArray[1] + "　　　" + ChartBuilder.lineSymbols[1];
			}
			
			// Rows are printed from 6 down to 1 so the top line appears first.
			AppInfo.chartText += "<font size='4'>" + symbolArray[6] + "<br>" + symbolArray[5] + "<br>" + symbolArray[4] + "<br>" 
					+ symbolArray[3] + "<br>" + symbolArray[2] + "<br>" + symbolArray[1]
					+ "</font>"+ "<br>";
		
		}
		
		/**
		 * Returns the cached counter that getUpdatePoints last stored; it does not query
		 * AppConnect.
		 */
		public int getPoints2() {
			return LiuyaoUtil.counter;
		}
		
		public String getPointsMessage() {
			LiuyaoUtil.counter = getPoints2();
			String str = "";
			// 8 is the per-chart cost: a counter of 7 gets the "not enough points" help text,
			// while 8 or more gets the short cost notice.
			if (LiuyaoUtil.counter < 8) {
				str =	"剩余积分：" + Integer.toString(LiuyaoUtil.counter) + " 分。 您的积分不足。10次试用期过后，如果没有注册，还想继续免费使用软件，可点击程序主页面右下角的“积分X”按钮，通过下载安装应用，免费获取一定积分。您也可以付费注册本软件，无需通过积分方式使用。点击程序主页面左下角“菜单”里的帮助，查看如何注册。注册后，不会再有积分事项显示。";
			} else {
				str =	"剩余积分：" + Integer.toString(LiuyaoUtil.counter) + " 分。 每次点击“起卦”，会消费积分 8 分。";
			}
			return str;
		}
		
	     // 监听积分变化的实现方法
	    @Override
	    public void getUpdatePoints(String currencyName, int pointTotal) {

	    	// The counter is stored at once, but the button is relabelled through the handler so
	    	// the view update runs on the handler's thread.
	    	LiuyaoUtil.counter = pointTotal;
	        pointsText = "积分" + pointTotal;
	        handler.post(pointsRefresher);
	    }
	 
	    // 监听积分变化的调用方法
	    @Override
	    public void getUpdatePointsFailed(String error) {
	        // On failure only the text changes; the counter keeps its last value and no refresh is
	        // posted.
	        pointsText = "积分0";
	    }

	
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState); 
		Window window = getWindow();
		// requestFeature has to be called before setContentView, and setFeatureDrawableResource
		// only after it, so these three calls must keep this order.
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		//初始化万普AppConnect
		AppConnect.getInstance(this);
       setContentView(R.layout.main);
       window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.paigua_l);
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
       
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	
       //免费试用期过后，自动禁用关键功能
       if (isTrialExpired(2018,3)) {
    	   new AlertDialog.Builder(this) 
		      .setMessage("本程序已有升级版，可在示例程序网站升级更新：www.yiapp.example。或点击菜单里的帮助，在帮助文档的最下面可找到下载位置。")
		      .setPositiveButton("确定", null) 
		      .show(); 
    	   LiuyaoUtil.ready = false;
       }

       //程序版本
       LiuyaoUtil.sharedKey = getAppVersion(getApplicationContext());
       
       //初始化日期类，供全局使用
       new com.meldetra.LiuyaoPaipan.text.TrialDate();
   	   // Both objects are discarded, so only their constructors' effects matter.
   	   new com.meldetra.LiuyaoPaipan.text.ChartInput();
       
   	   //本机设备号extraId
   	   LiuyaoUtil.extraId = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID); 
   	 
   	   //生成设备识别码
   	   storage.generateDeviceCode();
       
       //获取界面上的控件
       mainMenuButton = (Button) findViewById(R.id.but_main_menu);
       baziButton = (Button) findViewById(R.id.but_bazi_jiaf_dushu);
       adButton = (Button) findViewById(R.id.but_rewardless_applist);
       nameEdit = (EditText) findViewById(R.id.edt_bagua_name);
       okButton = (Button) findViewById(R.id.but_bagua_Ok);
       saveButton = (Button) findViewById(R.id.but_bagua_save);
       showListButton = (Button) findViewById(R.id.but_bagua_showlist);
       maleRadio = (RadioButton) findViewById(R.id.rbt_bagua_male);
       femaleRadio = (RadioButton) findViewById(R.id.rbt_bagua_female);
       solarRadio = (RadioButton) findViewById(R.id.rbt_bagua_gongli);
       lunarRadio = (RadioButton) findViewById(R.id.rbt_bagua_nongli);
       leapMonthCheck = (CheckBox) findViewById(R.id.chkb_bagua_runyue);
       categorySpinner = (Spinner) findViewById(R.id.spin_bagua_category);
       yearSpinner = (Spinner) findViewById(R.id.spin_bagua_year);
       monthSpinner = (Spinner) findViewById(R.id.spin_bagua_month);
       daySpinner = (Spinner) findViewById(R.id.spin_bagua_day);
       hourSpinner = (Spinner) findViewById(R.id.spin_bagua_hour);
       minuteSpinner = (Spinner) findViewById(R.id.spin_bagua_minute);
       provinceSpinner = (Spinner) findViewById(R.id.spin_bagua_province);
       citySpinner = (Spinner) findViewById(R.id.spin_bagua_citycounty);
       methodSpinner = (Spinner) findViewById(R.id.spin_bagua_qiguafangshi);
	
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, com.meldetra.LiuyaoPaipan.text.Choices.years);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       yearSpinner.setAdapter(cityAdapter);
       yearSpinner.setOnItemSelectedListener(new YearSpinnerListener(this));
       //年份数组从1882年开始
       yearSpinner.setSelection(com.meldetra.LiuyaoPaipan.text.TrialDate.defaultYear - 1882);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, com.meldetra.LiuyaoPaipan.text.Choices.months);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       monthSpinner.setAdapter(cityAdapter);
       monthSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this));
       monthSpinner.setSelection(com.meldetra.LiuyaoPaipan.text.TrialDate.defaultMonth - 1);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Choices.days);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       daySpinner.setAdapter(cityAdapter);
       daySpinner.setOnItemSelectedListener(new DaySpinnerListener(this));
       daySpinner.setSelection(com.meldetra.LiuyaoPaipan.text.TrialDate.defaultDay - 1);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Choices.hours);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       hourSpinner.setAdapter(cityAdapter);
       hourSpinner.setOnItemSelectedListener(new HourSpinnerListener(this));
       hourSpinner.setSelection(com.meldetra.LiuyaoPaipan.text.TrialDate.defaultHour);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Choices.minutes);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       minuteSpinner.setAdapter(cityAdapter);
       minuteSpinner.setOnItemSelectedListener(new MinuteSpinnerListener(this));
       minuteSpinner.setSelection(com.meldetra.LiuyaoPaipan.text.TrialDate.defaultMinute);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Choices.categories);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       categorySpinner.setAdapter(cityAdapter);
       categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this)); 
       categorySpinner.setSelection(0);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Choices.provinces);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       provinceSpinner.setAdapter(cityAdapter);
       provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener2(this)); 
       provinceSpinner.setSelection(0);
       cityAdapter  = new ArrayAdapter(this, android.R.layout.simple_spinner_item, com.meldetra.LiuyaoPaipan.text.Choices.divinationMethods);
       cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       methodSpinner.setAdapter(cityAdapter);
       methodSpinner.setOnItemSelectedListener(new MethodSpinnerListener(this)); 
       methodSpinner.setSelection(0);
       
       //给按钮加事件
       mainMenuButton.setOnClickListener(new SpaceToggleClickListener(this));
       baziButton.setOnClickListener(new DushuListClickListener(this));
       adButton.setOnClickListener(new ActionClickListener(this));
       okButton.setOnClickListener(new ShowResultClickListener(this));
       saveButton.setOnClickListener(new SaveRecordClickListener(this));
       showListButton.setOnClickListener(new OpenBaguaListClickListener(this));
       
       //文件同步
       syncDataFiles();
		
		// Runs only after syncDataFiles, so any files it restored are what these preferences load
		// from. The trial count is read the same way as in increaseTrialCount, without
		// incrementing it.
		prefs = getSharedPreferences("trytimesxml", 0);
		LiuyaoUtil.styleIndex = Integer.parseInt(storage.decode(prefs.getString("tms", storage.encode("65AB24201"))).substring(7, 9));
		
		prefs = getSharedPreferences("pcr", 0);
		String acc = storage.decode(prefs.getString("acc", storage.encode("12345678")));
		String bcc = storage.decode(prefs.getString("bcc", storage.encode("1234567D-01143")));
		// substring(length-7, length-6) is the single character seven from the end. For the
		// default "1234567D-01143" (14 characters) that is index 7, 'D'. Both lastCode and bcc
		// must be at least seven characters long or substring throws.
		if (LiuyaoUtil.lastCode.substring(LiuyaoUtil.lastCode.length() - 7, LiuyaoUtil.lastCode.length() - 6).equals("D") && bcc.substring(bcc.length() - 7, bcc.length() - 6).equals("D")) {
			if (com.meldetra.LiuyaoPaipan.text.CheckCodeVerifier.verify(bcc.substring(0, 13), acc)) { LiuyaoUtil.lastCode = bcc; }  
		}
		if (!com.meldetra.LiuyaoPaipan.text.CheckCodeVerifier.verify(bcc, acc)) { com.meldetra.LiuyaoPaipan.text.CheckCodeVerifier.verify(LiuyaoUtil.lastCode.substring(0, 13), acc); }
		LiuyaoUtil.lastResult = "a@^*(^*ga$(&%io";
	
		//初始化试用截止期，以备程序过期停止使用
		String tyText = storage.decode(prefs.getString("ty", storage.encode("2030")));
		String tmText = storage.decode(prefs.getString("tm", storage.encode("01")));
		int ty = 2013;
		int tm = 1;
		try {
			ty = Integer.parseInt(tyText);
			tm = Integer.parseInt(tmText);
		} catch (Exception e) {
		}
		if (ty < 2013 || ty > 2030) {ty = 2015;};
		if (tm < 1 || tm > 12) {ty = 1;};
		
		File trytimesxmlFile = new File(LiuyaoUtil.sharedPrefsDir + "odt" + ".xml");
		// The mere presence of odt.xml in shared preferences disables charting, whatever its
		// contents.
		if (trytimesxmlFile.exists()) {
			Toast.makeText(getApplicationContext(),"本程序使用期已过，请与示例工作室联系，手机：12300000000",1).show();
			LiuyaoUtil.ready = false;
		}
		
		// Past the stored expiry month, a marker is written to the odt preferences and backed up,
		// so later launches are caught by the file check above even without this date test.
		if (isTrialExpired(ty,tm)) {
			prefs = getSharedPreferences("odt", 0);
			prefs.edit().putString("hgfo", "aslkdjf932oirkjd").commit();
			LiuyaoUtil.backupPrefsToProgData("odt");
			Toast.makeText(getApplicationContext(),"本程序使用期已过，请与示例工作室联系，手机：12300000000",1).show();
			LiuyaoUtil.ready = false;
		}
		
		//显示偏好设置，供排盘用
		prefs = getSharedPreferences("selectset", MODE_PRIVATE);
		// Missing keys fall back to the defaults given here: big font and green background on, the
		// rest off.
		LiuyaoUtil.distinguishZiHours = prefs.getBoolean("FujiaYezishi", false);
		LiuyaoUtil.oldStyleLines = prefs.getBoolean("GushiXiantiao", false);
		LiuyaoUtil.middleFont = prefs.getBoolean("FontSize", false);
		LiuyaoUtil.bigFont = prefs.getBoolean("BigFontSize", true);
		LiuyaoUtil.hugeFont = prefs.getBoolean("BigMoreFontSize", false);
		LiuyaoUtil.whiteBackground = prefs.getBoolean("WebBackWhite", false);
		LiuyaoUtil.greenBackground = prefs.getBoolean("WebBackGreen", true);//这里的true只是默认取值，没太大关系
		LiuyaoUtil.yellowBackground = prefs.getBoolean("WebBackYellow", false);
		applyStyleSettings();
		
		//排盘记录清单偏好设置
		prefs = getSharedPreferences("baguadata", MODE_PRIVATE);
		//读记录清单
		LiuyaoUtil.recordCount = prefs.getInt("lastID", 0);
		// Keys "0" to lastID-1 are read into savedCases, so the array must have room for lastID
		// entries or the loop throws. Missing keys give "".
		if (LiuyaoUtil.recordCount > 0) {
			for (int i = 0; i < LiuyaoUtil.recordCount; i++) {
				String key = String.valueOf(i);
				LiuyaoUtil.savedCases[i] = prefs.getString(key, "");
			}
		}
		applyStyleSettings();
		// The old-style option indents with a full-width space; otherwise two HTML non-breaking
		// spaces are used.
		if (LiuyaoUtil.oldStyleLines) {
			LiuyaoUtil.indentSpaces = "　";
		} else {
			LiuyaoUtil.indentSpaces = "&nbsp;&nbsp;";		
		}
	
		//地区偏好设置
		prefs = getSharedPreferences("locale", MODE_PRIVATE);
		// Positions are stored as strings and parsed with Integer.valueOf, which throws on
		// non-numeric text. The city position is kept in LiuyaoUtil.mode.
		LiuyaoUtil.provincePosition = Integer.valueOf(prefs.getString("intprovincePosition","0"));
		LiuyaoUtil.mode = Integer.valueOf(prefs.getString("intcityPosition", "0"));
		selectedProvince = prefs.getString("strprovincePosition","未知地");
		cityName = prefs.getString("strcityPosition","未知地");
		// Positions outside 0–34 fall back to 0, keeping setSelection within the province list.
		if (LiuyaoUtil.provincePosition < 0 || LiuyaoUtil.provincePosition >= 35 ) {
			LiuyaoUtil.provincePosition = 0;
			}
		provinceSpinner.setSelection(LiuyaoUtil.provincePosition);
		// Sets the ad button's label from the trial state read above; onResume then asks for the
		// real point total.
		refreshPointsLabel();
    }
	
	   //初始化菜单选择
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Item IDs Menu.FIRST+1 to +5 must match the cases in onOptionsItemSelected.
			menu.add(1, Menu.FIRST+1, 1, R.string.menu_help).setIcon(R.drawable.help24);
			menu.add(Menu.NONE, Menu.FIRST+2, 2, R.string.menu_register).setIcon(R.drawable.register24);
			menu.add(Menu.NONE, Menu.FIRST+3, 3, R.string.menu_select).setIcon(R.drawable.check24);
			menu.add(Menu.NONE, Menu.FIRST+4, 4, R.string.shareOrFeedback).setIcon(R.drawable.share24);
			menu.add(Menu.NONE, Menu.FIRST+5, 5, R.string.menu_exit).setShortcut('6', 'e').setIcon(R.drawable.exit24);
			 return true;
		}
		
		@Override
		protected void onDestroy() {
			//释放万普AppConnect资源
			AppConnect.getInstance(this).close();  
			super.onDestroy();
			System.exit( 0 );	
		}
		
	   //菜单选择实现
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) { 
			case Menu.FIRST+1:
				// Clears the shared flags and sets only the help flag, so the web view shows help
				// instead of a chart.
				LiuyaoUtil.resetFlags();
				LiuyaoUtil.showHelp = true;
		       	Intent i = new Intent();
    	       	i.setClass(this, webshow.class);
    	       	startActivity(i);
				break;
			case Menu.FIRST+2:
				openRegister();
				break;
			case Menu.FIRST+3:
		    	Intent i2 = new Intent();
		    	i2.setClass(this, SelectSet.class);
		    	startActivity(i2);
				break;
			case Menu.FIRST+4:
		    	Intent i5 = new Intent();
		    	i5.setClass(this, ShareOrFeedback.class);
		    	startActivity(i5);
				break;			
			case Menu.FIRST+5:	
				// finish() leads to onDestroy, which exits the process.
				finish();
				break;
			}
			return false;
		}

		
		//处理onKeyDown的事件，把返回键截获过来，适当处理，再交给手机系统去处理
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {				
			boolean result = false;
			// Back is consumed and only leaves after the user confirms. The negative button does
			// nothing, so the dialog just closes and the screen stays.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				new AlertDialog.Builder(this) 
				.setIcon(R.drawable.paigua_l)   
	     	    .setTitle(R.string.app_name)
				.setMessage(R.string.app_exitOrNo)     
				.setNegativeButton(R.string.app_exitNo, new DialogInterface.OnClickListener() {   
					@Override
					public void onClick(DialogInterface dialog, int which) {
					} 
				}) 
				.setPositiveButton(R.string.app_exitYes, new DialogInterface.OnClickListener() {   
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
		        .show();
				result = true;               				
			} else {
				// Every other key goes to the default handling.
				result = super.onKeyDown(keyCode, event);
			}
			return result;
		}

		@Override
		protected void onResume() {
			//查询当前积分
			AppConnect.getInstance(this).getPoints(this);
			super.onResume();
		}

		//菜单事件
		@Override
		    public void openOptionsMenu () {
		        // Only calls the superclass; nothing is added here.
		        super.openOptionsMenu();
		    }

	    /**
	     * Posted by getUpdatePoints so that refreshPointsLabel runs on the handler's thread.
	     */
	    final Runnable pointsRefresher = new Runnable() {
	        public void run() {
	        	refreshPointsLabel();
	        }

	    };

}
