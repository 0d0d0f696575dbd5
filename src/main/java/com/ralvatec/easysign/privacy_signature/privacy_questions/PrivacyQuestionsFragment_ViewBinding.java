/*
 * Connects PrivacyQuestionsFragment's view fields to the views of its inflated layout and releases
 * them again. The constructor finds each view by id inside the given root and assigns it to the
 * fragment, cast to the field's type. unbind then nulls those fields and its own target, so a
 * binding can be cleared only once.
 */
package com.ralvatec.easysign.privacy_signature.privacy_questions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class PrivacyQuestionsFragment_ViewBinding implements Unbinder {
  private PrivacyQuestionsFragment target;

  @UiThread
  public PrivacyQuestionsFragment_ViewBinding(PrivacyQuestionsFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.eventTitleText = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'recyclerView'", RecyclerView.class);
    target.privacyStatement = Utils.findRequiredViewAsType(source, R.id.privacy_statements_link, "field 'privacyStatement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyQuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.backButton = null;
    target.eventTitleText = null;
    target.recyclerView = null;
    target.privacyStatement = null;
  }
}
