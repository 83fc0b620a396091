/*
 * On click, applies the activity's style settings and then opens DushuList with an explicit intent
 * started from that same activity.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.Intent;
import android.view.View;

class DushuListClickListener implements View.OnClickListener {
    final An_LiuyaoPaipanActivity activity;

    DushuListClickListener(An_LiuyaoPaipanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // applyStyleSettings runs before the new screen is started.
        activity.applyStyleSettings();
        // Because the target class is named directly, the intent does not depend on any intent
        // filter.
        Intent intent = new Intent();
        intent.setClass(activity, DushuList.class);
        activity.startActivity(intent);
    }
}
