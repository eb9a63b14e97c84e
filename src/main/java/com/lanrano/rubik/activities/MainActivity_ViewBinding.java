/*
 * Connects MainActivity's lPrivacy, lAd and mFlippableStack fields to views found by id under the
 * given root view, and clears them again on unbind. Each lookup throws if its view is missing or
 * is of another type, so the layout must hold all three. unbind may run only once, because it
 * nulls target and a second call throws.
 */
package com.lanrano.rubik.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.lanrano.rubik.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_main, "field 'lPrivacy'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_main, "field 'lAd'", LinearLayout.class);
    target.mFlippableStack = Utils.findRequiredViewAsType(source, R.id.flippable_stack_view, "field 'mFlippableStack'", FlippableStackView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lPrivacy = null;
    target.lAd = null;
    target.mFlippableStack = null;
  }
}
