/*
 * Points LoginResultFragment's six view fields at their views inside the given root, and sets them
 * all back to null on unbind. Each lookup fails with an error naming the field if its id is
 * missing or has another view type, so the layout must contain all six ids. unbind can run only
 * once: a second call throws IllegalStateException.
 */
package com.ralvatec.easysign.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class LoginResultFragment_ViewBinding implements Unbinder {
    private LoginResultFragment target;

    @UiThread
    public LoginResultFragment_ViewBinding(LoginResultFragment target, View source) {
        this.target = target;

        target.pageDescription = Utils.findRequiredViewAsType(source, R.id.page_description_text, "field 'pageDescription'", TextView.class);
        target.actionDescription = Utils.findRequiredViewAsType(source, R.id.action_description, "field 'actionDescription'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", TextView.class);
        target.successButton = Utils.findRequiredViewAsType(source, R.id.success_button, "field 'successButton'", Button.class);
        target.failureButton = Utils.findRequiredViewAsType(source, R.id.failure_button, "field 'failureButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the null check above catches a repeated
        // unbind.
        this.target = null;

        target.pageDescription = null;
        target.actionDescription = null;
        target.statusImage = null;
        target.emailText = null;
        target.successButton = null;
        target.failureButton = null;
    }
}
