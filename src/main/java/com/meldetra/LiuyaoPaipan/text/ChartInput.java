/*
 * Holds the chart's Beijing-time input and location, and converts that input into apparent solar
 * time in AppInfo's solar fields.
 */
package com.meldetra.LiuyaoPaipan.text;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 起卦输入的北京时间与地点（全部静态）。
 */
public class ChartInput {
	public static int year, month, day, hour, minute;
	public static String location = "";
	public static boolean unknownLocation = true;
	public static double longitude, latitude;

	public ChartInput() {
	}

	//真太阳时 = 北京时间 + (经度 - 120°) × 4 分钟；未知地即为北京时间
	public static void computeSolarTime() {
		int shift = 0;
		double[] coordinates = unknownLocation ? null : Choices.coordinatesOf(location);
		if (coordinates != null) {
			longitude = coordinates[0];
			latitude = coordinates[1];
			// One degree of longitude is four minutes; a longitude of 116.4 gives -14.4, rounded
			// to -14. With no coordinates the shift stays zero, and longitude and latitude keep
			// their earlier values.
			shift = (int) Math.round((longitude - 120) * 4);
		}
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.clear();
		cal.set(year, month - 1, day, hour, minute);
		// A UTC calendar has no daylight saving, and add rolls the date over: 00:05 with a shift
		// of -14 becomes 23:51 on the previous day.
		cal.add(Calendar.MINUTE, shift);
		AppInfo.solarYear = cal.get(Calendar.YEAR);
		AppInfo.solarMonth = cal.get(Calendar.MONTH) + 1;
		AppInfo.solarDay = cal.get(Calendar.DAY_OF_MONTH);
		AppInfo.solarHour = cal.get(Calendar.HOUR_OF_DAY);
		AppInfo.solarMinute = cal.get(Calendar.MINUTE);
	}
}
