package com.meldetra.LiuyaoPaipan.text;

/**
 * All chart state lives in static fields, so only one chart can be built at a time, and resetState
 * must run before starting the next one.
 */
public class ChartBuilder {
	public static boolean flagG, flagH, flagI, flagJ, flagK, flagL, flagM, flagN, flagO;

	public static String cOne_1, temp0, yongshen1, palaceText, yueJian, riJian, tianPan, xunKong;
	public static String headerText, noteText, summaryText, footerText;
	public static String upperTrigram, lowerTrigram;
	public static String wh, lowerTrigramText, changedHexagram, dayTime, ly, dy, palace;
	public static String dayGanZhi, hourText, questionText, resultText;

	// 上卦序数、下卦序数（1-8）与动爻（1-6）
	public static int upperTrigramNumber, lowerTrigramNumber, movingLine;
	public static int num;

	/**
	 * Index 0 is a blank so trigram numbers 1-8 from computeNumbers index this array directly,
	 * e.g. 3 gives 离.
	 */
	public static String[] trigramNames = { " ", "乾", "兑", "离", "震", "巽", "坎", "艮", "坤" };

	/**
	 * Index 0 is a blank. Each run of eight shares the upper trigram, and the lower trigram
	 * follows trigramNames order within the run. The index is therefore (upper - 1) * 8 + lower,
	 * e.g. upper 3 (离) and lower 4 (震) give 20, 噬嗑.
	 */
	public static String hexagramArray[] = { " ", "乾", "履", "同人", "无妄", "姤", "讼", "遯", "否", "夬", "兑", "革", "随",
			"大过", "困", "咸", "萃", "大有", "睽", "离", "噬嗑", "鼎", "未济", "旅", "晋", "大壮", "归妹", "丰", "震", "恒", "解",
			"小过", "豫", "小畜", "中孚", "家人", "益", "巽", "涣", "渐", "观", "需", "节", "既济", "屯", "井", "坎", "蹇", "比",
			"大畜", "损", "贲", "颐", "蛊", "蒙", "艮", "剥", "泰", "临", "明夷", "复", "升", "师", "谦", "坤" };

	/**
	 * Sized 9 so trigram numbers 1-8 can be used as indices without an offset.
	 */
	public static String hexagramTable[][] = new String[9][9];
	public static String originalHexagramText = "";
	/**
	 * Lines are indexed 1 (bottom) to 6 (top), and index 0 is unused.
	 */
	public static boolean isYang[] = new boolean[7], isChanging[] = new boolean[7];
	/**
	 * Indices 1 (bottom) to 3 (top) of one three-line unit, and index 0 is unused.
	 */
	public static String[] lineSymbols = new String[4];

	/**
	 * Clears indices 1-6 of the per-line arrays and leaves index 0 alone. isYang is not cleared
	 * here, so setLineStates must set both halves before isYang is read.
	 */
	public static void resetState() {
		resetTables();

		// These arrays are declared further down, but static initialisers run when the class
		// loads, so they exist before any call.
		for (int a = 1; a <= 6; a++) {
			shenSha[a] = "";
			blnd[a] = "";
			isChanging[a] = false;
			temp[a] = "";
			shenShaText[a] = "";
			zhiText[a] = "";
			lineRemarks[a] = "";
		}

		flagG = false;
		flagH = false;
		flagI = false;
		flagJ = false;
		flagK = false;
		flagL = false;
		flagM = false;
		flagN = false;
		flagO = false;
		palace = "";
		originalHexagramText = "";
		upperTrigram = "";
		lowerTrigram = "";
		changedHexagram = "";
		num = 0;
		wh = "";
		lowerTrigramText = "";
		changedHexagram = "";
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
		xunKong = "";
	}

	public static String[] temp = new String[7], shenShaText = new String[7], zhiText = new String[7];
	public static String[] lineRemarks = new String[7];

	/**
	 * 由两个数求上卦、下卦序数（除8取余，余0为8）与动爻（和除6取余，余0为6）
	 */
	public static void computeNumbers(int upperNumber, int lowerNumber) {
		// Callers must pass non-negative numbers: Java's % keeps the sign, so -3 gives -3 and
		// stays outside 1-8. Example: 13 and 20 give upper 5, lower 4, and moving line (13 + 20) %
		// 6 = 3.
		upperTrigramNumber = upperNumber % 8;
		lowerTrigramNumber = lowerNumber % 8;
		movingLine = (upperNumber + lowerNumber) % 6;
		// A remainder of 0 stands for the last value (8 for trigrams, 6 for lines), keeping
		// results in 1-8 and 1-6 to match the 1-based tables.
		if (upperTrigramNumber == 0) {
			upperTrigramNumber = 8;
		}
		if (lowerTrigramNumber == 0) {
			lowerTrigramNumber = 8;
		}
		if (movingLine == 0) {
			movingLine = 6;
		}
	}

	/**
	 * Arguments run bottom, middle, top; e.g. 阴, 阳, 阳 gives 巽. Returns an empty string if any
	 * argument is neither 阳 nor 阴. A null argument throws.
	 */
	public static String threeLinesToTrigram(String line1, String line2, String line3) { // 通过下爻、中爻、上爻计算出新的三爻单元的卦名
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
		// An unrecognised name falls through to 乾. The conditions are mutually exclusive, so at
		// most one branch assigns a value. Every branch reverses the yin/yang of the flagged
		// lines: 兑 with only the bottom line changed goes from 阳阳阴 to 阴阳阴, which is 坎. A null
		// hexagram throws on the first equals it reaches.
		String ux2 = "乾";
		// The three flags are the bottom, middle and top lines of this unit, whatever the
		// parameter numbers suggest.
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
		if (currentHexagram.equals("乾")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("兑")) {
			lineSymbols[3] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("离")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("震")) {
			lineSymbols[3] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅▅▅▅▅";
		}
		if (currentHexagram.equals("巽")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
		}
		if (currentHexagram.equals("坎")) {
			lineSymbols[3] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅▅▅▅▅";
			lineSymbols[1] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
		}
		if (currentHexagram.equals("艮")) {
			lineSymbols[3] = "▅▅▅▅▅▅▅";
			lineSymbols[2] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
		}
		if (currentHexagram.equals("坤")) {
			lineSymbols[3] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[2] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
			lineSymbols[1] = "▅▅▅" + Globals.indentSpaces + "▅▅▅";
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

	public static String[] lineGanZhi = new String[4];
	public static String[] lineSpacing = new String[4];
	public static String[] lineLabels = new String[7];

	public static int[] shiYingPositions = new int[3];
	public static int[] lineStrengths = new int[3];

	public static String[] shenSha = new String[7];
	public static String[] lineTexts = new String[7];
	public static String[] blnd = new String[7];
	public static String[] lineNotes = new String[7];
	public static String[] lineMarks = new String[7];
}
