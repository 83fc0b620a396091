/*
 * Keeps the app's date state. The constructor records today's date as the defaults, and
 * setLunarDate converts a lunar date into ChartInput's date fields. setSolarDateTime fixes the
 * instant that AppInfo reads later.
 */
package com.meldetra.LiuyaoPaipan.text;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 日期：今日默认值、农历转公历、公历日期校验、试用期日历。
 */
public class TrialDate {
	public static int defaultYear, defaultMonth, defaultDay, defaultHour, defaultMinute;
	// 当前年月（注册码年月不得早于此）
	public static int year, month;
	public static String leapMarker = "";
	// 排盘所用的公历日期时间（setSolarDateTime 设定，北京时区固定偏移）
	static Calendar solarTime = new GregorianCalendar(TimeZone.getTimeZone("GMT+08:00"));

	/**
	 * Uses the device's default time zone, unlike the GMT+08:00 calendars in this class. It writes
	 * static fields, so each new instance resets them.
	 */
	public TrialDate() {
		Calendar now = Calendar.getInstance();
		defaultYear = now.get(Calendar.YEAR);
		defaultMonth = now.get(Calendar.MONTH) + 1;
		defaultDay = now.get(Calendar.DAY_OF_MONTH);
		defaultHour = now.get(Calendar.HOUR_OF_DAY);
		defaultMinute = now.get(Calendar.MINUTE);
		year = defaultYear;
		month = defaultMonth;
	}

	//农历（AppInfo.leapFlag 为“闰”时取闰月）转公历，存入 ChartInput；该年无此闰月时清除 AppInfo.leapMonthValid
	public static void setLunarDate(int y, int m, int d) {
		boolean leap = AppInfo.leapFlag.equals("闰");
		ChineseCalendar cc = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"));
		if (leap) {
			// Probing day 1 of the leap month shows whether year y has one. If ICU does not report
			// a leap month, the flag is dropped and the ordinary month is used instead.
			// leapMonthValid is only ever cleared here, never set back.
			setLunarFields(cc, y, m, 1, true);
			if (cc.get(ChineseCalendar.IS_LEAP_MONTH) != 1) {
				AppInfo.leapMonthValid = false;
				leap = false;
			}
		}
		setLunarFields(cc, y, m, d, leap);
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+08:00"));
		cal.setTimeInMillis(cc.getTimeInMillis());
		ChartInput.year = cal.get(Calendar.YEAR);
		ChartInput.month = cal.get(Calendar.MONTH) + 1;
		ChartInput.day = cal.get(Calendar.DAY_OF_MONTH);
	}

	private static void setLunarFields(ChineseCalendar cc, int y, int m, int d, boolean leap) {
		cc.clear();
		cc.set(ChineseCalendar.EXTENDED_YEAR, y + 2637);
		cc.set(ChineseCalendar.MONTH, m - 1);
		cc.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
		cc.set(ChineseCalendar.DAY_OF_MONTH, d);
		// The hour is set to noon, so the instant falls mid-day and reading it back in the same
		// GMT+08:00 zone gives that day.
		cc.set(ChineseCalendar.HOUR_OF_DAY, 12);
	}

	//公历日期是否存在（如 2023-02-30 不存在）
	public static boolean isValidSolarDate(int y, int m, int d) {
		Calendar cal = new GregorianCalendar();
		// Non-lenient mode makes getTimeInMillis throw for fields such as February 30, instead of
		// rolling them into the next month.
		cal.setLenient(false);
		cal.clear();
		cal.set(y, m - 1, d);
		try {
			cal.getTimeInMillis();
		} catch (IllegalArgumentException e) {
			return false;
		}
		return true;
	}

	//试用期截止日（月份 1-12）
	public static Calendar getTrialCalendar(int y, int m, int d) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		// Calendar months are zero-based, hence m - 1; the time is midnight in the default zone.
		cal.set(y, m - 1, d);
		return cal;
	}

	//设定排盘所用的公历日期时间（供 AppInfo.computeLunarCalendar 与 computeFourPillars 使用）
	public static void setSolarDateTime(int y, int m, int d, int h, int min) {
		// clear comes first so that seconds and milliseconds are zero and the instant depends only
		// on the arguments.
		solarTime.clear();
		solarTime.set(y, m - 1, d, h, min);
	}
}
