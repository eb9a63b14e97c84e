/*
 * Binds ListOfVideo's six view fields by looking up each id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the
 * source. findRequiredViewAsType throws when an id is absent or has the wrong type, so
 * construction fails instead of leaving a field null.
 */
package com.lanrano.rubik.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrano.rubik.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ListOfVideo_ViewBinding implements Unbinder {
  private ListOfVideo target;

  public ListOfVideo_ViewBinding(ListOfVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListOfVideo_ViewBinding(ListOfVideo target, View source) {
    this.target = target;

    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_videos, "field 'lBack'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_videos, "field 'lAd'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar_videos, "field 'txtTitle'", TextView.class);
    target.Videos_recycler = Utils.findRequiredViewAsType(source, R.id.Videos_recycler, "field 'Videos_recycler'", RecyclerView.class);
    target.avd_progress = Utils.findRequiredViewAsType(source, R.id.avd_progress, "field 'avd_progress'", AVLoadingIndicatorView.class);
    target.lRetry = Utils.findRequiredViewAsType(source, R.id.lRetry_all_videos, "field 'lRetry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListOfVideo target = this.target;
    // unbind can run only once: after it sets target to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBack = null;
    target.lAd = null;
    target.txtTitle = null;
    target.Videos_recycler = null;
    target.avd_progress = null;
    target.lRetry = null;
  }
}
