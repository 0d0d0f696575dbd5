/*
 * Connects SignatureFragment's five view fields to views in an inflated layout and detaches them
 * again. The constructor looks up each id in source and casts the view to the field's type; a
 * missing or mistyped view throws, and the message names the field. unbind clears the stored
 * target before the fields, so a second call fails the null check and throws
 * IllegalStateException.
 */
package com.ralvatec.easysign.privacy_signature.signature;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;
import com.kyanogen.signatureview.SignatureView;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  @UiThread
  public SignatureFragment_ViewBinding(SignatureFragment target, View source) {
    this.target = target;

    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", SignatureView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.apply_button, "field 'applyButton'", Button.class);
    target.clearSignatureButton = Utils.findRequiredViewAsType(source, R.id.clear_signature_button, "field 'clearSignatureButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitle = null;
    target.signatureView = null;
    target.backButton = null;
    target.applyButton = null;
    target.clearSignatureButton = null;
  }
}
