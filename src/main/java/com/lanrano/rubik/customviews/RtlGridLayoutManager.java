/*
 * A grid that lays items out right to left on every device, because isLayoutRTL always answers
 * true.
 */
package com.lanrano.rubik.customviews;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
