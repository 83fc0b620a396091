package com.meldetra.LiuyaoPaipan.core;

// Builds the hexagram chart: trigrams, palaces, line labels, six relations and the HTML output.
public class HexagramChart {
	public static boolean flagG;
	public static boolean flagH;
	public static boolean flagI;
	public static boolean flagL;
	public static boolean flagN;
	public static String shiBranch; // 世爻六亲
	public static String extraLabel3; // 排盘HTML文本
	public static String shenSha; // 世爻地支
	public static String liuQinText; // 应爻六亲
	public static String liuShenText; // 应爻地支
	public static String upperTrigram; // 上卦名
	public static String lowerTrigram; // 下卦名
	public static int lowerTrigramIndex; // 上卦序号
	public static int dayIndex; // 下卦序号
	public static int changingLine; // 动爻位置，1-6
	public static int changeMode; // 为0时无变卦
	public static String questionText; // 变卦上卦
	public static String lowerPalace; // 变卦下卦
	public static String changedHexagram; // 变卦名
	public static String bodyOrUse; // 体用
	public static String palace; // 当前宫
	public static String dayGanZhi; // 当前宫五行
	public static String mainPalace; // 主卦宫
	public static String changedPalace; // 之卦宫
	public static String trigramNames[] = { " ", "乾", "兑", "离", "震", "巽", "坎", "艮", "坤" };
	public static String hexagramTable[][]; // 所有卦(64)排布
	public static String originalHexagram; // 本卦
	public static String lineGanZhi[]; // 三爻的纳支五行
	public static String lineSpacing[];
	public static String mainLines[];
	public static int shiYingPositions[]; // 世应爻号
	public static int lineValues[];
	public static String lineBranches[];
	public static String lineRelations[];
	public static String chartLines[];
	public static String hiddenRelations[]; // 爻的阴阳动静标志
	public static boolean lineIsYang[]; // 阳爻为true，阴爻为false，初爻为1
	public static boolean activeLines[]; // 动爻判定
	public static String branches[]; // 各爻六亲
	public static String lineStateNames[]; // 各爻地支

	public static void prepareHexagram() {
		// 本卦名
		originalHexagram = "";
		int start_index8 = GanZhi.branchNumber(GanZhi.eightChars[8]);
		int monthNumber = GanZhi.lunarMonth;
		int dayNumber = GanZhi.lunarDay;

		// 根据起卦方式，分支选择执行
		if (flagH) {
			// Both start branches run when flagH and flagG are both set, and the G branch runs
			// second.
			int start_index2 = GanZhi.branchNumber(GanZhi.eightChars[2]) + monthNumber + dayNumber;
			markLineRange(start_index2, start_index2 + start_index8);
		}

		if (flagG) {
			int start_index1 = monthNumber + GanZhi.stemNumber(GanZhi.eightChars[1]) + dayNumber;
			markLineRange(start_index1, start_index8 + start_index1);
		}

		// lowerTrigramIndex and dayIndex must hold 1..8 by now; index 0 gives the blank name.
		upperTrigram = trigramNames[lowerTrigramIndex];
		lowerTrigram = trigramNames[dayIndex];

		// 动上就用上卦，动下就用下卦
		if ((changingLine == 4) || (changingLine == 5) || (changingLine == 6)) {
			// A changingLine outside 1..6 leaves bodyOrUse as it was.
			bodyOrUse = "用";
		}
		if ((changingLine == 1) || (changingLine == 2) || (changingLine == 3)) {
			bodyOrUse = "体";
		}

		originalHexagram = hexagramTable[lowerTrigramIndex][dayIndex];

		// changingLine must be 0..6 to stay in bounds. This only sets a flag and never clears
		// earlier ones.
		activeLines[changingLine] = true;

		setLineStates(upperTrigram, lowerTrigram);
	}

