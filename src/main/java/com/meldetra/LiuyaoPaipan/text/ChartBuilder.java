/*
 * Builds a six-line divination chart as HTML text, with its inputs, intermediate values and
 * results held in public static fields that every method reads and writes. A computed start (time
 * or lifelong totals) goes through markLineRange and computeNumbers to two trigram numbers and a
 * changing line; prepareHexagram turns these into trigram names, the original hexagram and the
 * yin/yang flags. buildChart then gives each line of the original hexagram its branch, element,
 * relation, sign and shi/ying mark, and when changeMode is non-zero buildChartLines does the same
 * for the changed hexagram. buildHtmlOutput runs this sequence and appends the heading, six-spirit
 * labels and hidden-line notes to chartHtml. Lookups need fillHexagramTable to have run first, and
 * later steps read scratch fields (lineGanZhi, lineSpacing, palace) that earlier steps overwrite.
 */
package com.meldetra.LiuyaoPaipan.text;

public class ChartBuilder {
	/**
	 * Start flags, all cleared by resetState. buildHtmlOutput does not test these four, so for
	 * coin, manual or simulated starts prepareHexagram is skipped and the trigrams, yin/yang flags
	 * and active lines must already be set before the chart is built.
	 */
	public static boolean coinMethod, manualMethod, simulatedMethod, savedCaseOpened;

	/**
	 * resetState sets each of these to an empty string; headerText, noteText, summaryText,
	 * footerText, hourText and resultText on the next lines are not reset there.
	 */
	public static String cOne_1, temp0, yongshen1, palaceText, yueJian, riJian, tianPan, yingBranch;
	public static String headerText, noteText, summaryText, footerText;
	public static String wh, lowerTrigramText, dayTime, ly, dy;
	public static String hourText, resultText;

	public static int num;

	/**
	 * Index 1..8 is the trigram numbering that computeNumbers produces, so a remainder of 1 means
	 * 乾 and a remainder of 0, remapped to 8, means 坤. Index 0 is a blank placeholder.
	 */
	public static String[] trigramNames = { " ", "乾", "兑", "离", "震", "巽", "坎", "艮", "坤" };

	/**
	 * Indices 1..64 run in eight blocks of eight: the block picks the upper trigram and the place
	 * inside it picks the lower, both in trigramNames order. For example, index 5 is upper 乾 and
	 * lower 巽, giving 姤.
	 */
	public static String hexagramArray[] = { " ", "乾", "履", "同人", "无妄", "姤", "讼", "遯", "否", "夬", "兑", "革", "随",
			"大过", "困", "咸", "萃", "大有", "睽", "离", "噬嗑", "鼎", "未济", "旅", "晋", "大壮", "归妹", "丰", "震", "恒", "解",
			"小过", "豫", "小畜", "中孚", "家人", "益", "巽", "涣", "渐", "观", "需", "节", "既济", "屯", "井", "坎", "蹇", "比",
			"大畜", "损", "贲", "颐", "蛊", "蒙", "艮", "剥", "泰", "临", "明夷", "复", "升", "师", "谦", "坤" };

	/**
	 * Rows are upper-trigram numbers and columns lower-trigram numbers; fillHexagramTable fills
	 * only 1..8 on both axes, so row 0 and column 0 stay null.
	 */
	public static String hexagramTable[][] = new String[9][9];
	/**
	 * Both arrays use indices 1..6 counted from the bottom line up; index 0 is skipped by every
	 * loop here. isYang holds the unchanged yin/yang of each line and activeLines marks the moving
	 * ones.
	 */
	public static boolean isYang[] = new boolean[7], activeLines[] = new boolean[7];
	/**
	 * Holds the three drawn lines of one trigram, [1] bottom to [3] top, overwritten on each
	 * setLineSymbols(String) call.
	 */
	public static String[] lineSymbols = new String[4];

	/**
	 * Puts the shared state back to empty before a new chart: it rebuilds hexagramTable, clears
	 * the per-line text arrays and active-line flags, turns off every start flag and empties the
	 * trigram and hexagram names. isYang, changingLine, changeMode, lineSigns and the trigram
	 * numbers are not touched, so they keep their last values until the next start sets them.
	 */
	public static void resetState() {
		fillHexagramTable();

		// Per-line arrays use 1..6; index 0 is left as it was.
		for (int a = 1; a <= 6; a++) {
			shenSha[a] = "";
			blnd[a] = "";
			activeLines[a] = false;
			temp[a] = "";
			shenShaText[a] = "";
			zhiText[a] = "";
			lineRemarks[a] = "";
		}

		lifelongMethod = false;
		timeMethod = false;
		numberMethod = false;
		coinMethod = false;
		manualMethod = false;
		minuteSecondMethod = false;
		simulatedMethod = false;
		randomMethod = false;
		savedCaseOpened = false;
		palace = "";
		originalHexagram = "";
		upperTrigram = "";
		lowerTrigram = "";
		changedHexagram = "";
		num = 0;
		wh = "";
		lowerTrigramText = "";
		changedHexagram = "";
		changedUpperTrigram = "";
		dayTime = "";
		ly = "";
		dy = "";
		cOne_1 = "";
		temp0 = "";
		yongshen1 = "";
		palaceText = "";
		yueJian = "";
		riJian = "";
		tianPan = "";
		yingBranch = "";
	}

	public static String[] temp = new String[7], shenShaText = new String[7], zhiText = new String[7];
	public static String[] lineRemarks = new String[7];

	/**
	 * 由两个数求上卦、下卦序数（除8取余，余0为8）与动爻（和除6取余，余0为6）
	 */
	public static void computeNumbers(int upperNumber, int lowerNumber) {
		upperTrigramNumber = upperNumber % 8;
		lowerTrigramNumber = lowerNumber % 8;
		changingLine = (upperNumber + lowerNumber) % 6;
		if (upperTrigramNumber == 0) {
			upperTrigramNumber = 8;
		}
		if (lowerTrigramNumber == 0) {
			lowerTrigramNumber = 8;
		}
		if (changingLine == 0) {
			changingLine = 6;
		}
	}

	public static String threeLinesToTrigram(String line1, String line2, String line3) { // 通过下爻、中爻、上爻计算出新的三爻单元的卦名
		// Arguments go bottom, middle, top, each "阳" or "阴". Example: 阴, 阳, 阳 yields 巽. Any other
		// string in any position matches no branch and the result stays "".
		String ux1 = "";
		if (line1.equals("阳") && line2.equals("阳") && line3.equals("阳")) {
			ux1 = "乾";
		} else if (line1.equals("阴") && line2.equals("阳") && line3.equals("阳")) {
			ux1 = "巽";
		} else if (line1.equals("阳") && line2.equals("阴") && line3.equals("阳")) {
			ux1 = "离";
		} else if (line1.equals("阴") && line2.equals("阴") && line3.equals("阳")) {
			ux1 = "艮";
		} else if (line1.equals("阳") && line2.equals("阳") && line3.equals("阴")) {
			ux1 = "兑";
		} else if (line1.equals("阴") && line2.equals("阳") && line3.equals("阴")) {
			ux1 = "坎";
		} else if (line1.equals("阳") && line2.equals("阴") && line3.equals("阴")) {
			ux1 = "震";
		} else if (line1.equals("阴") && line2.equals("阴") && line3.equals("阴")) {
			ux1 = "坤";
		}
		return ux1;
	}

