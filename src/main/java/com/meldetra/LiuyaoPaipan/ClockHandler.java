/*
 * Turns message 0 into a clock display by reading the current time and writing it into the owner's
 * autoDateView as year-month-day, a full-width space, then hour:minute:second. A no-argument
 * Handler is bound to the looper of the thread that creates it, so setText runs there and not on
 * the thread that sent the message.
 */
package com.meldetra.LiuyaoPaipan;

import android.os.Handler;
import android.os.Message;

import com.meldetra.LiuyaoPaipan.text.AppInfo;

import java.util.Calendar;
import java.util.Date;

class ClockHandler extends Handler {
    final FenmiaoQigua owner;

    ClockHandler(FenmiaoQigua owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Calendar.MONTH is zero-based, hence the +1: March reads as 2 and becomes 3.
                String dateText = String.valueOf(calendar.get(Calendar.YEAR))
                        + "-" + AppInfo.twoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + AppInfo.twoDigits(calendar.get(Calendar.DAY_OF_MONTH))
                        + "　" + AppInfo.twoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + AppInfo.twoDigits(calendar.get(Calendar.MINUTE)) + ":" + AppInfo.twoDigits(calendar.get(Calendar.SECOND));
                owner.autoDateView.setText(dateText);
                break;
            default:
                break;
        }
    }
}
