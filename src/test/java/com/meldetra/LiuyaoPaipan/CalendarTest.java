/*
 * Checks the calendar header in two ways. cast drives the real main screen through Robolectric,
 * then reads AppInfo.headerText and the Intent that was started. pillars calls the TrialDate and
 * AppInfo static methods directly. These classes keep their inputs and results in static fields
 * that stay alive across tests, so newUser resets them before each test, and each test sets fields
 * such as ChartInput's or distinguishZiHours before it calls a compute method.
 */
package com.meldetra.LiuyaoPaipan;

import static com.meldetra.LiuyaoPaipan.PlacesTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.meldetra.LiuyaoPaipan.text.AppInfo;
import com.meldetra.LiuyaoPaipan.text.ChartBuilder;
import com.meldetra.LiuyaoPaipan.text.ChartInput;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;
import com.meldetra.LiuyaoPaipan.text.TrialDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 页眉的历法：四柱（立春、十二节、夜子时）、农历与闰月、公历日期校验、真太阳时。 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
	/**
	 * Built lazily by the first cast in a test and then reused, so a second cast in the same test
	 * starts from the widget state the first one left.
	 */
	private An_LiuyaoPaipanActivity main;

	@Before
	public void newUser() {
		// Clearing this preferences file gives every test a fresh count, so casts made by earlier
		// tests do not carry over. CastingTest shows that an eleventh cast is refused.
		RuntimeEnvironment.getApplication().getSharedPreferences("trytimesxml", 0).edit().clear().commit();
		LiuyaoUtil.styleIndex = 1;
		LiuyaoUtil.counter = 0;
		LiuyaoUtil.mode = 0;
		LiuyaoUtil.provincePosition = 0;
		LiuyaoUtil.distinguishZiHours = false;
		AppInfo.headerText = "";
		ChartBuilder.resetState();
	}

	/** 时间起卦、未知地，按下起卦；返回启动的页面（没有则为 null）。 */
	private Intent cast(boolean lunar, boolean leap, String y, String m, String d) {
		if (main == null) {
			// setup() takes the activity through create, start and resume, so its spinners are
			// filled before pick runs.
			main = Robolectric.buildActivity(An_LiuyaoPaipanActivity.class).setup().get();
			((EditText) main.findViewById(R.id.edt_bagua_name)).setText("张三");
		}
		// pick selects an item by its text and fails the test if no item has that text.
		pick(main, R.id.spin_bagua_province, "未知地");
		((RadioButton) main.findViewById(lunar ? R.id.rbt_bagua_nongli : R.id.rbt_bagua_gongli)).setChecked(true);
		((CheckBox) main.findViewById(R.id.chkb_bagua_runyue)).setChecked(leap);
		pick(main, R.id.spin_bagua_year, y);
		pick(main, R.id.spin_bagua_month, m);
		pick(main, R.id.spin_bagua_day, d);
		pick(main, R.id.spin_bagua_hour, "12");
		pick(main, R.id.spin_bagua_minute, "0");
		pick(main, R.id.spin_bagua_qiguafangshi, "时间起卦");
		main.findViewById(R.id.but_bagua_Ok).performClick();
		// Idling the main looper runs the work posted by the click before the test reads which
		// activity was started.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric removes the Intent from its queue when it returns it, and returns null when
		// nothing was started. So a refused cast yields null.
		return shadowOf(main).getNextStartedActivity();
	}

	private static String pillars(int y, int m, int d, int h, int min) {
		// The solar date is set first, then the pillars are computed, then the details.
		// pillarStrings[1] to [4] are read as the year, month, day and hour pillars.
		TrialDate.setSolarDateTime(y, m, d, h, min);
		AppInfo.computeFourPillars(y, m, d, h);
		AppInfo.computeDetails();
		return AppInfo.pillarStrings[1] + " " + AppInfo.pillarStrings[2] + " " + AppInfo.pillarStrings[3] + " " + AppInfo.pillarStrings[4];
	}

	@Test
	public void solarDateGivesLunarDatePillarsAndDaySigns() {
		Intent page = cast(false, false, "2024", "2", "10");
		assertEquals(webshow.class.getName(), page.getComponent().getClassName());
		String header = AppInfo.headerText;
		// Example: solar 2024-02-10 at noon is lunar 正月初一, with pillars 甲辰 year, 丙寅 month, 甲辰 day
		// and 庚午 hour.
		assertTrue(header, header.startsWith("张三(男) 地区：未知<br>北京时间：2024年2月10日12时0分<br>农历：2024年正月初一日午时<br>"));
		assertTrue(header, header.contains("　甲　　丙　　甲　　庚　<br>　辰　　寅　　辰　　午　"));
		assertTrue(header, header.contains("日空:寅卯</font><br>日禄-寅 驿马-寅 桃花-酉 贵人-丑未<br>"));
		assertTrue(AppInfo.appTitle.startsWith(header));
	}

	@Test
	public void lunarLeapMonthIsConvertedOnlyWhereTheYearHasIt() {
		// Example: lunar leap second month, day 10, of 2023 converts to solar 2023-03-31.
		Intent page = cast(true, true, "2023", "2", "10");
		assertEquals(webshow.class.getName(), page.getComponent().getClassName());
		String header = AppInfo.headerText;
		assertTrue(header, header.contains("北京时间：2023年3月31日12时0分<br>农历：2023年闰二月初十日午时"));
		assertEquals("癸卯乙卯戊子戊午", AppInfo.pillarStrings[1] + AppInfo.pillarStrings[2] + AppInfo.pillarStrings[3] + AppInfo.pillarStrings[4]);

		// 2024 年无闰二月：提示，不排盘
		assertNull(cast(true, true, "2024", "2", "10"));
		assertEquals("农历本月非闰月，不要选中农历闰月！", ShadowToast.getTextOfLatestToast());

		// 农历年以正月为首：2023 年腊月在公历 2024 年
		AppInfo.leapFlag = "否";
		AppInfo.leapMonthValid = true;
		TrialDate.setLunarDate(2023, 12, 1);
		assertEquals("2024-1-11", ChartInput.year + "-" + ChartInput.month + "-" + ChartInput.day);
		assertTrue(AppInfo.leapMonthValid);
	}

	@Test
	public void impossibleSolarDateIsRefused() {
		// 2023 is not a leap year, so 2 February 30 is refused with a dialog and no page is
		// started.
		assertNull(cast(false, false, "2023", "2", "30"));
		assertEquals("您选择的公历日期不对。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// 2024 is a leap year, so 29 February is valid. April has only 30 days.
		assertTrue(TrialDate.isValidSolarDate(2024, 2, 29));
		assertFalse(TrialDate.isValidSolarDate(2023, 4, 31));
	}

	@Test
	public void yearTurnsAtLichunAndMonthAtEachJie() {
		// 立春 2024-02-04 16:27
		assertEquals("癸卯 乙丑 戊戌 庚申", pillars(2024, 2, 4, 15, 0));
		assertEquals("甲辰 丙寅 戊戌 辛酉", pillars(2024, 2, 4, 18, 0));
		// 惊蛰 2023-03-06 04:36
		assertEquals("癸卯 甲寅 癸亥 甲寅", pillars(2023, 3, 6, 3, 0));
		assertEquals("癸卯 乙卯 癸亥 乙卯", pillars(2023, 3, 6, 6, 0));
		// 大雪后、小寒前：腊月前的子月仍属当年
		assertEquals("癸卯 甲子", pillars(2023, 12, 31, 12, 0).substring(0, 5));
		assertEquals("癸卯 甲子", pillars(2024, 1, 5, 12, 0).substring(0, 5));
		assertEquals("癸卯 乙丑", pillars(2024, 1, 7, 12, 0).substring(0, 5));
	}

	@Test
	public void lateZiHourMovesTheDayUnlessNightZiIsKept() {
		// 22:30 falls in the 亥 hour of the 甲辰 day. At 23:30 the day moves to 乙巳 unless night 子 is
		// kept, in which case the day stays 甲辰 while the hour is still 丙子.
		assertEquals("甲辰 乙亥", dayAndHour(22, false));
		assertEquals("乙巳 丙子", dayAndHour(23, false));
		assertEquals("甲辰 丙子", dayAndHour(23, true));
	}

	private static String dayAndHour(int h, boolean distinguishZiHours) {
		LiuyaoUtil.distinguishZiHours = distinguishZiHours;
		// substring(6) drops the first six characters, which are the year and month pillars with
		// their spaces, and leaves the day and hour pillars.
		return pillars(2024, 2, 10, h, 30).substring(6);
	}

	@Test
	public void trueSolarTimeFollowsTheLongitude() {
		// The ChartInput statics are set directly, without the UI, and computeSolarTime reads
		// them.
		ChartInput.location = "新疆乌鲁木齐";
		ChartInput.unknownLocation = false;
		ChartInput.year = 2024;
		ChartInput.month = 2;
		ChartInput.day = 10;
		ChartInput.hour = 12;
		ChartInput.minute = 0;
		ChartInput.computeSolarTime();
		assertEquals(87.6, ChartInput.longitude, 0.1);
		// At longitude 87.6, 12:00 Beijing time becomes 9:50 true solar time on the same day.
		assertEquals("2024-2-10 9:50", AppInfo.solarYear + "-" + AppInfo.solarMonth + "-" + AppInfo.solarDay + " " + AppInfo.solarHour + ":" + AppInfo.solarMinute);
		// substring(9) keeps only the hour pillar. 9:50 falls in the 巳 hour, so the pillar is 己巳.
		assertEquals("己巳", pillars(AppInfo.solarYear, AppInfo.solarMonth, AppInfo.solarDay, AppInfo.solarHour, AppInfo.solarMinute).substring(9));

		ChartInput.hour = 0;
		ChartInput.minute = 30;
		ChartInput.computeSolarTime();
		// Example: 0:30 at the same longitude goes back past midnight to 22:20 on the previous
		// day.
		assertEquals("2024-2-9 22:20", AppInfo.solarYear + "-" + AppInfo.solarMonth + "-" + AppInfo.solarDay + " " + AppInfo.solarHour + ":" + AppInfo.solarMinute);

		// With the location unknown, the time is copied through unchanged.
		ChartInput.unknownLocation = true;
		ChartInput.computeSolarTime();
		assertEquals("2024-2-10 0:30", AppInfo.solarYear + "-" + AppInfo.solarMonth + "-" + AppInfo.solarDay + " " + AppInfo.solarHour + ":" + AppInfo.solarMinute);
	}
}
