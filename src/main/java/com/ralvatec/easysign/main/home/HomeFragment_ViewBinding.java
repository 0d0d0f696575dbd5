/*
 * Wires a HomeFragment's annotated fields to the views in an inflated layout and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls the same fields and drops the target, so the fragment no longer holds the views
 * once the layout goes away.
 */
package com.ralvatec.easysign.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has a different type.
    target.eventTitleText = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitleText'", TextView.class);
    target.privacyButton = Utils.findRequiredViewAsType(source, R.id.privacy_button, "field 'privacyButton'", Button.class);
    target.tradersButton = Utils.findRequiredViewAsType(source, R.id.traders_button, "field 'tradersButton'", Button.class);
    target.agentsButton = Utils.findRequiredViewAsType(source, R.id.agents_button, "field 'agentsButton'", Button.class);
    target.passaggiButton = Utils.findRequiredViewAsType(source, R.id.passaggi_button, "field 'passaggiButton'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.placeDateText = Utils.findRequiredViewAsType(source, R.id.place_date_text, "field 'placeDateText'", TextView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitleText = null;
    target.privacyButton = null;
    target.tradersButton = null;
    target.agentsButton = null;
    target.passaggiButton = null;
    target.backButton = null;
    target.placeDateText = null;
    target.progressBarLayout = null;
  }
}
