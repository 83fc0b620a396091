/*
 * Builds the HTML pages for the two reading lists. Each public method returns a short page that
 * shows one fixed title and a fixed notice line. All 72 methods go through the single private
 * helper page, so the markup can be changed in one place. Every call builds a new string and reads
 * LiuyaoUtil.headingFontSize at that moment, so a changed font size shows on the next call.
 */
package com.meldetra.LiuyaoPaipan.text;

/**
 * 读书列表各篇的页面（DushuList 两个列表共72篇，由 ItemClickListener 按行号取用）。
 * 原文未收入本程序：每篇只返回以列表标题为题的简短页面，说明原文未收入。
 */
public class ChapterText {

	// 标题用 webshow.buildShareHtml 能去掉的标记，转成纯文本时不留标签
	private static String page(String title) {
		// The title is inserted as is, so any '<' or '&' in it would be read as markup. The notice
		// line starts with two ideographic spaces as a paragraph indent and ends with a line
		// break, so pages can be placed one after another.
		return "<font color='red' size=" + LiuyaoUtil.headingFontSize + "><b>" + title + "</b></font><br>"
				+ "　　本篇原文未收入本程序。<br>";
	}

	// 第一个列表（经典）
	public static String articleHtml() { return page("星家十要"); }
	public static String buildXiCiHtml() { return page("系辞"); }
	public static String buildCommentaryHtml() { return page("序卦杂卦"); }
	public static String getShuoGuaText() { return page("说卦传"); }
	public static String buildImageryHtml() { return page("《梅花易数》万物类象"); }
	public static String getPlumBlossomSummary() { return page("《梅花易数》占卜总诀"); }
	public static String hexagramOrderSong() { return page("六十四卦次第歌"); }
	public static String houseDivinationSong() { return page("观物洞玄歌----屋宅占"); }
	public static String getSupplementHtml() { return page("六十四卦爻象全图"); }
	public static String getYongShenHelp() { return page("如何取用神"); }
	public static String buildHtml() { return page("何知章----《卜筮正宗》"); }
	public static String buildCommentary() { return page("周易注之一"); }
	public static String getCommentaryHtml() { return page("周易注之二"); }
	public static String renderCommentary() { return page("周易注之三"); }
	public static String buildCommentaryHtml2() { return page("周易注之四"); }
	public static String getHexagramHtml() { return page("周易注之五"); }
	public static String buildCommentaryHtml3() { return page("周易注之六"); }
	public static String buildCommentaryHtml4() { return page("周易注之七"); }
	public static String buildCommentary2() { return page("周易注之八"); }
	public static String getHtml2() { return page("周易注之九"); }
	public static String getCommentaryHtml2() { return page("周易注之十"); }
	public static String commentaryHtml() { return page("周易注之十一"); }
	public static String buildCommentaryPage() { return page("周易注之十二"); }
	public static String buildArticle() { return page("周易注之十三"); }
	public static String getArticle() { return page("周易注之十四"); }
	public static String buildEssayHtml() { return page("周易注之十五"); }
	public static String getExtraHtml() { return page("周易注之十六"); }
	public static String buildHtml2() { return page("黄金策之一"); }
	public static String buildHtmlText() { return page("黄金策之二"); }
	public static String buildGoldenStrategyHtml() { return page("黄金策之三"); }
	public static String buildIllnessSection() { return page("黄金策之四"); }
	public static String buildCommentaryHtml5() { return page("黄金策之五"); }
	public static String buildFortuneHtml() { return page("黄金策之六"); }
	public static String buildGuideHtml() { return page("黄金策之七"); }
	public static String buildChapterHtml() { return page("黄金策之八"); }
	public static String buildFortuneText() { return page("黄金策之九"); }

	// 第二个列表（课程）
	public static String getPrefaceHtml() { return page("了凡四训之一"); }
	public static String getHtmlText() { return page("了凡四训之二"); }
	public static String buildAccumulationSection() { return page("了凡四训之三"); }
	public static String humilityBenefits() { return page("了凡四训之四"); }
	public static String heartLifeSong() { return page("心命歌"); }
	public static String getContentHtml() { return page("王凤仪言行录（序）"); }
	/**
	 * These chapter pages carry their chapter number in the title itself, from the first through
	 * the twenty-third.
	 */
	public static String getBiographyHtml() { return page("第一章 童年"); }
	public static String buildChapterHtml2() { return page("第二章 佣工"); }
	public static String getChapterHtml2() { return page("第三章 实行"); }
	public static String getChapterHtml3() { return page("第四章 明道"); }
	public static String getChapterHtml4() { return page("第五章 讲病齐家"); }
	public static String buildHtml3() { return page("第六章 守墓"); }
	public static String getChapterHtml5() { return page("第七章 度世化人"); }
	public static String buildHtmlPage() { return page("第八章 倡办女学"); }
	public static String chapterHtml() { return page("第九章 兴学受挫"); }
	public static String chapterHtml2() { return page("第十章 讲病兴学"); }
	public static String chapterHtml3() { return page("第十一章 吉林省兴学"); }
	public static String chronicleHtml() { return page("第十二章 黑龙江省兴学"); }
	public static String getChapterHtml6() { return page("第十三章 兴学大会"); }
	public static String getTourHistoryHtml() { return page("第十四章 游行讲演团"); }
	public static String getChapterHtml7() { return page("第十五章 贮金立业"); }
	public static String buildHtml4() { return page("第十六章 家庭教育研究大会"); }
	public static String buildChapterHtml3() { return page("第十七章 崇俭结婚"); }
	public static String getBiographyHtml2() { return page("第十八章 北平万国道德总会"); }
	public static String getChapterHtml8() { return page("第十九章 教人行道"); }
	public static String buildHistoryHtml() { return page("第二十章 东北立会"); }
	public static String getRecordHtml() { return page("第二十一章 游行讲道"); }
	public static String getLectureHtml() { return page("第二十二章 高级班"); }
	public static String getChapterHtml() { return page("第二十三章 圣者仪范"); }
	/**
	 * The seven 嘉言录 pages differ only in the number at the end of the title.
	 */
	public static String getHtml() { return page("王凤仪嘉言录1"); }
	public static String getText() { return page("王凤仪嘉言录2"); }
	public static String getChapterText() { return page("王凤仪嘉言录3"); }
	public static String getThreeRealmsText() { return page("王凤仪嘉言录4"); }
	public static String getEnlightenmentText() { return page("王凤仪嘉言录5"); }
	public static String getText2() { return page("王凤仪嘉言录6"); }
	public static String getWuxingNatureText() { return page("王凤仪嘉言录7"); }
}
