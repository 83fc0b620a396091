/*
 * Looks up earthly branches from a day stem or branch using fixed tables. Travel horse and peach
 * blossom use the branch's three-branch group, prosperity and nobleman use the stem, and the void
 * pair uses the pillar's position in the sixty-term cycle. Input outside a table returns an empty
 * string instead of throwing, so callers must check for "".
 */
package com.meldetra.LiuyaoPaipan.text;

//日禄、驿马、桃花、贵人与旬空的地支
public class GanZhiMapper {

	//驿马：按日支所在三合局取
	public static String travelHorseBranch(String str) {
		// Each group of three branches maps to one branch; for example, 子 returns 寅.
		if (str.equals("申")|| str.equals("子")|| str.equals("辰")) {
			return "寅";
		} else if (str.equals("寅")|| str.equals("午")|| str.equals("戌")) {
			return "申";
		} else if (str.equals("巳")|| str.equals("酉")|| str.equals("丑")) {
			return "亥";
		} else if (str.equals("亥")|| str.equals("卯")|| str.equals("未")) {
			return "巳";
		} else {
			return "";
		}
	}

	//日禄：按日干取
	public static String prosperityBranch(String str) {
		if (str.equals("甲")) {
			return "寅";
		} else if (str.equals("乙")) {
			return "卯";
		} else if (str.equals("丙")|| str.equals("戊")) {
			return "巳";
		} else if (str.equals("丁") || str.equals("己")) {
			return "午";
		} else if (str.equals("庚")) {
			return "申";
		} else if (str.equals("辛")) {
			return "酉";
		} else if (str.equals("壬")) {
			return "亥";
		} else if (str.equals("癸")) {
			return "子";
		} else {
			return "";
		}
	}

	//桃花：按日支所在三合局取
	public static String peachBlossomBranch(String str) {
		if (str.equals("申")|| str.equals("子")|| str.equals("辰")) {
			return "酉";
		} else if (str.equals("寅")|| str.equals("午")|| str.equals("戌")) {
			return "卯";
		} else if (str.equals("巳")|| str.equals("酉")|| str.equals("丑")) {
			return "午";
		} else if (str.equals("亥")|| str.equals("卯")|| str.equals("未")) {
			return "子";
		} else {
			return "";
		}
	}

	//贵人：按日干取两支
	public static String noblemanBranches(String str) {
		// The two branches come back joined in one string; for example, 甲 returns "丑未", and
		// callers must split it by character.
		if (str.equals("甲")|| str.equals("戊")) {
			return "丑未";
		} else if (str.equals("乙")|| str.equals("己")) {
			return "子申";
		} else if (str.equals("丙")|| str.equals("丁")) {
			return "亥酉";
		} else if (str.equals("壬")|| str.equals("癸")) {
			return "卯巳";
		} else if (str.equals("庚")|| str.equals("辛")) {
			return "寅午";
		} else {
			return "";
		}
	}


	//旬空：按日柱所在的旬取两支
	public static String xunByIndex(String str) {
		// Index values fall into blocks of ten: 1 to 10 give 戌亥, 11 to 20 give 申酉, and anything
		// above 50 gives 子丑. Any index of 10 or less, including zero or a negative value, also
		// gives 戌亥.
		if (AppInfo.ganZhiIndex(str) <= 10) {
			return "戌亥";
		} else if (AppInfo.ganZhiIndex(str) > 10&& AppInfo.ganZhiIndex(str) <= 20) {
			return "申酉";
		} else if (AppInfo.ganZhiIndex(str) > 20&& AppInfo.ganZhiIndex(str) <= 30) {
			return "午未";
		} else if (AppInfo.ganZhiIndex(str) > 30&& AppInfo.ganZhiIndex(str) <= 40) {
			return "辰巳";
		} else if (AppInfo.ganZhiIndex(str) > 40&& AppInfo.ganZhiIndex(str) <= 50) {
			return "寅卯";
		} else if (AppInfo.ganZhiIndex(str) > 50) {
			return "子丑";
		} else {
			return "";
		}
	}

}
