/*
 * Connects TradersFragment's seven view fields (the two country layouts, the result layout, the
 * origin text, the list, the title and the back button) to views in an inflated layout, and
 * detaches them again. Each lookup uses the field's id and type. It throws, naming the field in
 * the message, when the view is missing or of another type.
 */
package com.ralvatec.easysign.traders.traders_search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class TradersFragment_ViewBinding implements Unbinder {
  private TradersFragment target;

  @UiThread
  public TradersFragment_ViewBinding(TradersFragment target, View source) {
    this.target = target;

    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    target.countryLayoutIt = Utils.findRequiredViewAsType(source, R.id.country_layout_it, "field 'countryLayoutIt'", RelativeLayout.class);
    target.countryLayoutOther = Utils.findRequiredViewAsType(source, R.id.country_layout_other, "field 'countryLayoutOther'", RelativeLayout.class);
    target.tradersResultLayout = Utils.findRequiredViewAsType(source, R.id.traders_result_layout, "field 'tradersResultLayout'", LinearLayout.class);
    target.originText = Utils.findRequiredViewAsType(source, R.id.origin_text, "field 'originText'", TextView.class);
    target.tradersListContainer = Utils.findRequiredViewAsType(source, R.id.traders_list, "field 'tradersListContainer'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
  }

  /**
   * Single use: the target is cleared before its fields, so a repeated call throws
   * IllegalStateException. Once it has run, setTradersResult, setSelected and getLocation would
   * find null views, so results must not be delivered after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitle = null;
    target.countryLayoutIt = null;
    target.countryLayoutOther = null;
    target.tradersResultLayout = null;
    target.originText = null;
    target.tradersListContainer = null;
    target.backButton = null;
  }
}
