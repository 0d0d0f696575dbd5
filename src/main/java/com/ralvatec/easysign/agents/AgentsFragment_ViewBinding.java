/*
 * Connects the @BindView fields of AgentsFragment to the views of an inflated layout and later
 * clears them. The constructor looks up each id in the source view, casts the view to the field's
 * type and stores it on the fragment. unbind drops the fragment reference and nulls every bound
 * field, and it may run only once.
 */
package com.ralvatec.easysign.agents;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class AgentsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to tell a first call from a repeated
   * one.
   */
  private AgentsFragment target;

  @UiThread
  public AgentsFragment_ViewBinding(AgentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    target.countryLayoutIt = Utils.findRequiredViewAsType(source, R.id.country_layout_it, "field 'countryLayoutIt'", RelativeLayout.class);
    target.countryLayoutOther = Utils.findRequiredViewAsType(source, R.id.country_layout_other, "field 'countryLayoutOther'", RelativeLayout.class);
    target.agentCardLayout = Utils.findRequiredViewAsType(source, R.id.agent_card_layout, "field 'agentCardLayout'", LinearLayout.class);
    target.originText = Utils.findRequiredViewAsType(source, R.id.origin_text, "field 'originText'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.locationTypeText = Utils.findRequiredViewAsType(source, R.id.location_type_text, "field 'locationTypeText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentsFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding those views.
    target.eventTitle = null;
    target.countryLayoutIt = null;
    target.countryLayoutOther = null;
    target.agentCardLayout = null;
    target.originText = null;
    target.companyName = null;
    target.locationTypeText = null;
    target.locationText = null;
    target.phoneText = null;
    target.emailText = null;
    target.backButton = null;
  }
}
