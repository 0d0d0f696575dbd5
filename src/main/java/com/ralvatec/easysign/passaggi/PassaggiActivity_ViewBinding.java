/*
 * Binds the activity's pager by id and clears it in unbind. Either constructor must run after
 * setContentView, because both search for view_pager in an existing hierarchy.
 */
package com.ralvatec.easysign.passaggi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.ViewPagerNoSwipe;

/**
 * Binds view_pager into the activity field. findRequiredViewAsType throws if the view is missing
 * or is not a ViewPagerNoSwipe.
 */
public class PassaggiActivity_ViewBinding implements Unbinder {
  private PassaggiActivity target;

  @UiThread
  public PassaggiActivity_ViewBinding(PassaggiActivity target) {
    // The decor view covers the whole window, so the pager is found wherever the layout places it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassaggiActivity_ViewBinding(PassaggiActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerNoSwipe.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassaggiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw instead of nulling fields twice.
    this.target = null;

    target.viewPager = null;
  }
}
