/*
 * Switches DushuList to its classics list by giving zhuanyeButton black text and zaomingButton
 * white, setting classicsMode and clearing lessonMode.
 */
package com.meldetra.LiuyaoPaipan;

import android.graphics.Color;
import android.view.View;

class ModeAClickListener implements View.OnClickListener {
    final DushuList list;

    ModeAClickListener(DushuList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        list.zhuanyeButton.setTextColor(Color.parseColor("#000000"));
        list.zaomingButton.setTextColor(Color.parseColor("#FFFFFF"));
        list.classicsMode = true;
        list.lessonMode = false;
        // Both flags are set before loading because ItemClickListener reads them to choose the
        // chapter table.
        list.loadClassicsList();
    }
}
