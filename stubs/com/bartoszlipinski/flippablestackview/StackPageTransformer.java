package com.bartoszlipinski.flippablestackview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for the FlippableStackView library's transformer: earlier pages lie under the current one. */
public class StackPageTransformer implements ViewPager.PageTransformer {

    public enum Orientation {VERTICAL, HORIZONTAL}

    private final Orientation orientation;

    public StackPageTransformer(Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public void transformPage(View page, float position) {
        // Only shifts pages; the library's transformer also scales the stacked pages, which this
        // stub never does.
        float depth = Math.min(position, 0);
        boolean vertical = orientation == Orientation.VERTICAL;
        page.setTranslationX(-depth * (page.getWidth() + (vertical ? 0 : 40)));
        page.setTranslationY(vertical ? -depth * 40 : 0);
    }
}
