package com.meldetra.LiuyaoPaipan.text;

/**
 * Builds the hexagram chart: six spirits, shi/ying positions, line marks, hidden lines,
 * the assembled chart lines and the trigram lookup.
 */
public class ChartBuilder {

	public static String divinationDate;
	public static String divinationTime;
	public static String ganZhi;
	public static String xunKong;
	public static String upperTrigram;
	public static String lowerTrigram;
	public static int dayIndex;
	public static int changingLine;
	public static int changeMode;
	public static String questionText;
	public static String lowerPalace;
	public static String dayGanZhi;
	public static String[] trigramStrings = {" ", "乾", "兑", "离", "震", "巽", "坎", "艮", "坤"};
	public static String[][] hexagramTable;
	public static String[] lineGanZhi;
	public static String[] lineSpacing;
	public static String[] lineLabels;
	public static int[] shiYingPositions;
	public static int[] lineStrengths;
	public static String[] lineNatures;
	public static String[] lineRelations;
	public static String[] chartLines;
	public static String[] hiddenRelations;
	public static String[] sixRelations;
	public static String[] lineSpiritNames;
	/**
	 * Assigns the six spirits to the lines according to the day stem.
	 */
	public static void assignSixGods(String dayStem) {
		// Each stem group starts 青龙 one line lower than the last, wrapping from 1 to 6. An
		// unmatched stem leaves lineLabels unchanged. Lines are 1-based and index 0 is not
		// touched.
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
		// Index 1 holds the shi line and index 2 the ying line. They are always three lines apart,
		// for example 6 and 3, or 4 and 1. The eight pure trigram names put shi at 6.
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
		if (hexName.equals("遁") || hexName.equals("萃") || hexName.equals("鼎") || hexName.equals("解")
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
		// Only indexes 1 to 3 are written, so a caller must shift them for the other trigram. A
		// name outside these eight leaves lineSpacing unchanged.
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
		// Clear the six entries first, because every later step appends with += and would
		// otherwise stack onto the previous chart's text.
		for (int lineIdx = 1; lineIdx <= 6; lineIdx++) {
			lineNatures[lineIdx] = "";
		}
		setPalaceFromName(hexName);
		loadLineElements(upperTrigram, "上");
		sixRelations[6] = sixRelation(lineGanZhi[3].substring(1, 2), dayGanZhi);
		sixRelations[5] = sixRelation(lineGanZhi[2].substring(1, 2), dayGanZhi);
		sixRelations[4] = sixRelation(lineGanZhi[1].substring(1, 2), dayGanZhi);
		// The first character of each entry is kept on its own per line.
		lineSpiritNames[6] = lineGanZhi[3].substring(0, 1);
		lineSpiritNames[5] = lineGanZhi[2].substring(0, 1);
		lineSpiritNames[4] = lineGanZhi[1].substring(0, 1);
		lineNatures[6] += sixRelations[6] + lineGanZhi[3];
		lineNatures[5] += sixRelations[5] + lineGanZhi[2];
		lineNatures[4] += sixRelations[4] + lineGanZhi[1];
		loadLineElements(lowerTrigram, "下");
		sixRelations[3] = sixRelation(lineGanZhi[3].substring(1, 2), dayGanZhi);
		sixRelations[2] = sixRelation(lineGanZhi[2].substring(1, 2), dayGanZhi);
		sixRelations[1] = sixRelation(lineGanZhi[1].substring(1, 2), dayGanZhi);
		lineSpiritNames[3] = lineGanZhi[3].substring(0, 1);
		lineSpiritNames[2] = lineGanZhi[2].substring(0, 1);
		lineSpiritNames[1] = lineGanZhi[1].substring(0, 1);
		lineNatures[3] += sixRelations[3] + lineGanZhi[3];
		lineNatures[2] += sixRelations[2] + lineGanZhi[2];
		lineNatures[1] += sixRelations[1] + lineGanZhi[1];
		setLineSymbols();
		// Appended after setLineSymbols, so each line carries whatever hiddenRelations holds at
		// this point.
		lineNatures[6] += hiddenRelations[6];
		lineNatures[5] += hiddenRelations[5];
		lineNatures[4] += hiddenRelations[4];
		lineNatures[3] += hiddenRelations[3];
		lineNatures[2] += hiddenRelations[2];
		lineNatures[1] += hiddenRelations[1];
		lineStrengths[1] = 0;
		lineStrengths[2] = 0;
		// If hexName matches no list, shiYingPositions keeps its previous values.
		assignShiYingPositions(hexName);
		lineStrengths[1] = shiYingPositions[1];
		lineStrengths[2] = shiYingPositions[2];
		// Despite their names, these four fields are overwritten here: the shi line's relation and
		// first character, then the ying line's.
		for (int lineIdx = 1; lineIdx <= 6; lineIdx++) {
			if (shiYingPositions[1] == lineIdx) {
				divinationDate = sixRelations[lineIdx];
				divinationTime = lineSpiritNames[lineIdx];
			}
			if (shiYingPositions[2] == lineIdx) {
				ganZhi = sixRelations[lineIdx];
				xunKong = lineSpiritNames[lineIdx];
			}
		}
		// The else-if means a line can get only one mark, and shi wins. The full-width space keeps
		// unmarked lines as wide as those marked 世 or 应.
		for (int lineIdx = 1; lineIdx <= 6; lineIdx++) {
			if (shiYingPositions[1] == lineIdx) {
				lineNatures[lineIdx] += "世";
			} else if (shiYingPositions[2] == lineIdx) {
				lineNatures[lineIdx] += "应";
			} else {
				lineNatures[lineIdx] += "　";
			}
		}
		chartLines[1] = lineNatures[1];
		chartLines[2] = lineNatures[2];
		chartLines[3] = lineNatures[3];
		chartLines[4] = lineNatures[4];
		chartLines[5] = lineNatures[5];
		chartLines[6] = lineNatures[6];
		// buildChartLines runs only when changeMode is non-zero. A changeMode of 0 leaves
		// chartLines as the plain six lines.
		if (changeMode != 0) {
			buildChartLines();
		}
	}
	/**
	 * Fills the hidden-line notes for the given hexagram name.
	 */
	public static void assignLineRelations(String hexName) {
		// All six are reset so notes from a previous hexagram never carry over. Names not listed
		// end with all six empty.
		lineRelations[1] = "";
		lineRelations[2] = "";
		lineRelations[3] = "";
		lineRelations[4] = "";
		lineRelations[5] = "";
		lineRelations[6] = "";
		if (hexName.equals("姤")) {
			lineRelations[2] = "二爻伏妻财寅木";
		}
		if (hexName.equals("遁")) {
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
		// The table is refilled on every call. Row i gives the upper trigram and column j the
		// lower, both 1 to 8, so index 0 and the blank entry are skipped.
		fillHexagramTable();
		for (int i = 1; i < 9; i++) {
			for (int j = 1; j < 9; j++) {
				// The first match wins. With no match, upperTrigram and lowerTrigram keep their
				// previous values.
				if (hexagramTable[i][j].equals(hexName)) {
					upperTrigram = trigramStrings[i];
					lowerTrigram = trigramStrings[j];
					return;
				}
			}
		}
	}
}