	// 纳甲：按卦名和内外卦位置取三爻的地支五行
	public static void loadLineElements(String tri, String position) {
		// Fills entries 1..3 from the bottom to the top of one trigram. A name or position not
		// listed leaves the previous values. 乾 and 震 give the same branches, 巽 inner matches 坤
		// outer, and 坤 inner matches 巽 outer.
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

	public static int indexOfTrigram(String tri) {
		int trigram_index;
		for (trigram_index = 1; trigram_index <= 8; trigram_index++) {
			if ((tri.equals(trigramNames[trigram_index]))) {
				return trigram_index;
			}
		}
		// 0 means no match. fillHexagramTable never fills row or column 0.
		trigram_index = 0;
		return trigram_index;
	}

	// 由爻的五行与宫的五行取六亲
	public static String sixRelation(String shu, String shu1) {
		// Order matters: same element first, then the line-to-palace direction, then
		// palace-to-line. The first match wins, and no match returns an empty string.
		if (GanZhi.elementRelation(shu, shu1).equals("比和")) {
			return "兄弟";
		} else if (GanZhi.elementRelation(shu, shu1).equals("相生")) {
			return "父母";
		} else if (GanZhi.elementRelation(shu, shu1).equals("相克")) {
			return "官鬼";
		} else if (GanZhi.elementRelation(shu1, shu).equals("相生")) {
			return "子孙";
		} else if (GanZhi.elementRelation(shu1, shu).equals("相克")) {
			return "妻财";
		} else
			return "";
	}

	public static void setLineSymbols() {
		// 阳动Ｏ，阳静、，阴动Ｘ，阴静、、
		if (lineIsYang[6] == true && activeLines[6] == true) {
			hiddenRelations[6] = "Ｏ　";
		}
		if (lineIsYang[6] == true && activeLines[6] == false) {
			hiddenRelations[6] = "、　";
		}
		if (lineIsYang[6] == false && activeLines[6] == true) {
			hiddenRelations[6] = "Ｘ　";
		}
		if (lineIsYang[6] == false && activeLines[6] == false) {
			hiddenRelations[6] = "、、";
		}
		if (lineIsYang[5] == true && activeLines[5] == true) {
			hiddenRelations[5] = "Ｏ　";
		}
		if (lineIsYang[5] == true && activeLines[5] == false) {
			hiddenRelations[5] = "、　";
		}
		if (lineIsYang[5] == false && activeLines[5] == true) {
			hiddenRelations[5] = "Ｘ　";
		}
		if (lineIsYang[5] == false && activeLines[5] == false) {
			hiddenRelations[5] = "、、";
		}
		if (lineIsYang[4] == true && activeLines[4] == true) {
			hiddenRelations[4] = "Ｏ　";
		}
		if (lineIsYang[4] == true && activeLines[4] == false) {
			hiddenRelations[4] = "、　";
		}
		if (lineIsYang[4] == false && activeLines[4] == true) {
			hiddenRelations[4] = "Ｘ　";
		}
		if (lineIsYang[4] == false && activeLines[4] == false) {
			hiddenRelations[4] = "、、";
		}
		if (lineIsYang[3] == true && activeLines[3] == true) {
			hiddenRelations[3] = "Ｏ　";
		}
		if (lineIsYang[3] == true && activeLines[3] == false) {
			hiddenRelations[3] = "、　";
		}
		if (lineIsYang[3] == false && activeLines[3] == true) {
			hiddenRelations[3] = "Ｘ　";
		}
		if (lineIsYang[3] == false && activeLines[3] == false) {
			hiddenRelations[3] = "、、";
		}
		if (lineIsYang[2] == true && activeLines[2] == true) {
			hiddenRelations[2] = "Ｏ　";
		}
		if (lineIsYang[2] == true && activeLines[2] == false) {
			hiddenRelations[2] = "、　";
		}
		if (lineIsYang[2] == false && activeLines[2] == true) {
			hiddenRelations[2] = "Ｘ　";
		}
		if (lineIsYang[2] == false && activeLines[2] == false) {
			hiddenRelations[2] = "、、";
		}
		if (lineIsYang[1] == true && activeLines[1] == true) {
			hiddenRelations[1] = "Ｏ　";
		}
		if (lineIsYang[1] == true && activeLines[1] == false) {
			hiddenRelations[1] = "、　";
		}
		if (lineIsYang[1] == false && activeLines[1] == true) {
			hiddenRelations[1] = "Ｘ　";
		}
		if (lineIsYang[1] == false && activeLines[1] == false) {
			hiddenRelations[1] = "、、";
		}
	}

	public static String trigramNature(String tri) { // 卦自然象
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
		// Cleared first because every later step appends to these strings.
		for (int lineIndex = 1; lineIndex <= 6; lineIndex = lineIndex + 1) {
			lineBranches[lineIndex] = "";
		}

		questionText = changeTrigram(upperTrigram, activeLines[4], activeLines[5], activeLines[6]); // 变上卦结果
		lowerPalace = changeTrigram(lowerTrigram, activeLines[1], activeLines[2], activeLines[3]); // 变下卦结果
		changedHexagram = hexagramTable[indexOfTrigram(questionText)][indexOfTrigram(lowerPalace)];
		// Relations are taken against dayGanZhi, the element of whichever palace was set last.
		loadLineElements(questionText, "上");
		branches[6] = sixRelation(lineGanZhi[3].substring(1, 2), dayGanZhi); // 取六亲
		branches[5] = sixRelation(lineGanZhi[2].substring(1, 2), dayGanZhi);
		branches[4] = sixRelation(lineGanZhi[1].substring(1, 2), dayGanZhi);
		lineStateNames[6] = lineGanZhi[3].substring(0, 1);
		lineStateNames[5] = lineGanZhi[2].substring(0, 1);
		lineStateNames[4] = lineGanZhi[1].substring(0, 1);
		lineBranches[6] = lineBranches[6] + branches[6] + lineGanZhi[3];
		lineBranches[5] = lineBranches[5] + branches[5] + lineGanZhi[2];
		lineBranches[4] = lineBranches[4] + branches[4] + lineGanZhi[1];

		// lineGanZhi holds only one trigram at a time, so the upper half must be fully read before
		// this reload.
		loadLineElements(lowerPalace, "下");
		branches[3] = sixRelation(lineGanZhi[3].substring(1, 2), dayGanZhi);
		branches[2] = sixRelation(lineGanZhi[2].substring(1, 2), dayGanZhi);
		branches[1] = sixRelation(lineGanZhi[1].substring(1, 2), dayGanZhi);
		lineStateNames[3] = lineGanZhi[3].substring(0, 1);
		lineStateNames[2] = lineGanZhi[2].substring(0, 1);
		lineStateNames[1] = lineGanZhi[1].substring(0, 1);

		lineBranches[3] = lineBranches[3] + branches[3] + lineGanZhi[3];
		lineBranches[2] = lineBranches[2] + branches[2] + lineGanZhi[2];
		lineBranches[1] = lineBranches[1] + branches[1] + lineGanZhi[1];

		assignLineMarks(questionText);
		lineBranches[6] = lineBranches[6] + lineSpacing[3];
		lineBranches[5] = lineBranches[5] + lineSpacing[2];
		lineBranches[4] = lineBranches[4] + lineSpacing[1];

		assignLineMarks(lowerPalace);
		lineBranches[3] = lineBranches[3] + lineSpacing[3];
		lineBranches[2] = lineBranches[2] + lineSpacing[2];
		lineBranches[1] = lineBranches[1] + lineSpacing[1];

		// 世 and 应 here come from the changed hexagram, not the original one.
		assignShiYingPositions(changedHexagram);
		for (int i = 1; i <= 6; i = i + 1) {
			if (shiYingPositions[1] == i) {
				shiBranch = branches[i];
				shenSha = lineStateNames[i];
			}
			if (shiYingPositions[2] == i) {
				liuQinText = branches[i];
				liuShenText = lineStateNames[i];
			}
		}
		// If 世 and 应 share a position, only 世 is printed. A position outside 1..6 gives that line
		// a full-width space.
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

	public static void fillHexagramTable() {
		for (int row = 1; row < 9; row = row + 1) {
			for (int col = 1; col < 9; col = col + 1) {
				// Row is the upper trigram index and column the lower, both 1..8, read from
				// hexagramNames 1..64. For example, row 2, col 3 gives (2-1)*8+3 = 11. Row 0 and
				// column 0 are never filled here.
				hexagramTable[row][col] = hexagramNames[(row - 1) * 8 + col];
			}
		}
	}

	// 由卦名取所属宫及宫的五行
	public static void setPalaceFromName(String gua) {
		// 乾金宫
		if ((gua.equals("乾")) || (gua.equals("姤")) || (gua.equals("遯")) || (gua.equals("否"))
				|| (gua.equals("观")) || (gua.equals("剥")) || (gua.equals("晋")) || (gua.equals("大有"))) {
			// Names are matched exactly. A name in none of the eight lists leaves palace and
			// dayGanZhi from the previous call.
			palace = "乾";
			dayGanZhi = "金";
		}
		// 兑金宫
		if ((gua.equals("兑")) || (gua.equals("困")) || (gua.equals("萃")) || (gua.equals("咸"))
				|| (gua.equals("蹇")) || (gua.equals("谦")) || (gua.equals("小过")) || (gua.equals("归妹"))) {
			palace = "兑";
			dayGanZhi = "金";
		}
		// 离火宫
		if ((gua.equals("离")) || (gua.equals("旅")) || (gua.equals("鼎")) || (gua.equals("未济"))
				|| (gua.equals("蒙")) || (gua.equals("涣")) || (gua.equals("讼")) || (gua.equals("同人"))) {
			palace = "离";
			dayGanZhi = "火";
		}
		// 震木宫
		if ((gua.equals("震")) || (gua.equals("豫")) || (gua.equals("解")) || (gua.equals("恒"))
				|| (gua.equals("升")) || (gua.equals("井")) || (gua.equals("大过")) || (gua.equals("随"))) {
			palace = "震";
			dayGanZhi = "木";
		}
		// 巽木宫
		if ((gua.equals("巽")) || (gua.equals("小畜")) || (gua.equals("家人")) || (gua.equals("益"))
				|| (gua.equals("无妄")) || (gua.equals("噬嗑")) || (gua.equals("颐")) || (gua.equals("蛊"))) {
			palace = "巽";
			dayGanZhi = "木";
		}
		// 坎水宫
		if ((gua.equals("坎")) || (gua.equals("节")) || (gua.equals("屯")) || (gua.equals("既济"))
				|| (gua.equals("革")) || (gua.equals("丰")) || (gua.equals("明夷")) || (gua.equals("师"))) {
			palace = "坎";
			dayGanZhi = "水";
		}
		// 艮土宫
		if ((gua.equals("艮")) || (gua.equals("贲")) || (gua.equals("大畜")) || (gua.equals("损"))
				|| (gua.equals("睽")) || (gua.equals("履")) || (gua.equals("中孚")) || (gua.equals("渐"))) {
			palace = "艮";
			dayGanZhi = "土";
		}
		// 坤土宫
		if ((gua.equals("坤")) || (gua.equals("复")) || (gua.equals("临")) || (gua.equals("泰"))
				|| (gua.equals("大壮")) || (gua.equals("夬")) || (gua.equals("需")) || (gua.equals("比"))) {
			palace = "坤";
			dayGanZhi = "土";
		}
	}

	public static void buildHtmlOutput() {
		extraLabel3 = "";
		// Without any start flag, the chart uses the hexagram fields as they already stand.
		if (flagH || flagI || flagG || flagL || flagN) {
			prepareHexagram();
		}

		buildChart(originalHexagram);
		// Copied here because setPalaceFromName below overwrites palace with the changed
		// hexagram's palace.
		mainPalace = palace;
		assignLineRelations(originalHexagram);

		extraLabel3 = extraLabel3 + "<font color='blue'>" + pairName(upperTrigram, lowerTrigram) + "(" + palace
				+ "宫)";
		// Pads by the length of the original hexagram name: one character gets a full-width space
		// and two &nbsp;, two characters get two &nbsp;, and longer names get none.
		if (originalHexagram.length() == 1) {
			extraLabel3 = extraLabel3 + "　" + "&nbsp;" + "&nbsp;";
		}
		if (originalHexagram.length() == 2) {
			extraLabel3 = extraLabel3 + "&nbsp;" + "&nbsp;";
		}
		if (changeMode != 0) {
			// Same lookup as changedHexagram in buildChartLines, so questionText and lowerPalace
			// must be current.
			setPalaceFromName(hexagramTable[indexOfTrigram(questionText)][indexOfTrigram(lowerPalace)]);
			changedPalace = palace;
			extraLabel3 = extraLabel3 + pairName(questionText, lowerPalace) + "(" + palace + "宫)" + "</font>"
					+ "<br>";
		} else {
			extraLabel3 = extraLabel3 + "</font>" + "<br>";
		}
		assignSixGods(GanZhi.eightChars[5]);

		if (changeMode != 0) {
			lineBranches[6] = chartLines[6] + "&nbsp;" + lineBranches[6] + mainLines[6];
			lineBranches[5] = chartLines[5] + "&nbsp;" + lineBranches[5] + mainLines[5];
			lineBranches[4] = chartLines[4] + "&nbsp;" + lineBranches[4] + mainLines[4];
			lineBranches[3] = chartLines[3] + "&nbsp;" + lineBranches[3] + mainLines[3];
			lineBranches[2] = chartLines[2] + "&nbsp;" + lineBranches[2] + mainLines[2];
			lineBranches[1] = chartLines[1] + "&nbsp;" + lineBranches[1] + mainLines[1];
			extraLabel3 = extraLabel3 + lineBranches[6] + "<br>" + lineBranches[5] + "<br>" + lineBranches[4] + "<br>"
					+ lineBranches[3] + "<br>" + lineBranches[2] + "<br>" + lineBranches[1] + "<br>";
		}

		if (changeMode == 0) {
			// With no change, only chartLines and mainLines are shown, separated by a full-width
			// space.
			extraLabel3 = extraLabel3 + chartLines[6] + "　" + mainLines[6] + "<br>" + chartLines[5] + "　"
					+ mainLines[5] + "<br>" + chartLines[4] + "　" + mainLines[4] + "<br>" + chartLines[3] + "　"
					+ mainLines[3] + "<br>" + chartLines[2] + "　" + mainLines[2] + "<br>" + chartLines[1] + "　"
					+ mainLines[1] + "<br>";
		}

		// Entries of length 0 or 1 are skipped.
		if (lineRelations[6].length() > 1)
			extraLabel3 = extraLabel3 + "<font color='blue'>" + lineRelations[6] + "</font>" + "<br>";
		if (lineRelations[5].length() > 1)
			extraLabel3 = extraLabel3 + "<font color='blue'>" + lineRelations[5] + "</font>" + "<br>";
		if (lineRelations[4].length() > 1)
			extraLabel3 = extraLabel3 + "<font color='blue'>" + lineRelations[4] + "</font>" + "<br>";
		if (lineRelations[3].length() > 1)
			extraLabel3 = extraLabel3 + "<font color='blue'>" + lineRelations[3] + "</font>" + "<br>";
		if (lineRelations[2].length() > 1)
			extraLabel3 = extraLabel3 + "<font color='blue'>" + lineRelations[2] + "</font>" + "<br>";
		if (lineRelations[1].length() > 1)
			extraLabel3 = extraLabel3 + "<font color='blue'>" + lineRelations[1] + "</font>" + "<br>";

		if (changeMode == 1) { // 取最上一个动爻定体用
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
}
