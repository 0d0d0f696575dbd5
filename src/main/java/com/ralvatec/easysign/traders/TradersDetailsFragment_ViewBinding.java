/*
 * Connects the twelve view fields of TradersDetailsFragment to views in an inflated layout and
 * detaches them again. Each field is looked up by its id in source and cast to the field's type. A
 * missing view, or one of another type, throws, and the message names the field. Fields are
 * assigned in declaration order, so when a lookup throws, the earlier fields are already set.
 */
package com.ralvatec.easysign.traders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class TradersDetailsFragment_ViewBinding implements Unbinder {
  private TradersDetailsFragment target;

  @UiThread
  public TradersDetailsFragment_ViewBinding(TradersDetailsFragment target, View source) {
    this.target = target;

    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.zipText = Utils.findRequiredViewAsType(source, R.id.zip_text, "field 'zipText'", TextView.class);
    target.zipCodeText = Utils.findRequiredViewAsType(source, R.id.zip_code_text, "field 'zipCodeText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.cityNameText = Utils.findRequiredViewAsType(source, R.id.city_name_text, "field 'cityNameText'", TextView.class);
    target.countryTypeText = Utils.findRequiredViewAsType(source, R.id.country_type_text, "field 'countryTypeText'", TextView.class);
    target.countryNameText = Utils.findRequiredViewAsType(source, R.id.country_name_text, "field 'countryNameText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.websiteText = Utils.findRequiredViewAsType(source, R.id.website_text, "field 'websiteText'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
  }

  /**
   * Runs once per binding: the stored target is cleared before the fields, so a second call finds
   * it null and throws IllegalStateException. Afterwards every bound field of the fragment is
   * null, so setTrader and onClick must not touch the views until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradersDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitle = null;
    target.backButton = null;
    target.companyNameText = null;
    target.zipText = null;
    target.zipCodeText = null;
    target.cityText = null;
    target.cityNameText = null;
    target.countryTypeText = null;
    target.countryNameText = null;
    target.email = null;
    target.websiteText = null;
    target.website = null;
  }
}
