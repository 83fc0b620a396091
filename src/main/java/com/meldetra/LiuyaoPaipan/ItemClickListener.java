/*
 * Opens the chapter a user tapped in DushuList. The list's lessonMode or classicsMode flag picks
 * one of two 36-entry tables of ChapterText methods, and the tapped position picks the entry,
 * whose result is stored in LiuyaoUtil.currentCase. Each branch first calls LiuyaoUtil.resetFlags
 * and then raises its own flag, showLesson or showClassic. The tables are separate if statements,
 * so every position test runs on each click but at most one matches. webshow is started on every
 * click, even when no branch or no position matched.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldetra.LiuyaoPaipan.text.ChapterText;
import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Holds the DushuList it serves and uses only that list's two mode flags and its context for
 * starting activities.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final DushuList list;

    ItemClickListener(DushuList list) {
        this.list = list;
    }

    /**
     * parent, view and id are not read; only position and the list's flags decide what is stored.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // lessonMode is true after ModeBClickListener runs, which also clears classicsMode.
        if (list.lessonMode) {
            // resetFlags runs before showLesson is set, so the reset cannot clear it.
            LiuyaoUtil.resetFlags();
            LiuyaoUtil.showLesson = true;

            // Positions are zero-based row indexes from the AdapterView, so the first row is
            // position 0.
            if (position == 0) {
                LiuyaoUtil.currentCase = ChapterText.getPrefaceHtml();
            }
            // The position-to-method mapping lives only in these tests, so a row added, removed or
            // moved in the lesson list must be matched here or a tap will open a different
            // chapter.
            if (position == 1) {
                LiuyaoUtil.currentCase = ChapterText.getHtmlText();
            }
            if (position == 2) {
                LiuyaoUtil.currentCase = ChapterText.buildAccumulationSection();
            }
            if (position == 3) {
                LiuyaoUtil.currentCase = ChapterText.humilityBenefits();
            }
            if (position == 4) {
                LiuyaoUtil.currentCase = ChapterText.heartLifeSong();
            }
            // Example: position 5 in lesson mode stores getContentHtml, while the same row in
            // classics mode stores getPlumBlossomSummary.
            if (position == 5) {
                LiuyaoUtil.currentCase = ChapterText.getContentHtml();
            }
            if (position == 6) {
                LiuyaoUtil.currentCase = ChapterText.getBiographyHtml();
            }
            if (position == 7) {
                LiuyaoUtil.currentCase = ChapterText.buildChapterHtml2();
            }
            if (position == 8) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml2();
            }
            if (position == 9) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml3();
            }
            if (position == 10) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml4();
            }
            if (position == 11) {
                LiuyaoUtil.currentCase = ChapterText.buildHtml3();
            }
            if (position == 12) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml5();
            }
            if (position == 13) {
                LiuyaoUtil.currentCase = ChapterText.buildHtmlPage();
            }
            if (position == 14) {
                LiuyaoUtil.currentCase = ChapterText.chapterHtml();
            }
            if (position == 15) {
                LiuyaoUtil.currentCase = ChapterText.chapterHtml2();
            }
            if (position == 16) {
                LiuyaoUtil.currentCase = ChapterText.chapterHtml3();
            }
            // Example: position 17 assigns chronicleHtml; the seventeen tests before it have
            // already run and failed, and the eighteen after it still run but do not match.
            if (position == 17) {
                LiuyaoUtil.currentCase = ChapterText.chronicleHtml();
            }
            if (position == 18) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml6();
            }
            if (position == 19) {
                LiuyaoUtil.currentCase = ChapterText.getTourHistoryHtml();
            }
            if (position == 20) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml7();
            }
            if (position == 21) {
                LiuyaoUtil.currentCase = ChapterText.buildHtml4();
            }
            if (position == 22) {
                LiuyaoUtil.currentCase = ChapterText.buildChapterHtml3();
            }
            if (position == 23) {
                LiuyaoUtil.currentCase = ChapterText.getBiographyHtml2();
            }
            if (position == 24) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml8();
            }
            if (position == 25) {
                LiuyaoUtil.currentCase = ChapterText.buildHistoryHtml();
            }
            if (position == 26) {
                LiuyaoUtil.currentCase = ChapterText.getRecordHtml();
            }
            if (position == 27) {
                LiuyaoUtil.currentCase = ChapterText.getLectureHtml();
            }
            if (position == 28) {
                LiuyaoUtil.currentCase = ChapterText.getChapterHtml();
            }
            if (position == 29) {
                LiuyaoUtil.currentCase = ChapterText.getHtml();
            }
            if (position == 30) {
                LiuyaoUtil.currentCase = ChapterText.getText();
            }
            if (position == 31) {
                LiuyaoUtil.currentCase = ChapterText.getChapterText();
            }
            if (position == 32) {
                LiuyaoUtil.currentCase = ChapterText.getThreeRealmsText();
            }
            if (position == 33) {
                LiuyaoUtil.currentCase = ChapterText.getEnlightenmentText();
            }
            if (position == 34) {
                LiuyaoUtil.currentCase = ChapterText.getText2();
            }
            if (position == 35) {
                // Position 35 is the last entry, so for a position above 35 no assignment runs and
                // currentCase keeps its earlier value, while showLesson has still been set.
                LiuyaoUtil.currentCase = ChapterText.getWuxingNatureText();
            }
        }

        // This test is separate from the lesson one, not an else; if both flags were true, this
        // branch runs second, calls resetFlags again and its currentCase assignment replaces the
        // lesson one.
        if (list.classicsMode) {
            LiuyaoUtil.resetFlags();
            // showClassic is set after resetFlags, in the same order as the lesson branch.
            LiuyaoUtil.showClassic = true;
            // The ChapterText method is called at click time, so the chapter content comes from
            // this call rather than from anything held by this listener.
            if (position == 0) {
                LiuyaoUtil.currentCase = ChapterText.articleHtml();
            }
            // The classics table is independent of the lesson table: position 1 gives
            // buildXiCiHtml here but getHtmlText in lesson mode.
            if (position == 1) {
                LiuyaoUtil.currentCase = ChapterText.buildXiCiHtml();
            }
            if (position == 2) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentaryHtml();
            }
            if (position == 3) {
                LiuyaoUtil.currentCase = ChapterText.getShuoGuaText();
            }
            if (position == 4) {
                LiuyaoUtil.currentCase = ChapterText.buildImageryHtml();
            }
            if (position == 5) {
                LiuyaoUtil.currentCase = ChapterText.getPlumBlossomSummary();
            }
            if (position == 6) {
                LiuyaoUtil.currentCase = ChapterText.hexagramOrderSong();
            }
            if (position == 7) {
                LiuyaoUtil.currentCase = ChapterText.houseDivinationSong();
            }
            if (position == 8) {
                LiuyaoUtil.currentCase = ChapterText.getSupplementHtml();
            }
            if (position == 9) {
                LiuyaoUtil.currentCase = ChapterText.getYongShenHelp();
            }
            if (position == 10) {
                LiuyaoUtil.currentCase = ChapterText.buildHtml();
            }
            if (position == 11) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentary();
            }
            if (position == 12) {
                LiuyaoUtil.currentCase = ChapterText.getCommentaryHtml();
            }
            if (position == 13) {
                LiuyaoUtil.currentCase = ChapterText.renderCommentary();
            }
            if (position == 14) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentaryHtml2();
            }
            if (position == 15) {
                LiuyaoUtil.currentCase = ChapterText.getHexagramHtml();
            }
            if (position == 16) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentaryHtml3();
            }
            if (position == 17) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentaryHtml4();
            }
            if (position == 18) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentary2();
            }
            if (position == 19) {
                LiuyaoUtil.currentCase = ChapterText.getHtml2();
            }
            if (position == 20) {
                LiuyaoUtil.currentCase = ChapterText.getCommentaryHtml2();
            }
            if (position == 21) {
                LiuyaoUtil.currentCase = ChapterText.commentaryHtml();
            }
            if (position == 22) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentaryPage();
            }
            if (position == 23) {
                LiuyaoUtil.currentCase = ChapterText.buildArticle();
            }
            if (position == 24) {
                LiuyaoUtil.currentCase = ChapterText.getArticle();
            }
            if (position == 25) {
                LiuyaoUtil.currentCase = ChapterText.buildEssayHtml();
            }
            if (position == 26) {
                LiuyaoUtil.currentCase = ChapterText.getExtraHtml();
            }
            if (position == 27) {
                LiuyaoUtil.currentCase = ChapterText.buildHtml2();
            }
            if (position == 28) {
                LiuyaoUtil.currentCase = ChapterText.buildHtmlText();
            }
            if (position == 29) {
                LiuyaoUtil.currentCase = ChapterText.buildGoldenStrategyHtml();
            }
            if (position == 30) {
                LiuyaoUtil.currentCase = ChapterText.buildIllnessSection();
            }
            if (position == 31) {
                LiuyaoUtil.currentCase = ChapterText.buildCommentaryHtml5();
            }
            if (position == 32) {
                LiuyaoUtil.currentCase = ChapterText.buildFortuneHtml();
            }
            if (position == 33) {
                LiuyaoUtil.currentCase = ChapterText.buildGuideHtml();
            }
            if (position == 34) {
                LiuyaoUtil.currentCase = ChapterText.buildChapterHtml();
            }
            if (position == 35) {
                // Same bound as the lesson table: positions above 35 leave currentCase untouched,
                // yet showClassic is still set.
                LiuyaoUtil.currentCase = ChapterText.buildFortuneText();
            }
        }

        // The intent is built only after currentCase is assigned, so the chosen chapter is already
        // in the shared LiuyaoUtil field when webshow starts.
        Intent intent = new Intent();
        // If neither mode flag is set, both branches are skipped and webshow opens with the flags
        // and currentCase left from earlier clicks.
        intent.setClass(list, webshow.class);
        list.startActivity(intent);
    }
}
