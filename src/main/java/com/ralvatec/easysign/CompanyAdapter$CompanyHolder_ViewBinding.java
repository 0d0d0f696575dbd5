package com.ralvatec.easysign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's two view fields by id. Each lookup throws at once if the view is missing or
 * has the wrong type.
 */
public class CompanyAdapter$CompanyHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.CompanyHolder target;

  @UiThread
  public CompanyAdapter$CompanyHolder_ViewBinding(CompanyAdapter.CompanyHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'name'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city_name_text, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdapter.CompanyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.city = null;
  }
}
