/*
 * RecyclerView that scrolls itself by posting a Runnable to its own queue about every 16 ms while
 * polling is set.
 */
package com.zq.article.mine.member;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that keeps scrolling itself sideways between startPoll and stopPoll.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long FRAME_DELAY = 16;
    private boolean polling;
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (polling) {
                // Moves 2 px on each axis per step; at one step per 16 ms that is about 125 px per
                // second.
                scrollBy(2, 2);
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPoll() {
        // Stopping first removes any queued step, so repeated starts never run two loops.
        stopPoll();
        polling = true;
        postDelayed(scrollStep, FRAME_DELAY);
    }

    public void stopPoll() {
        polling = false;
        removeCallbacks(scrollStep);
    }
}
