/*
 * Computes the four pillars, the lunar date and small lookups, keeping every result in public
 * static fields. computeFourPillars reads its minute from TrialDate.solarTime and fills
 * pillarChars for year, month, day and hour. computeDetails joins those characters into
 * pillarStrings, so it must run after computeFourPillars. computeLunarCalendar also reads
 * TrialDate.solarTime, so TrialDate.setSolarDateTime must be called before either of them.
 */
package com.meldetra.LiuyaoPaipan.text;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 四柱、农历与页面文字（全部静态）。
 * pillarChars 下标 1 年干 2 年支 3/4 月干支 5/6 日干支 7/8 时干支；pillarStrings 下标 1 年柱 2 月柱 3 日柱 4 时柱。
 */
public class AppInfo {
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	// 五行相生次序：木生火、火生土、土生金、金生水、水生木；隔一位为相克
	private static final String ELEMENTS = "木火土金水";

	/**
	 * Index 0 of both arrays is never written; setPillar fills an odd slot with a stem and the
	 * next slot with its branch.
	 */
	public static String[] pillarChars = new String[9];
	public static String[] pillarStrings = new String[5];
	public static int lunarYear, lunarMonth, lunarDay;
	/**
	 * Slot 0 is empty so a lunar month 1 to 12 or a day 1 to 30 indexes the arrays directly.
	 */
	public static String[] monthNames = { "", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	public static String[] dayNames = { "", "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
			"十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
			"廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十" };
	// 真太阳时（未知地为北京时间）
	public static int solarYear, solarMonth, solarDay, solarHour, solarMinute;
	public static String yinYang = "阳";
	public static String gender = "男";
	public static String leapFlag = "否";
	public static boolean leapMonthValid = true;
	public static String headerText = "", chartText = "", outputText = "", appTitle = "";

	//四柱：年以立春为界，月以十二节为界，日柱按六十甲子循环，时柱随日干
	public static void computeFourPillars(int y, int m, int d, int h) {
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.clear();
		cal.set(y, m - 1, d, h, TrialDate.solarTime.get(Calendar.MINUTE));
		// 北京时间（UTC+8）对应的儒略日
		double jd = (cal.getTimeInMillis() - 8 * 3600000L) / 86400000.0 + 2440587.5;
		// 月支序号：0 为寅月（立春起），11 为丑月（小寒起）
		int monthIndex = (int) Math.floor(((sunLongitude(jd) - 315 + 720) % 360) / 30);
		int ganzhiYear = y;
		// A January or February date still in the 子 or 丑 month falls before 立春, so it takes the
		// previous year.
		if (m <= 2 && monthIndex >= 10) {
			ganzhiYear = y - 1;
		}
		// The double modulo keeps the index in 0..59 even for years before 4; 1984 gives 0, which
		// is 甲子.
		int yearIndex = ((ganzhiYear - 4) % 60 + 60) % 60;
		setPillar(1, yearIndex % 10, yearIndex % 12);
		// 甲己之年丙作首
		setPillar(3, ((yearIndex % 10) % 5 * 2 + 2 + monthIndex) % 10, (monthIndex + 2) % 12);
		long dayNumber = Math.floorDiv(cal.getTimeInMillis(), 86400000L) + 2440588;
		// 不区分夜子时：23点起即为次日
		if (h == 23 && !LiuyaoUtil.distinguishZiHours) {
			dayNumber += 1;
		}
		// Example: 2000-01-01 has day number 2451545, and (2451545 + 49) % 60 = 54 gives stem 4
		// and branch 6, which is 戊午.
		int dayIndex = (int) ((dayNumber + 49) % 60);
		setPillar(5, dayIndex % 10, dayIndex % 12);
		computeHourPillar(h);
	}

	//时柱：甲己还加甲；夜子时（区分时 23 点仍为当日）时干接续当日亥时
	public static void computeHourPillar(int h) {
		// Hour 0 gives count 0 (子) and hours 1 and 2 give 1 (丑). Hour 23 gives 12, so its branch
		// wraps to 子 while its stem keeps counting past 亥.
		int count = (h + 1) / 2;
		if (h == 23 && !LiuyaoUtil.distinguishZiHours) {
			count = 0;
		}
		// Reads the day stem that computeFourPillars has already set, so it must run after that.
		// On a 甲 day at hour 13 this gives 0 * 2 + 7, which is 辛未.
		int stem = (stemNumber(pillarChars[5]) - 1) % 5 * 2 + count;
		setPillar(7, stem % 10, count % 12);
	}

	//农历年月日与闰月标记，取 TrialDate.setSolarDateTime 所设日期
	public static void computeLunarCalendar() {
		ChineseCalendar cc = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"));
		cc.setTimeInMillis(TrialDate.solarTime.getTimeInMillis());
		// Subtracting 2637 turns ICU's extended year into a number that matches the Gregorian
		// year.
		lunarYear = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
		lunarMonth = cc.get(ChineseCalendar.MONTH) + 1;
		lunarDay = cc.get(ChineseCalendar.DAY_OF_MONTH);
		TrialDate.leapMarker = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
	}

	//四柱干支字串
	public static void computeDetails() {
		for (int i = 1; i <= 4; i++) {
			pillarStrings[i] = pillarChars[2 * i - 1] + pillarChars[2 * i];
		}
	}

	private static void setPillar(int index, int stem, int branch) {
		pillarChars[index] = STEMS.substring(stem, stem + 1);
		pillarChars[index + 1] = BRANCHES.substring(branch, branch + 1);
	}

	// 太阳视黄经（度），低精度公式，jd 为儒略日
	static double sunLongitude(double jd) {
		double t = (jd - 2451545.0) / 36525;
		double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
		double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
		double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
				+ (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
		double omega = Math.toRadians(125.04 - 1934.136 * t);
		double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
		return (lambda % 360 + 360) % 360;
	}

	//六十甲子序号，甲子 = 1，无法识别时为 0
	public static int ganZhiIndex(String ganZhi) {
		if (ganZhi == null || ganZhi.length() != 2) {
			return 0;
		}
		int stem = stemNumber(ganZhi.substring(0, 1));
		int branch = branchNumber(ganZhi.substring(1, 2));
		if (stem == 0 || branch == 0) {
			return 0;
		}
		// Example: 甲子 gives 0 + 1 = 1; 乙丑 gives 6 - 5 = 1, so 2; 甲戌 gives -50, which wraps to 10,
		// so 11.
		return ((6 * (stem - 1) - 5 * (branch - 1)) % 60 + 60) % 60 + 1;
	}

	//子=1..亥=12
	public static int branchNumber(String branch) {
		return branch == null || branch.length() != 1 ? 0 : BRANCHES.indexOf(branch) + 1;
	}

	//甲=1..癸=10
	public static int stemNumber(String stem) {
		return stem == null || stem.length() != 1 ? 0 : STEMS.indexOf(stem) + 1;
	}

	//五行关系：比和、相生（a 生 b）、相克（a 克 b）
	public static String elementRelation(String a, String b) {
		int ia = ELEMENTS.indexOf(a);
		int ib = ELEMENTS.indexOf(b);
		// The length checks stop a two-character string such as 木火 from matching as a substring.
		if (ia < 0 || ib < 0 || a.length() != 1 || b.length() != 1) {
			return "";
		}
		if (ia == ib) {
			return "比和";
		} else if ((ia + 1) % 5 == ib) {
			return "相生";
		} else if ((ia + 2) % 5 == ib) {
			return "相克";
		}
		return "";
	}

	public static String twoDigits(int n) {
		// Only one zero is added: 5 gives 05, and 123 stays 123.
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	public static String formatTwoDigits(int n) {
		return twoDigits(n);
	}

	//试用次数写成两位数字（解码端取 substring(7, 9)）
	public static String encodeTryTimes(int times) {
		return twoDigits(times);
	}

	//纯文本替换
	public static String replaceText(String text, String from, String to) {
		return text.replace(from, to);
	}
}
