/*
 * Wires the eleven views of the details page into PassaggiDetailsFragment fields: a title, six
 * company fields, two inputs and two buttons. The constructor runs on the UI thread with the
 * fragment's inflated view as source, and unbind nulls the same fields again. After unbind, any
 * code that touches these fields, such as setCompany, gets null.
 */
package com.ralvatec.easysign.passaggi.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

/**
 * Binds PassaggiDetailsFragment fields by view id. A missing id or a mismatched view type throws,
 * with the field name in the message.
 */
public class PassaggiDetailsFragment_ViewBinding implements Unbinder {
  private PassaggiDetailsFragment target;

  @UiThread
  public PassaggiDetailsFragment_ViewBinding(PassaggiDetailsFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view stops binding and leaves
    // the later fields null.
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.zipCodeText = Utils.findRequiredViewAsType(source, R.id.zip_code_text, "field 'zipCodeText'", TextView.class);
    target.cityNameText = Utils.findRequiredViewAsType(source, R.id.city_name_text, "field 'cityNameText'", TextView.class);
    target.provinceNameText = Utils.findRequiredViewAsType(source, R.id.province_name_text, "field 'provinceNameText'", TextView.class);
    target.countryNameText = Utils.findRequiredViewAsType(source, R.id.country_name_text, "field 'countryNameText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // Both inputs must be EditText; a plain TextView under these ids fails the type check.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", EditText.class);
    target.notesInput = Utils.findRequiredViewAsType(source, R.id.notes_input, "field 'notesInput'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassaggiDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the check above.
    this.target = null;

    // The fragment's view references are released here so they can be collected.
    target.eventTitle = null;
    target.backButton = null;
    target.companyNameText = null;
    target.zipCodeText = null;
    target.cityNameText = null;
    target.provinceNameText = null;
    target.countryNameText = null;
    target.email = null;
    target.nameInput = null;
    target.notesInput = null;
    target.sendButton = null;
  }
}
