/*
 * Binds the upload dialog's progress bar and percentage text into UploadProgressDialogFragment,
 * and clears them in unbind. Binding must happen after the dialog's view is inflated, since source
 * is searched by id.
 */
package com.ralvatec.easysign.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class UploadProgressDialogFragment_ViewBinding implements Unbinder {
  private UploadProgressDialogFragment target;

  @UiThread
  public UploadProgressDialogFragment_ViewBinding(UploadProgressDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or its view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadProgressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target gone, a second unbind throws.
    this.target = null;

    target.progressBar = null;
    target.progressText = null;
  }
}
