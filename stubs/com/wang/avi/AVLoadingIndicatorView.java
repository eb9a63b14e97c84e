package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the AVLoadingIndicatorView library: a view drawn by its layout's background. */
public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
