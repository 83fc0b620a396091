/*
 * Closes the DushuList it was built with by calling finish when the attached view is clicked.
 */
package com.meldetra.LiuyaoPaipan;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final DushuList list;

    FinishClickListener(DushuList list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        list.finish();
    }
}
