/*
 * Points OutOfDateDialogFragment's updateButton at the R.id.update_button view inside the given
 * root, and clears it again on unbind. The lookup fails with an error naming the field if the id
 * is missing or has another view type. unbind can run only once: a second call throws
 * IllegalStateException.
 */
package com.ralvatec.easysign.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class OutOfDateDialogFragment_ViewBinding implements Unbinder {
    private OutOfDateDialogFragment target;

    @UiThread
    public OutOfDateDialogFragment_ViewBinding(OutOfDateDialogFragment target, View source) {
        this.target = target;

        target.updateButton = Utils.findRequiredViewAsType(source, R.id.update_button, "field 'updateButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutOfDateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateButton = null;
    }
}
