/*
 * Connects PrivacyStatementsFragment's statement text view and its back and language image buttons
 * to the views of its inflated layout, looking each one up by id and casting it to the field's
 * type. unbind nulls those fields and the target reference, so a second unbind throws
 * IllegalStateException rather than clearing anything.
 */
package com.ralvatec.easysign.privacy_signature.privacy_statements;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class PrivacyStatementsFragment_ViewBinding implements Unbinder {
  private PrivacyStatementsFragment target;

  @UiThread
  public PrivacyStatementsFragment_ViewBinding(PrivacyStatementsFragment target, View source) {
    this.target = target;

    target.statementsText = Utils.findRequiredViewAsType(source, R.id.statement_text, "field 'statementsText'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.languageButton = Utils.findRequiredViewAsType(source, R.id.language_button, "field 'languageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyStatementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statementsText = null;
    target.backButton = null;
    target.languageButton = null;
  }
}
