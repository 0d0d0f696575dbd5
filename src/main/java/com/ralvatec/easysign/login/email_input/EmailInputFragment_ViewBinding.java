/*
 * Fills and clears the bound view fields of EmailInputFragment. The constructor looks up each id
 * inside the given root view and fails at once if a view is missing or has the wrong type. unbind
 * nulls every field and may run only once per binding.
 */
package com.ralvatec.easysign.login.email_input;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.RelativeLayoutWithListener;

public class EmailInputFragment_ViewBinding implements Unbinder {
  private EmailInputFragment target;

  @UiThread
  public EmailInputFragment_ViewBinding(EmailInputFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayoutWithListener.class);
    // Bound as a plain View with no type check, since the fragment only toggles its visibility.
    target.imageLogo = Utils.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.logoAltuofianco = Utils.findRequiredViewAsType(source, R.id.logo_altuofianco, "field 'logoAltuofianco'", ImageView.class);
    target.pageDescription = Utils.findRequiredViewAsType(source, R.id.page_description_text, "field 'pageDescription'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.actionDescription = Utils.findRequiredViewAsType(source, R.id.action_description, "field 'actionDescription'", TextView.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", EditText.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.apply_button, "field 'applyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailInputFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imageLogo = null;
    target.logoAltuofianco = null;
    target.pageDescription = null;
    target.backButton = null;
    target.actionDescription = null;
    target.emailInput = null;
    target.applyButton = null;
  }
}
