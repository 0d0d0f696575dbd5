/*
 * Connects a QuestionsAdapter.QuestionHolder's two title views, two text views and agree and
 * disagree buttons to the views of one inflated question row, and clears them again. Binding runs
 * when the holder is constructed, so a recycled row keeps the same view references. unbind nulls
 * the fields and the target, and a second call throws IllegalStateException.
 */
package com.ralvatec.easysign.privacy_signature.privacy_questions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class QuestionsAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private QuestionsAdapter.QuestionHolder target;

  @UiThread
  public QuestionsAdapter$QuestionHolder_ViewBinding(QuestionsAdapter.QuestionHolder target,
      View source) {
    this.target = target;

    target.titleIt = Utils.findRequiredViewAsType(source, R.id.tv_title_it, "field 'titleIt'", TextView.class);
    target.titleEn = Utils.findRequiredViewAsType(source, R.id.tv_title_en, "field 'titleEn'", TextView.class);
    target.privacyTextIt = Utils.findRequiredViewAsType(source, R.id.tv_privacy_text_it, "field 'privacyTextIt'", TextView.class);
    target.privacyTextEn = Utils.findRequiredViewAsType(source, R.id.tv_privacy_text_en, "field 'privacyTextEn'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.ib_agree, "field 'agree'", Button.class);
    target.disagree = Utils.findRequiredViewAsType(source, R.id.ib_disagree, "field 'disagree'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAdapter.QuestionHolder target = this.target;
    // Clearing the target before the fields makes any later unbind call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIt = null;
    target.titleEn = null;
    target.privacyTextIt = null;
    target.privacyTextEn = null;
    target.agree = null;
    target.disagree = null;
  }
}
