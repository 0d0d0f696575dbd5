/*
 * Binds CardPrivacyActivity's previewContainer field to the view with id preview_container and
 * clears it again in unbind. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.ralvatec.easysign.card_privacy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class CardPrivacyActivity_ViewBinding implements Unbinder {
  private CardPrivacyActivity target;

  @UiThread
  public CardPrivacyActivity_ViewBinding(CardPrivacyActivity target) {
    // Searches the whole window, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPrivacyActivity_ViewBinding(CardPrivacyActivity target, View source) {
    this.target = target;

    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.preview_container, "field 'previewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewContainer = null;
  }
}
