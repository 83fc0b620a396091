package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.LiuyaoUtil;

/**
 * Picks the indent string for LiuyaoUtil before showing the options menu.
 */
class SpaceToggleClickListener implements View.OnClickListener {
    final An_LiuyaoPaipanActivity activity;

    SpaceToggleClickListener(An_LiuyaoPaipanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.applyStyleSettings();
        // With oldStyleLines set, the indent is one full-width space; otherwise it is two HTML
        // non-breaking space entities.
        if (LiuyaoUtil.oldStyleLines) {
            LiuyaoUtil.indentSpaces = "　"; // full-width space
        } else {
            LiuyaoUtil.indentSpaces = "&nbsp;&nbsp;";
        }
        // Opened last, so indentSpaces is already set when the menu appears.
        activity.openOptionsMenu();
    }
}
