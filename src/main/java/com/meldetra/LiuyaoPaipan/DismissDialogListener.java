/*
 * Dialog button listener with an empty onClick, so pressing the button has only the dialog's own
 * default effect of dismissing it.
 */
package com.meldetra.LiuyaoPaipan;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final An_LiuyaoPaipanActivity activity;

    DismissDialogListener(An_LiuyaoPaipanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
