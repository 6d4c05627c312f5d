/*
 * Drops clicks within 300 ms of the last accepted click: clicks at 1000 and 1200 ms fire once.
 */
package org.gardetec.view.listener;

import android.view.View;

public abstract class OnLimitClickListener implements View.OnClickListener {
    private static final int LIMIT_TIME = 300;
    /**
     * Starts at 0, so the first click passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long nowClickTime = System.currentTimeMillis();
        if (nowClickTime - lastClickTime > LIMIT_TIME) {
            lastClickTime = nowClickTime;
            onLimitClick(v);
        }
    }

    public abstract void onLimitClick(View v);
}
