/*
 * Points LocationDialogFragment's inputView at the R.id.input_view view inside the given root, and
 * clears it again on unbind. The lookup fails with an error naming the field if the id is missing
 * or has another view type. unbind can run only once: a second call throws IllegalStateException.
 */
package com.ralvatec.easysign.dialogs;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class LocationDialogFragment_ViewBinding implements Unbinder {
    private LocationDialogFragment target;

    @UiThread
    public LocationDialogFragment_ViewBinding(LocationDialogFragment target, View source) {
        this.target = target;

        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", AutoCompleteTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputView = null;
    }
}
