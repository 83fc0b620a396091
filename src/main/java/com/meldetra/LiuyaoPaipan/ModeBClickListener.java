/*
 * Switches DushuList to its lesson list by giving zhuanyeButton white text and zaomingButton
 * black, clearing classicsMode and setting lessonMode.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ModeBClickListener implements View.OnClickListener {
    final DushuList list;

    ModeBClickListener(DushuList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        list.zhuanyeButton.setTextColor(Color.parseColor("#FFFFFF"));
        list.zaomingButton.setTextColor(Color.parseColor("#000000"));
        list.classicsMode = false;
        list.lessonMode = true;
        // Both flags are set before loading because ItemClickListener reads them to choose the
        // chapter table.
        list.loadLessonList();
    }
}
