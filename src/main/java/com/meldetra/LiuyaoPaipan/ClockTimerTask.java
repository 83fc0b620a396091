/*
 * Runs on the timer's thread and only posts message 0 to the owner's tickHandler, which does the
 * view update.
 */
package com.meldetra.LiuyaoPaipan;

import java.util.TimerTask;

class ClockTimerTask extends TimerTask {
    final FenmiaoQigua owner;

    ClockTimerTask(FenmiaoQigua owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.tickHandler.sendEmptyMessage(0);
    }
}
