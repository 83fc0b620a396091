/*
 * Forwards a click on the attached view to openOffers on the An_LiuyaoPaipanActivity given at
 * construction.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final An_LiuyaoPaipanActivity activity;

    ActionClickListener(An_LiuyaoPaipanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openOffers();
    }
}
