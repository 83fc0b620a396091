package com.meldetra.LiuyaoPaipan.text;

//supplementary mapping
public class GanZhiMapper {

	//triadStartBranch - branch by triad group
	public static String triadStartBranch(String str) {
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

	//stemYinBranch - branch by stem
	public static String stemYinBranch(String str) {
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

	// triadPeakBranch - branch by triad group
	public static String triadPeakBranch(String str) {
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

	//pair of branches by stem
	public static String voidBranchPair(String str) {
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


	//pair of branches by ganzhi index range
	public static String xunByIndex(String str) {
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
