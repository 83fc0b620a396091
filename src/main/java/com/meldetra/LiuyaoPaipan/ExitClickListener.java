package com.meldetra.LiuyaoPaipan;

import android.view.View;

import com.meldetra.LiuyaoPaipan.text.ChartBuilder;

/**
 * Leaves FenmiaoQigua. minuteSecondMethod is static and would otherwise stay true after this screen closes.
 */
class ExitClickListener implements View.OnClickListener {
    final FenmiaoQigua owner;

    ExitClickListener(FenmiaoQigua owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ChartBuilder.minuteSecondMethod = false;
        owner.finish();
    }
}