	/**
	 * 计算卦变情况，返回变卦单元（三爻一个单元）
	 * 
	 * @param hexagram     原卦单元（三爻）的卦名
	 * @param changedLine4 下爻是否改变
	 * @param changedLine5 中爻是否改变
	 * @param changedLine6 上爻是否改变
	 * @return 变卦；卦名无法识别时为乾
	 */
	public static String changeTrigram(String hexagram, boolean changedLine4, boolean changedLine5,
			boolean changedLine6) {
		String ux2 = "乾";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("乾"))
			ux2 = "巽";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("乾"))
			ux2 = "离";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("乾"))
			ux2 = "兑";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("乾"))
			ux2 = "艮";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("乾"))
			ux2 = "坎";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("乾"))
			ux2 = "震";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("乾"))
			ux2 = "坤";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("乾"))
			ux2 = "乾";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("兑"))
			ux2 = "坎";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("兑"))
			ux2 = "震";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("兑"))
			ux2 = "乾";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("兑"))
			ux2 = "坤";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("兑"))
			ux2 = "巽";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("兑"))
			ux2 = "离";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("兑"))
			ux2 = "艮";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("兑"))
			ux2 = "兑";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("离"))
			ux2 = "艮";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("离"))
			ux2 = "乾";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("离"))
			ux2 = "震";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("离"))
			ux2 = "巽";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("离"))
			ux2 = "坤";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("离"))
			ux2 = "兑";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("离"))
			ux2 = "坎";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("离"))
			ux2 = "离";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("震"))
			ux2 = "坤";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("震"))
			ux2 = "兑";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("震"))
			ux2 = "离";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("震"))
			ux2 = "坎";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("震"))
			ux2 = "艮";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("震"))
			ux2 = "乾";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("震"))
			ux2 = "巽";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("震"))
			ux2 = "震";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("巽"))
			ux2 = "乾";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("巽"))
			ux2 = "艮";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("巽"))
			ux2 = "坎";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("巽"))
			ux2 = "离";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("巽"))
			ux2 = "兑";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("巽"))
			ux2 = "坤";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("巽"))
			ux2 = "震";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("巽"))
			ux2 = "巽";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("坎"))
			ux2 = "兑";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("坎"))
			ux2 = "坤";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("坎"))
			ux2 = "巽";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("坎"))
			ux2 = "震";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("坎"))
			ux2 = "乾";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("坎"))
			ux2 = "艮";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("坎"))
			ux2 = "离";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("坎"))
			ux2 = "坎";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("艮"))
			ux2 = "离";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("艮"))
			ux2 = "巽";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("艮"))
			ux2 = "坤";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("艮"))
			ux2 = "乾";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("艮"))
			ux2 = "震";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("艮"))
			ux2 = "坎";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("艮"))
			ux2 = "兑";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("艮"))
			ux2 = "艮";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == false && hexagram.equals("坤"))
			ux2 = "震";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == false && hexagram.equals("坤"))
			ux2 = "坎";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == true && hexagram.equals("坤"))
			ux2 = "艮";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == false && hexagram.equals("坤"))
			ux2 = "兑";
		if (changedLine4 == true && changedLine5 == false && changedLine6 == true && hexagram.equals("坤"))
			ux2 = "离";
		if (changedLine4 == false && changedLine5 == true && changedLine6 == true && hexagram.equals("坤"))
			ux2 = "巽";
		if (changedLine4 == true && changedLine5 == true && changedLine6 == true && hexagram.equals("坤"))
			ux2 = "乾";
		if (changedLine4 == false && changedLine5 == false && changedLine6 == false && hexagram.equals("坤"))
			ux2 = "坤";
		return ux2;
	}

	// 按卦名画出三爻，[3] 为上爻，[1] 为下爻
	public static void setLineSymbols(String currentHexagram) {
		// A solid bar is a yang line and a bar split by LiuyaoUtil.indentSpaces is a yin line. The
		// checks are independent and the names distinct, so at most one block runs; an unknown
		// name leaves lineSymbols as it was.
		if (currentHexagram.equals("乾")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("兑")) {
			lineSymbols[3] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("离")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("震")) {
			lineSymbols[3] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("巽")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
		}
		if (currentHexagram.equals("坎")) {
			lineSymbols[3] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
		}
		if (currentHexagram.equals("艮")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
		}
		if (currentHexagram.equals("坤")) {
			lineSymbols[3] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅" + LiuyaoUtil.indentSpaces + "▅▅▅";
		}
	}

	// 第一个卦名定四至六爻的阴阳，第二个卦名定一至三爻的阴阳
	public static void setLineStates(String currentHexagram, String previousHexagram) {
		if (currentHexagram.equals("乾")) {
			isYang[6] = true;
			isYang[5] = true;
			isYang[4] = true;
		}
		if (previousHexagram.equals("乾")) {
			isYang[3] = true;
			isYang[2] = true;
			isYang[1] = true;
		}
		if (currentHexagram.equals("兑")) {
			isYang[6] = false;
			isYang[5] = true;
			isYang[4] = true;
		}
		if (previousHexagram.equals("兑")) {
			isYang[3] = false;
			isYang[2] = true;
			isYang[1] = true;
		}
		if (currentHexagram.equals("离")) {
			isYang[6] = true;
			isYang[5] = false;
			isYang[4] = true;
		}
		if (previousHexagram.equals("离")) {
			isYang[3] = true;
			isYang[2] = false;
			isYang[1] = true;
		}
		if (currentHexagram.equals("震")) {
			isYang[6] = false;
			isYang[5] = false;
			isYang[4] = true;
		}
		if (previousHexagram.equals("震")) {
			isYang[3] = false;
			isYang[2] = false;
			isYang[1] = true;
		}
		if (currentHexagram.equals("巽")) {
			isYang[6] = true;
			isYang[5] = true;
			isYang[4] = false;
		}
		if (previousHexagram.equals("巽")) {
			isYang[3] = true;
			isYang[2] = true;
			isYang[1] = false;
		}
		if (currentHexagram.equals("坎")) {
			isYang[6] = false;
			isYang[5] = true;
			isYang[4] = false;
		}
		if (previousHexagram.equals("坎")) {
			isYang[3] = false;
			isYang[2] = true;
			isYang[1] = false;
		}
		if (currentHexagram.equals("艮")) {
			isYang[6] = true;
			isYang[5] = false;
			isYang[4] = false;
		}
		if (previousHexagram.equals("艮")) {
			isYang[3] = true;
			isYang[2] = false;
			isYang[1] = false;
		}
		if (currentHexagram.equals("坤")) {
			isYang[6] = false;
			isYang[5] = false;
			isYang[4] = false;
		}
		if (previousHexagram.equals("坤")) {
			isYang[3] = false;
			isYang[2] = false;
			isYang[1] = false;
		}
	}

	/**
	 * Scratch output of loadLineElements: [1]..[3] bottom to top of one half, each two characters,
	 * branch first then element, which is why callers take substring(0, 1) and substring(1, 2).
	 * Every call overwrites it.
	 */
	public static String[] lineGanZhi = new String[4];
	/**
	 * Scratch output of assignLineMarks, [1]..[3] bottom to top of one trigram.
	 */
	public static String[] lineSpacing = new String[4];
	public static String[] lineLabels = new String[7];

	/**
	 * [1] holds the shi line and [2] the ying line, each 1..6; index 0 is unused. buildChartLines
	 * overwrites these with the changed hexagram's positions.
	 */
	public static int[] shiYingPositions = new int[3];
	/**
	 * buildChart copies the original hexagram's shi and ying positions here, so they survive after
	 * buildChartLines overwrites shiYingPositions.
	 */
	public static int[] lineStrengths = new int[3];

	public static String[] shenSha = new String[7];
	public static String[] lineTexts = new String[7];
	public static String[] blnd = new String[7];
	public static String[] lineNotes = new String[7];
	public static String[] lineMarks = new String[7];

	/*
	 * Builds the hexagram chart: six spirits, shi/ying positions, line marks, hidden lines,
	 * the assembled chart lines and the trigram lookup.
	 */
	public static String shiRelation;
	/**
	 * Set by buildChart for the original hexagram's shi line; yingRelation and yingBranch hold the
	 * same for the ying line.
	 */
	public static String shiBranch;
	public static String yingRelation;
	/**
	 * Per-line text of the original hexagram, built by appending in buildChart and then copied
	 * into chartLines.
	 */
	public static String[] lineNatures = new String[7];
	public static String[] sixRelations = new String[7];
	public static String[] lineBranchNames = new String[7];
	/**
	 * Assigns the six spirits to the lines according to the day stem.
	 */
	public static void assignSixGods(String dayStem) {
		if (dayStem.equals("甲") || dayStem.equals("乙")) {
			lineLabels[1] = "青龙";
			lineLabels[2] = "朱雀";
			lineLabels[3] = "勾陈";
			lineLabels[4] = "螣蛇";
			lineLabels[5] = "白虎";
			lineLabels[6] = "玄武";
		}
		if (dayStem.equals("丙") || dayStem.equals("丁")) {
			lineLabels[6] = "青龙";
			lineLabels[1] = "朱雀";
			lineLabels[2] = "勾陈";
			lineLabels[3] = "螣蛇";
			lineLabels[4] = "白虎";
			lineLabels[5] = "玄武";
		}
		if (dayStem.equals("戊")) {
			lineLabels[5] = "青龙";
			lineLabels[6] = "朱雀";
			lineLabels[1] = "勾陈";
			lineLabels[2] = "螣蛇";
			lineLabels[3] = "白虎";
			lineLabels[4] = "玄武";
		}
		if (dayStem.equals("己")) {
			lineLabels[4] = "青龙";
			lineLabels[5] = "朱雀";
			lineLabels[6] = "勾陈";
			lineLabels[1] = "螣蛇";
			lineLabels[2] = "白虎";
			lineLabels[3] = "玄武";
		}
		if (dayStem.equals("庚") || dayStem.equals("辛")) {
			lineLabels[3] = "青龙";
			lineLabels[4] = "朱雀";
			lineLabels[5] = "勾陈";
			lineLabels[6] = "螣蛇";
			lineLabels[1] = "白虎";
			lineLabels[2] = "玄武";
		}
		if (dayStem.equals("壬") || dayStem.equals("癸")) {
			lineLabels[2] = "青龙";
			lineLabels[3] = "朱雀";
			lineLabels[4] = "勾陈";
			lineLabels[5] = "螣蛇";
			lineLabels[6] = "白虎";
			lineLabels[1] = "玄武";
		}
	}
	/**
	 * Sets the Shi (world) and Ying (response) line positions based on trigram and hexagram names.
	 */
	public static void assignShiYingPositions(String hexName) {
		// In every group the ying line is three lines away from the shi line, wrapping past 6.
		// Each listed name appears in only one group. A name in none of the groups, such as the
		// blank, leaves the previous positions in place.
		if (hexName.equals("乾") || hexName.equals("兑") || hexName.equals("离") || hexName.equals("震")
				|| hexName.equals("巽") || hexName.equals("坎") || hexName.equals("艮") || hexName.equals("坤")) {
			shiYingPositions[1] = 6;
			shiYingPositions[2] = 3;
		}
		if (hexName.equals("姤") || hexName.equals("困") || hexName.equals("旅") || hexName.equals("豫")
				|| hexName.equals("小畜") || hexName.equals("节") || hexName.equals("贲") || hexName.equals("复")) {
			shiYingPositions[1] = 1;
			shiYingPositions[2] = 4;
		}
		if (hexName.equals("遯") || hexName.equals("萃") || hexName.equals("鼎") || hexName.equals("解")
				|| hexName.equals("家人") || hexName.equals("屯") || hexName.equals("大畜") || hexName.equals("临")) {
			shiYingPositions[1] = 2;
			shiYingPositions[2] = 5;
		}
		if (hexName.equals("否") || hexName.equals("咸") || hexName.equals("未济") || hexName.equals("恒")
				|| hexName.equals("益") || hexName.equals("既济") || hexName.equals("损") || hexName.equals("泰")
				|| hexName.equals("大有") || hexName.equals("归妹") || hexName.equals("同人")
				|| hexName.equals("随") || hexName.equals("蛊") || hexName.equals("师") || hexName.equals("渐")
				|| hexName.equals("比")) {
			shiYingPositions[1] = 3;
			shiYingPositions[2] = 6;
		}
		if (hexName.equals("观") || hexName.equals("蹇") || hexName.equals("蒙") || hexName.equals("升")
				|| hexName.equals("无妄") || hexName.equals("革") || hexName.equals("睽") || hexName.equals("大壮")
				|| hexName.equals("晋") || hexName.equals("小过") || hexName.equals("讼") || hexName.equals("大过")
				|| hexName.equals("颐") || hexName.equals("明夷") || hexName.equals("中孚") || hexName.equals("需")) {
			shiYingPositions[1] = 4;
			shiYingPositions[2] = 1;
		}
		if (hexName.equals("剥") || hexName.equals("谦") || hexName.equals("涣") || hexName.equals("井")
				|| hexName.equals("噬嗑") || hexName.equals("丰") || hexName.equals("履") || hexName.equals("夬")) {
			shiYingPositions[1] = 5;
			shiYingPositions[2] = 2;
		}
	}
	/**
	 * Sets the marks of the three lines of the given trigram.
	 */
	public static void assignLineMarks(String hexName) {
		if (hexName.equals("乾")) {
			lineSpacing[3] = "、　";
			lineSpacing[2] = "、　";
			lineSpacing[1] = "、　";
		}
		if (hexName.equals("兑")) {
			lineSpacing[3] = "、、";
			lineSpacing[2] = "、　";
			lineSpacing[1] = "、　";
		}
		if (hexName.equals("离")) {
			lineSpacing[3] = "、　";
			lineSpacing[2] = "、、";
			lineSpacing[1] = "、　";
		}
		if (hexName.equals("震")) {
			lineSpacing[3] = "、、";
			lineSpacing[2] = "、、";
			lineSpacing[1] = "、　";
		}
		if (hexName.equals("巽")) {
			lineSpacing[3] = "、　";
			lineSpacing[2] = "、　";
			lineSpacing[1] = "、、";
		}
		if (hexName.equals("坎")) {
			lineSpacing[3] = "、、";
			lineSpacing[2] = "、　";
			lineSpacing[1] = "、、";
		}
		if (hexName.equals("艮")) {
			lineSpacing[3] = "、　";
			lineSpacing[2] = "、、";
			lineSpacing[1] = "、、";
		}
		if (hexName.equals("坤")) {
			lineSpacing[3] = "、、";
			lineSpacing[2] = "、、";
			lineSpacing[1] = "、、";
		}
	}
	/**
	 * Constructs the hexagram chart data for a given hexagram name.
	 */
	public static void buildChart(String hexName) {
		// lineNatures is cleared first because each step below appends to it.
		for (int lineIdx = 1; lineIdx <= 6; lineIdx++) {
			lineNatures[lineIdx] = "";
		}
		// hexName sets only the palace and the shi/ying positions; the branches come from the
		// upperTrigram and lowerTrigram fields, so those must already describe the same hexagram.
		setPalaceFromName(hexName);
		loadLineElements(upperTrigram, "上");
		// The element character (index 1) is compared with the palace element to name the
		// relation.
		sixRelations[6] = sixRelation(lineGanZhi[3].substring(1, 2), palaceElement);
		sixRelations[5] = sixRelation(lineGanZhi[2].substring(1, 2), palaceElement);
		sixRelations[4] = sixRelation(lineGanZhi[1].substring(1, 2), palaceElement);
		// The branch character (index 0) is kept per line so the shi and ying branches can be
		// picked out below.
		lineBranchNames[6] = lineGanZhi[3].substring(0, 1);
		lineBranchNames[5] = lineGanZhi[2].substring(0, 1);
		lineBranchNames[4] = lineGanZhi[1].substring(0, 1);
		lineNatures[6] += sixRelations[6] + lineGanZhi[3];
		lineNatures[5] += sixRelations[5] + lineGanZhi[2];
		lineNatures[4] += sixRelations[4] + lineGanZhi[1];
		loadLineElements(lowerTrigram, "下");
		sixRelations[3] = sixRelation(lineGanZhi[3].substring(1, 2), palaceElement);
		sixRelations[2] = sixRelation(lineGanZhi[2].substring(1, 2), palaceElement);
		sixRelations[1] = sixRelation(lineGanZhi[1].substring(1, 2), palaceElement);
		lineBranchNames[3] = lineGanZhi[3].substring(0, 1);
		lineBranchNames[2] = lineGanZhi[2].substring(0, 1);
		lineBranchNames[1] = lineGanZhi[1].substring(0, 1);
		lineNatures[3] += sixRelations[3] + lineGanZhi[3];
		lineNatures[2] += sixRelations[2] + lineGanZhi[2];
		lineNatures[1] += sixRelations[1] + lineGanZhi[1];
		// The no-argument overload reads isYang and activeLines, so prepareHexagram or
		// findTrigrams must have set the yin/yang flags before this call.
		setLineSymbols();
		// Appended after setLineSymbols, so each line carries whatever lineSigns holds at
		// this point.
		lineNatures[6] += lineSigns[6];
		lineNatures[5] += lineSigns[5];
		lineNatures[4] += lineSigns[4];
		lineNatures[3] += lineSigns[3];
		lineNatures[2] += lineSigns[2];
		lineNatures[1] += lineSigns[1];
		// After the copy, lineStrengths holds the original hexagram's shi/ying positions even once
		// buildChartLines reassigns shiYingPositions.
		lineStrengths[1] = 0;
		lineStrengths[2] = 0;
		assignShiYingPositions(hexName);
		lineStrengths[1] = shiYingPositions[1];
		lineStrengths[2] = shiYingPositions[2];
		// Keeps the shi line's relation and branch, then the ying line's.
		for (int lineIdx = 1; lineIdx <= 6; lineIdx++) {
			if (shiYingPositions[1] == lineIdx) {
				shiRelation = sixRelations[lineIdx];
				shiBranch = lineBranchNames[lineIdx];
			}
			if (shiYingPositions[2] == lineIdx) {
				yingRelation = sixRelations[lineIdx];
				yingBranch = lineBranchNames[lineIdx];
			}
		}
		// Each line gets exactly one trailing character, 世, 应 or a full-width space, so all six
		// lines end with the same number of characters.
		for (int lineIdx = 1; lineIdx <= 6; lineIdx++) {
			if (shiYingPositions[1] == lineIdx) {
				lineNatures[lineIdx] += "世";
			} else if (shiYingPositions[2] == lineIdx) {
				lineNatures[lineIdx] += "应";
			} else {
				lineNatures[lineIdx] += "　";
			}
		}
		// chartLines is the copy buildHtmlOutput later prints in front of the changed-hexagram
		// text.
		chartLines[1] = lineNatures[1];
		chartLines[2] = lineNatures[2];
		chartLines[3] = lineNatures[3];
		chartLines[4] = lineNatures[4];
		chartLines[5] = lineNatures[5];
		chartLines[6] = lineNatures[6];
		// buildChartLines runs while palaceElement still holds this hexagram's palace, so the
		// changed lines' relations are counted against the original palace.
		if (changeMode != 0) {
			buildChartLines();
		}
	}
	/**
	 * Fills the hidden-line notes for the given hexagram name.
	 */
	public static void assignLineRelations(String hexName) {
		// All six notes are cleared first, so a name without hidden lines prints none.
		lineRelations[1] = "";
		lineRelations[2] = "";
		lineRelations[3] = "";
		lineRelations[4] = "";
		lineRelations[5] = "";
		lineRelations[6] = "";
		// Only the listed hexagrams get a note naming the line, relation and branch-element of a
		// hidden line; buildHtmlOutput prints a note only when its text is longer than one
		// character.
		if (hexName.equals("姤")) {
			lineRelations[2] = "二爻伏妻财寅木";
		}
		if (hexName.equals("遯")) {
			lineRelations[1] = "一爻伏子孙子水";
			lineRelations[2] = "二爻伏妻财寅木";
		}
		if (hexName.equals("否") || hexName.equals("晋")) {
			lineRelations[1] = "一爻伏子孙子水";
		}
		if (hexName.equals("观")) {
			lineRelations[1] = "一爻伏子孙子水";
			lineRelations[5] = "五爻伏兄弟申金";
		}
		if (hexName.equals("剥")) {
			lineRelations[5] = "五爻伏兄弟申金";
		}
		if (hexName.equals("咸") || hexName.equals("蹇") || hexName.equals("谦")) {
			lineRelations[2] = "二爻伏妻财卯木";
		}
		if (hexName.equals("小过")) {
			lineRelations[2] = "二爻伏妻财卯木";
			lineRelations[4] = "四爻伏子孙亥水";
		}
		if (hexName.equals("归妹")) {
			lineRelations[4] = "四爻伏子孙亥水";
		}
		if (hexName.equals("旅")) {
			lineRelations[1] = "一爻伏父母卯木";
			lineRelations[3] = "三爻伏官鬼亥水";
		}
		if (hexName.equals("鼎")) {
			lineRelations[1] = "一爻伏父母卯木";
		}
		if (hexName.equals("未济") || hexName.equals("讼")) {
			lineRelations[3] = "三爻伏官鬼亥水";
		}
		if (hexName.equals("蒙")) {
			lineRelations[4] = "四爻伏妻财酉金";
		}
		if (hexName.equals("涣")) {
			lineRelations[3] = "三爻伏官鬼亥水";
			lineRelations[4] = "四爻伏妻财酉金";
		}
		if (hexName.equals("豫") || hexName.equals("解")) {
			lineRelations[1] = "一爻伏父母子水";
		}
		if (hexName.equals("恒")) {
			lineRelations[2] = "二爻伏兄弟寅木";
		}
		if (hexName.equals("升") || hexName.equals("井") || hexName.equals("大过")) {
			lineRelations[2] = "二爻伏兄弟寅木";
			lineRelations[4] = "四爻伏子孙午火";
		}
		if (hexName.equals("随")) {
			lineRelations[4] = "四爻伏子孙午火";
		}
		if (hexName.equals("小畜") || hexName.equals("家人") || hexName.equals("益")) {
			lineRelations[3] = "三爻伏官鬼酉金";
		}
		if (hexName.equals("颐")) {
			lineRelations[3] = "三爻伏官鬼酉金";
			lineRelations[5] = "五爻伏子孙巳火";
		}
		if (hexName.equals("蛊")) {
			lineRelations[5] = "五爻伏子孙巳火";
		}
		if (hexName.equals("屯") || hexName.equals("既济") || hexName.equals("革") || hexName.equals("明夷")) {
			lineRelations[3] = "三爻伏妻财午火";
		}
		if (hexName.equals("贲") || hexName.equals("大畜")) {
			lineRelations[2] = "二爻伏父母午火";
			lineRelations[3] = "三爻伏子孙申金";
		}
		if (hexName.equals("损")) {
			lineRelations[3] = "三爻伏子孙申金";
		}
		if (hexName.equals("睽") || hexName.equals("履") || hexName.equals("渐")) {
			lineRelations[5] = "五爻伏妻财子水";
		}
		if (hexName.equals("中孚")) {
			lineRelations[3] = "三爻伏子孙申金";
			lineRelations[5] = "五爻伏妻财子水";
		}
		if (hexName.equals("复") || hexName.equals("夬") || hexName.equals("泰") || hexName.equals("需")) {
			lineRelations[2] = "二爻伏父母巳火";
		}
	}
	/**
	 * Determines which upper and lower trigrams produce the given hexagram name.
	 */
	public static void findTrigrams(String hexName) {
		// The table is refilled first so this works even before resetState has run.
		fillHexagramTable();
		for (int i = 1; i < 9; i++) {
			for (int j = 1; j < 9; j++) {
				// Reverse lookup over the 64 cells; the first match sets both trigram names and
				// the yin/yang flags and ends the method. A name found nowhere leaves all three
				// unchanged.
				if (hexagramTable[i][j].equals(hexName)) {
					upperTrigram = trigramNames[i];
					lowerTrigram = trigramNames[j];
					setLineStates(upperTrigram, lowerTrigram);
					return;
				}
			}
		}
	}

	// Builds the hexagram chart: trigrams, palaces, line labels, six relations and the HTML output.
	public static boolean lifelongMethod;
	/**
	 * Time start: prepareHexagram sums the pillar-derived numbers with the lunar month and day.
	 */
	public static boolean timeMethod;
	/**
	 * numberMethod, minuteSecondMethod and randomMethod only make buildHtmlOutput call
	 * prepareHexagram, which has no branch for them, so the trigram numbers and changingLine must
	 * already be set, for example through computeNumbers.
	 */
	public static boolean numberMethod;
	public static boolean minuteSecondMethod;
	public static boolean randomMethod;
	public static String changedShiRelation; // 世爻六亲
	public static String chartHtml; // 排盘HTML文本
	public static String changedShiBranch; // 世爻地支
	public static String changedYingRelation; // 应爻六亲
	public static String changedYingBranch; // 应爻地支
	public static String upperTrigram; // 上卦名
	public static String lowerTrigram; // 下卦名
	public static int upperTrigramNumber; // 上卦序号
	public static int lowerTrigramNumber; // 下卦序号
	public static int changingLine; // 动爻位置，1-6
	public static int changeMode; // 为0时无变卦
	public static String changedUpperTrigram; // 变卦上卦
	public static String changedLowerTrigram; // 变卦下卦
	public static String changedHexagram; // 变卦名
	public static String bodyOrUse; // 体用
	public static String palace; // 当前宫
	public static String palaceElement; // 当前宫五行
	public static String mainPalace; // 主卦宫
	public static String changedPalace; // 之卦宫
	public static String originalHexagram; // 本卦
	/**
	 * Per-line text of the changed hexagram, built by buildChartLines and then rewritten by
	 * buildHtmlOutput to start with chartLines and end with lineLabels.
	 */
	public static String lineBranches[] = new String[7];
	/**
	 * Hidden-line notes from assignLineRelations, "" for a line without one.
	 */
	public static String lineRelations[] = new String[7];
	/**
	 * Finished text of each original line, copied from lineNatures in buildChart.
	 */
	public static String chartLines[] = new String[7];
	public static String lineSigns[] = new String[7]; // 爻的阴阳动静标志
	public static String changedSixRelations[] = new String[7]; // 各爻六亲
	public static String changedLineBranchNames[] = new String[7]; // 各爻地支

	public static void prepareHexagram() {
		// 本卦名
		originalHexagram = "";
		// Hour, month and day numbers are shared by both starts below; only the first term of each
		// sum differs.
		int hourNumber = AppInfo.branchNumber(AppInfo.pillarChars[8]);
		int monthNumber = AppInfo.lunarMonth;
		int dayNumber = AppInfo.lunarDay;

		// 根据起卦方式，分支选择执行
		if (timeMethod) {
			// Both start branches run when timeMethod and lifelongMethod are both set, and the
			// lifelongMethod branch runs second.
			int dateTotal = AppInfo.branchNumber(AppInfo.pillarChars[2]) + monthNumber + dayNumber;
			markLineRange(dateTotal, dateTotal + hourNumber);
		}

		if (lifelongMethod) {
			// Same scheme as the time start, but the first term comes from stemNumber of
			// pillarChars[1] instead of branchNumber of pillarChars[2].
			int lifelongTotal = monthNumber + AppInfo.stemNumber(AppInfo.pillarChars[1]) + dayNumber;
			markLineRange(lifelongTotal, hourNumber + lifelongTotal);
		}

		// upperTrigramNumber and lowerTrigramNumber must hold 1..8 by now; index 0 gives the blank name.
		upperTrigram = trigramNames[upperTrigramNumber];
		lowerTrigram = trigramNames[lowerTrigramNumber];

		// 动上就用上卦，动下就用下卦
		if ((changingLine == 4) || (changingLine == 5) || (changingLine == 6)) {
			// A changing line outside 1..6 matches neither test and leaves bodyOrUse as it was.
			bodyOrUse = "用";
		}
		if ((changingLine == 1) || (changingLine == 2) || (changingLine == 3)) {
			bodyOrUse = "体";
		}

		// Needs a filled hexagramTable. With the example above, [2][6] is hexagramArray[(2-1)*8+6]
		// = hexagramArray[14] = 困.
		originalHexagram = hexagramTable[upperTrigramNumber][lowerTrigramNumber];

		// Only this one flag is set; other flags stay as they were, so earlier active lines remain
		// unless resetState cleared them. changeMode is not updated here, and buildHtmlOutput
		// reads whatever value it already holds.
		activeLines[changingLine] = true;

		setLineStates(upperTrigram, lowerTrigram);
	}

	// 纳甲：按卦名和内外卦位置取三爻的地支五行
	public static void loadLineElements(String tri, String position) {
		// Slots [1]..[3] are the bottom, middle and top line of the given half. 乾 and 震 share the
		// same lists in both halves. A name or position matching no block leaves lineGanZhi from
		// the previous call.
		if ((tri.equals("乾")) && position.equals("下")) {
			lineGanZhi[1] = "子水";
			lineGanZhi[2] = "寅木";
			lineGanZhi[3] = "辰土";
		}
		if ((tri.equals("坎")) && position.equals("下")) {
			lineGanZhi[1] = "寅木";
			lineGanZhi[2] = "辰土";
			lineGanZhi[3] = "午火";
		}
		if ((tri.equals("艮")) && position.equals("下")) {
			lineGanZhi[1] = "辰土";
			lineGanZhi[2] = "午火";
			lineGanZhi[3] = "申金";
		}
		if ((tri.equals("震")) && position.equals("下")) {
			lineGanZhi[1] = "子水";
			lineGanZhi[2] = "寅木";
			lineGanZhi[3] = "辰土";
		}
		if ((tri.equals("巽")) && position.equals("下")) {
			lineGanZhi[1] = "丑土";
			lineGanZhi[2] = "亥水";
			lineGanZhi[3] = "酉金";
		}
		if ((tri.equals("离")) && position.equals("下")) {
			lineGanZhi[1] = "卯木";
			lineGanZhi[2] = "丑土";
			lineGanZhi[3] = "亥水";
		}
		if ((tri.equals("坤")) && position.equals("下")) {
			lineGanZhi[1] = "未土";
			lineGanZhi[2] = "巳火";
			lineGanZhi[3] = "卯木";
		}
		if ((tri.equals("兑")) && position.equals("下")) {
			lineGanZhi[1] = "巳火";
			lineGanZhi[2] = "卯木";
			lineGanZhi[3] = "丑土";
		}
		// --------------------------------
		if ((tri.equals("乾")) && position.equals("上")) {
			lineGanZhi[1] = "午火";
			lineGanZhi[2] = "申金";
			lineGanZhi[3] = "戌土";
		}
		if ((tri.equals("坎")) && position.equals("上")) {
			lineGanZhi[1] = "申金";
			lineGanZhi[2] = "戌土";
			lineGanZhi[3] = "子水";
		}
		if ((tri.equals("艮")) && position.equals("上")) {
			lineGanZhi[1] = "戌土";
			lineGanZhi[2] = "子水";
			lineGanZhi[3] = "寅木";
		}
		if ((tri.equals("震")) && position.equals("上")) {
			lineGanZhi[1] = "午火";
			lineGanZhi[2] = "申金";
			lineGanZhi[3] = "戌土";
		}
		if ((tri.equals("巽")) && position.equals("上")) {
			lineGanZhi[1] = "未土";
			lineGanZhi[2] = "巳火";
			lineGanZhi[3] = "卯木";
		}
		if ((tri.equals("离")) && position.equals("上")) {
			lineGanZhi[1] = "酉金";
			lineGanZhi[2] = "未土";
			lineGanZhi[3] = "巳火";
		}
		if ((tri.equals("坤")) && position.equals("上")) {
			lineGanZhi[1] = "丑土";
			lineGanZhi[2] = "亥水";
			lineGanZhi[3] = "酉金";
		}
		if ((tri.equals("兑")) && position.equals("上")) {
			lineGanZhi[1] = "亥水";
			lineGanZhi[2] = "酉金";
			lineGanZhi[3] = "未土";
		}
	}

	/**
	 * Returns the 1..8 index used by hexagramTable, or 0 for a name outside trigramNames,
	 * including the blank at index 0; row and column 0 of hexagramTable are never filled.
	 */
	public static int indexOfTrigram(String tri) {
		int trigram_index;
		for (trigram_index = 1; trigram_index <= 8; trigram_index++) {
			if ((tri.equals(trigramNames[trigram_index]))) {
				return trigram_index;
			}
		}
		trigram_index = 0;
		return trigram_index;
	}

	// 由爻的五行与宫的五行取六亲
	public static String sixRelation(String shu, String shu1) {
		// The first argument is the line's element and the second the palace element. The checks
		// run in order: same element gives 兄弟 first, then the line acting on the palace (父母, 官鬼),
		// then the palace acting on the line (子孙, 妻财). A pair matching none of them gives "".
		if (AppInfo.elementRelation(shu, shu1).equals("比和")) {
			return "兄弟";
		} else if (AppInfo.elementRelation(shu, shu1).equals("相生")) {
			return "父母";
		} else if (AppInfo.elementRelation(shu, shu1).equals("相克")) {
			return "官鬼";
		} else if (AppInfo.elementRelation(shu1, shu).equals("相生")) {
			return "子孙";
		} else if (AppInfo.elementRelation(shu1, shu).equals("相克")) {
			return "妻财";
		} else
			return "";
	}

	public static void setLineSymbols() {
		// 阳动Ｏ，阳静、，阴动Ｘ，阴静、、
		if (isYang[6] == true && activeLines[6] == true) {
			lineSigns[6] = "Ｏ　";
		}
		if (isYang[6] == true && activeLines[6] == false) {
			lineSigns[6] = "、　";
		}
		if (isYang[6] == false && activeLines[6] == true) {
			lineSigns[6] = "Ｘ　";
		}
		if (isYang[6] == false && activeLines[6] == false) {
			lineSigns[6] = "、、";
		}
		if (isYang[5] == true && activeLines[5] == true) {
			lineSigns[5] = "Ｏ　";
		}
		if (isYang[5] == true && activeLines[5] == false) {
			lineSigns[5] = "、　";
		}
		if (isYang[5] == false && activeLines[5] == true) {
			lineSigns[5] = "Ｘ　";
		}
		if (isYang[5] == false && activeLines[5] == false) {
			lineSigns[5] = "、、";
		}
		if (isYang[4] == true && activeLines[4] == true) {
			lineSigns[4] = "Ｏ　";
		}
		if (isYang[4] == true && activeLines[4] == false) {
			lineSigns[4] = "、　";
		}
		if (isYang[4] == false && activeLines[4] == true) {
			lineSigns[4] = "Ｘ　";
		}
		if (isYang[4] == false && activeLines[4] == false) {
			lineSigns[4] = "、、";
		}
		if (isYang[3] == true && activeLines[3] == true) {
			lineSigns[3] = "Ｏ　";
		}
		if (isYang[3] == true && activeLines[3] == false) {
			lineSigns[3] = "、　";
		}
		if (isYang[3] == false && activeLines[3] == true) {
			lineSigns[3] = "Ｘ　";
		}
		if (isYang[3] == false && activeLines[3] == false) {
			lineSigns[3] = "、、";
		}
		if (isYang[2] == true && activeLines[2] == true) {
			lineSigns[2] = "Ｏ　";
		}
		if (isYang[2] == true && activeLines[2] == false) {
			lineSigns[2] = "、　";
		}
		if (isYang[2] == false && activeLines[2] == true) {
			lineSigns[2] = "Ｘ　";
		}
		if (isYang[2] == false && activeLines[2] == false) {
			lineSigns[2] = "、、";
		}
		if (isYang[1] == true && activeLines[1] == true) {
			lineSigns[1] = "Ｏ　";
		}
		if (isYang[1] == true && activeLines[1] == false) {
			lineSigns[1] = "、　";
		}
		if (isYang[1] == false && activeLines[1] == true) {
			lineSigns[1] = "Ｘ　";
		}
		if (isYang[1] == false && activeLines[1] == false) {
			lineSigns[1] = "、、";
		}
	}

	public static String trigramNature(String tri) { // 卦自然象
		// Returns "" for any name outside the eight trigrams, so pairName would print only the
		// remaining text.
		if (tri.equals("乾")) {
			return "天";
		} else if (tri.equals("兑")) {
			return "泽";
		} else if (tri.equals("离")) {
			return "火";
		} else if (tri.equals("震")) {
			return "雷";
		} else if (tri.equals("巽")) {
			return "风";
		} else if (tri.equals("坎")) {
			return "水";
		} else if (tri.equals("艮")) {
			return "山";
		} else if (tri.equals("坤")) {
			return "地";
		} else {
			return "";
		}
	}

	public static void buildChartLines() {
		// The six entries are cleared because each is built by appending below.
		for (int lineIndex = 1; lineIndex <= 6; lineIndex = lineIndex + 1) {
			lineBranches[lineIndex] = "";
		}

		changedUpperTrigram = changeTrigram(upperTrigram, activeLines[4], activeLines[5], activeLines[6]); // 变上卦结果
		changedLowerTrigram = changeTrigram(lowerTrigram, activeLines[1], activeLines[2], activeLines[3]); // 变下卦结果
		changedHexagram = hexagramTable[indexOfTrigram(changedUpperTrigram)][indexOfTrigram(changedLowerTrigram)];
		// Relations are taken against palaceElement, the element of whichever palace was set last.
		loadLineElements(changedUpperTrigram, "上");
		changedSixRelations[6] = sixRelation(lineGanZhi[3].substring(1, 2), palaceElement); // 取六亲
		changedSixRelations[5] = sixRelation(lineGanZhi[2].substring(1, 2), palaceElement);
		changedSixRelations[4] = sixRelation(lineGanZhi[1].substring(1, 2), palaceElement);
		changedLineBranchNames[6] = lineGanZhi[3].substring(0, 1);
		changedLineBranchNames[5] = lineGanZhi[2].substring(0, 1);
		changedLineBranchNames[4] = lineGanZhi[1].substring(0, 1);
		lineBranches[6] = lineBranches[6] + changedSixRelations[6] + lineGanZhi[3];
		lineBranches[5] = lineBranches[5] + changedSixRelations[5] + lineGanZhi[2];
		lineBranches[4] = lineBranches[4] + changedSixRelations[4] + lineGanZhi[1];

		loadLineElements(changedLowerTrigram, "下");
		changedSixRelations[3] = sixRelation(lineGanZhi[3].substring(1, 2), palaceElement);
		changedSixRelations[2] = sixRelation(lineGanZhi[2].substring(1, 2), palaceElement);
		changedSixRelations[1] = sixRelation(lineGanZhi[1].substring(1, 2), palaceElement);
		changedLineBranchNames[3] = lineGanZhi[3].substring(0, 1);
		changedLineBranchNames[2] = lineGanZhi[2].substring(0, 1);
		changedLineBranchNames[1] = lineGanZhi[1].substring(0, 1);

		lineBranches[3] = lineBranches[3] + changedSixRelations[3] + lineGanZhi[3];
		lineBranches[2] = lineBranches[2] + changedSixRelations[2] + lineGanZhi[2];
		lineBranches[1] = lineBranches[1] + changedSixRelations[1] + lineGanZhi[1];

		// assignLineMarks also fills only three slots, so the upper marks are appended before the
		// lower call overwrites lineSpacing.
		assignLineMarks(changedUpperTrigram);
		lineBranches[6] = lineBranches[6] + lineSpacing[3];
		lineBranches[5] = lineBranches[5] + lineSpacing[2];
		lineBranches[4] = lineBranches[4] + lineSpacing[1];

		assignLineMarks(changedLowerTrigram);
		lineBranches[3] = lineBranches[3] + lineSpacing[3];
		lineBranches[2] = lineBranches[2] + lineSpacing[2];
		lineBranches[1] = lineBranches[1] + lineSpacing[1];

		// From here shiYingPositions describes the changed hexagram; the original positions remain
		// in lineStrengths, shiRelation and shiBranch.
		assignShiYingPositions(changedHexagram);
		for (int i = 1; i <= 6; i = i + 1) {
			if (shiYingPositions[1] == i) {
				changedShiRelation = changedSixRelations[i];
				changedShiBranch = changedLineBranchNames[i];
			}
			if (shiYingPositions[2] == i) {
				changedYingRelation = changedSixRelations[i];
				changedYingBranch = changedLineBranchNames[i];
			}
		}
		// Same one-character ending as in buildChart, so the changed column stays aligned line by
		// line.
		for (int i = 1; i <= 6; i = i + 1) {
			// ---------------------"世应" or 空格 ------------------------------
			if (shiYingPositions[1] == i) {
				lineBranches[i] = lineBranches[i] + "世";
			} else if (shiYingPositions[2] == i) {
				lineBranches[i] = lineBranches[i] + "应";
			} else {
				lineBranches[i] = lineBranches[i] + "　";
			}
		}
	}

	/**
	 * Rebuilds all 64 cells from hexagramArray each time it runs; calling it again only rewrites
	 * the same values. resetState, findTrigrams and hexagramCaption call it before they read the
	 * table.
	 */
	public static void fillHexagramTable() {
		for (int row = 1; row < 9; row = row + 1) {
			for (int col = 1; col < 9; col = col + 1) {
				// Row is the upper trigram index and column the lower, both 1..8, read from
				// hexagramArray 1..64. For example, row 2, col 3 gives (2-1)*8+3 = 11. Row 0 and
				// column 0 are never filled here.
				hexagramTable[row][col] = hexagramArray[(row - 1) * 8 + col];
			}
		}
	}

	// 由卦名取所属宫及宫的五行
	public static void setPalaceFromName(String gua) {
		// 乾金宫
		if ((gua.equals("乾")) || (gua.equals("姤")) || (gua.equals("遯")) || (gua.equals("否"))
				|| (gua.equals("观")) || (gua.equals("剥")) || (gua.equals("晋")) || (gua.equals("大有"))) {
			// Names are matched exactly. A name in none of the eight lists leaves palace and
			// palaceElement from the previous call.
			palace = "乾";
			palaceElement = "金";
		}
		// 兑金宫
		if ((gua.equals("兑")) || (gua.equals("困")) || (gua.equals("萃")) || (gua.equals("咸"))
				|| (gua.equals("蹇")) || (gua.equals("谦")) || (gua.equals("小过")) || (gua.equals("归妹"))) {
			palace = "兑";
			// 兑 shares 金 with 乾, and 艮 shares 土 with 坤 further down, so hexagrams of these paired
			// palaces get the same relations for the same line elements. Each name appears in only
			// one list, so at most one block assigns.
			palaceElement = "金";
		}
		// 离火宫
		if ((gua.equals("离")) || (gua.equals("旅")) || (gua.equals("鼎")) || (gua.equals("未济"))
				|| (gua.equals("蒙")) || (gua.equals("涣")) || (gua.equals("讼")) || (gua.equals("同人"))) {
			palace = "离";
			palaceElement = "火";
		}
		// 震木宫
		if ((gua.equals("震")) || (gua.equals("豫")) || (gua.equals("解")) || (gua.equals("恒"))
				|| (gua.equals("升")) || (gua.equals("井")) || (gua.equals("大过")) || (gua.equals("随"))) {
			palace = "震";
			palaceElement = "木";
		}
		// 巽木宫
		if ((gua.equals("巽")) || (gua.equals("小畜")) || (gua.equals("家人")) || (gua.equals("益"))
				|| (gua.equals("无妄")) || (gua.equals("噬嗑")) || (gua.equals("颐")) || (gua.equals("蛊"))) {
			palace = "巽";
			palaceElement = "木";
		}
		// 坎水宫
		if ((gua.equals("坎")) || (gua.equals("节")) || (gua.equals("屯")) || (gua.equals("既济"))
				|| (gua.equals("革")) || (gua.equals("丰")) || (gua.equals("明夷")) || (gua.equals("师"))) {
			palace = "坎";
			palaceElement = "水";
		}
		// 艮土宫
		if ((gua.equals("艮")) || (gua.equals("贲")) || (gua.equals("大畜")) || (gua.equals("损"))
				|| (gua.equals("睽")) || (gua.equals("履")) || (gua.equals("中孚")) || (gua.equals("渐"))) {
			palace = "艮";
			palaceElement = "土";
		}
		// 坤土宫
		if ((gua.equals("坤")) || (gua.equals("复")) || (gua.equals("临")) || (gua.equals("泰"))
				|| (gua.equals("大壮")) || (gua.equals("夬")) || (gua.equals("需")) || (gua.equals("比"))) {
			palace = "坤";
			palaceElement = "土";
		}
	}

	public static void buildHtmlOutput() {
		// chartHtml is rebuilt from empty on every call.
		chartHtml = "";
		// Only these start flags compute the hexagram here; any other start must already have set
		// upperTrigram, lowerTrigram, originalHexagram, isYang and activeLines.
		if (timeMethod || numberMethod || lifelongMethod || minuteSecondMethod || randomMethod) {
			prepareHexagram();
		}

		buildChart(originalHexagram);
		// The original palace is saved now because the changed-hexagram lookup below overwrites
		// palace.
		mainPalace = palace;
		assignLineRelations(originalHexagram);

		// Heading example: 困 gives pairName(兑, 坎) = "泽水困" followed by "(兑宫)".
		chartHtml = chartHtml + "<font color='blue'>" + pairName(upperTrigram, lowerTrigram) + "(" + palace
				+ "宫)";
		// Pads by the length of the original hexagram name: one character gets a full-width space
		// and two &nbsp;, two characters get two &nbsp;, and longer names get none.
		if (originalHexagram.length() == 1) {
			chartHtml = chartHtml + "　" + "&nbsp;" + "&nbsp;";
		}
		if (originalHexagram.length() == 2) {
			chartHtml = chartHtml + "&nbsp;" + "&nbsp;";
		}
		if (changeMode != 0) {
			// Same lookup as changedHexagram in buildChartLines, so changedUpperTrigram and changedLowerTrigram
			// must be current.
			setPalaceFromName(hexagramTable[indexOfTrigram(changedUpperTrigram)][indexOfTrigram(changedLowerTrigram)]);
			// After this call palace and palaceElement hold the changed hexagram's palace, and
			// changedPalace keeps a copy.
			changedPalace = palace;
			chartHtml = chartHtml + pairName(changedUpperTrigram, changedLowerTrigram) + "(" + palace + "宫)" + "</font>"
					+ "<br>";
		} else {
			chartHtml = chartHtml + "</font>" + "<br>";
		}
		// Labels are filled after buildChart and buildChartLines, so the six-spirit column
		// reflects this call's stem alone.
		assignSixGods(AppInfo.pillarChars[5]);

		if (changeMode != 0) {
			lineBranches[6] = chartLines[6] + "&nbsp;" + lineBranches[6] + lineLabels[6];
			lineBranches[5] = chartLines[5] + "&nbsp;" + lineBranches[5] + lineLabels[5];
			lineBranches[4] = chartLines[4] + "&nbsp;" + lineBranches[4] + lineLabels[4];
			lineBranches[3] = chartLines[3] + "&nbsp;" + lineBranches[3] + lineLabels[3];
			lineBranches[2] = chartLines[2] + "&nbsp;" + lineBranches[2] + lineLabels[2];
			lineBranches[1] = chartLines[1] + "&nbsp;" + lineBranches[1] + lineLabels[1];
			chartHtml = chartHtml + lineBranches[6] + "<br>" + lineBranches[5] + "<br>" + lineBranches[4] + "<br>"
					+ lineBranches[3] + "<br>" + lineBranches[2] + "<br>" + lineBranches[1] + "<br>";
		}

		if (changeMode == 0) {
			// With no change, only chartLines and lineLabels are shown, separated by a full-width
			// space.
			chartHtml = chartHtml + chartLines[6] + "　" + lineLabels[6] + "<br>" + chartLines[5] + "　"
					+ lineLabels[5] + "<br>" + chartLines[4] + "　" + lineLabels[4] + "<br>" + chartLines[3] + "　"
					+ lineLabels[3] + "<br>" + chartLines[2] + "　" + lineLabels[2] + "<br>" + chartLines[1] + "　"
					+ lineLabels[1] + "<br>";
		}

		if (lineRelations[6].length() > 1)
			chartHtml = chartHtml + "<font color='blue'>" + lineRelations[6] + "</font>" + "<br>";
		if (lineRelations[5].length() > 1)
			chartHtml = chartHtml + "<font color='blue'>" + lineRelations[5] + "</font>" + "<br>";
		if (lineRelations[4].length() > 1)
			chartHtml = chartHtml + "<font color='blue'>" + lineRelations[4] + "</font>" + "<br>";
		if (lineRelations[3].length() > 1)
			chartHtml = chartHtml + "<font color='blue'>" + lineRelations[3] + "</font>" + "<br>";
		if (lineRelations[2].length() > 1)
			chartHtml = chartHtml + "<font color='blue'>" + lineRelations[2] + "</font>" + "<br>";
		if (lineRelations[1].length() > 1)
			chartHtml = chartHtml + "<font color='blue'>" + lineRelations[1] + "</font>" + "<br>";

		if (changeMode == 1) { // 取最上一个动爻定体用
			// changeMode 1 means exactly one flag is true, so this chain lands on that line; later
			// checks win, so with several flags true the topmost would be kept. The 1..3 or 4..6
			// test then sets bodyOrUse the same way prepareHexagram does.
			if (activeLines[1])	changingLine = 1;
			if (activeLines[2])	changingLine = 2;
			if (activeLines[3])	changingLine = 3;
			if (activeLines[4])	changingLine = 4;
			if (activeLines[5])	changingLine = 5;
			if (activeLines[6])	changingLine = 6;
			if ((changingLine == 4) || (changingLine == 5) || (changingLine == 6)) {
				bodyOrUse = "用";
			}
			if ((changingLine == 1) || (changingLine == 2) || (changingLine == 3)) {
				bodyOrUse = "体";
			}
		}
	}

	/**
	 * castDigits, castMinute and castSecond are not read by any method shown here.
	 */
	public static String castDigits; // 起卦数字
	public static String castMinute; // 起卦分数
	public static String castSecond; // 起卦秒数

	/**
	 * 时间起卦：上下卦同 computeNumbers（除8取余，余0为8），动爻则只取 lowerTotal 除6取余（余0为6）
	 */
	public static void markLineRange(int upperTotal, int lowerTotal) {
		// computeNumbers also sets changingLine from the sum of both totals; the next line
		// replaces it. Example: (19, 23) gives upper 19 % 8 = 3 (离), lower 23 % 8 = 7 (艮), and the
		// sum's 42 % 6 = 0, which becomes 6, is replaced by 23 % 6 = 5.
		computeNumbers(upperTotal, lowerTotal);
		changingLine = lowerTotal % 6 == 0 ? 6 : lowerTotal % 6;
	}

	// 手选、铜钱、模拟起卦设好动爻后调用：按动爻个数定 changeMode（0 为无变卦）
	public static void computeChart() {
		changeMode = 0;
		for (int k = 1; k <= 6; k++) {
			if (activeLines[k])
				changeMode++;
		}
	}

	// 由上下卦得全卦名，如 乾/巽 为 天风姤，乾/乾 为 乾为天
	public static String pairName(String upper, String lower) {
		// A doubled trigram is named as trigram + 为 + its image; any other pair joins both images
		// and the table name, which needs a filled hexagramTable.
		if (upper.equals(lower)) {
			return upper + "为" + trigramNature(upper);
		}
		return trigramNature(upper) + trigramNature(lower) + hexagramTable[indexOfTrigram(upper)][indexOfTrigram(lower)];
	}

	// 卦辞爻辞原文未收入本程序，只列出卦名与上下卦
	public static String lineTextHtml(String name) {
		// An unknown name gives an empty caption, so only the notice is returned.
		return hexagramCaption(name) + "卦辞爻辞原文未收入本程序。";
	}

	// 周易本义原文未收入本程序，只列出卦名与上下卦
	public static String meaningTextHtml(String name) {
		return hexagramCaption(name) + "周易本义原文未收入本程序。";
	}

	static String hexagramCaption(String name) {
		// Refills the table so the lookup works before resetState; the first match of the 64 cells
		// gives the caption. Example: 姤 is found at row 1, column 5 and gives "天风姤（上卦乾，下卦巽）：".
		fillHexagramTable();
		for (int i = 1; i < 9; i++) {
			for (int j = 1; j < 9; j++) {
				if (hexagramTable[i][j].equals(name)) {
					return pairName(trigramNames[i], trigramNames[j]) + "（上卦" + trigramNames[i] + "，下卦" + trigramNames[j] + "）：";
				}
			}
		}
		// A name found nowhere gives "", and callers then return the notice alone.
		return "";
	}
}
