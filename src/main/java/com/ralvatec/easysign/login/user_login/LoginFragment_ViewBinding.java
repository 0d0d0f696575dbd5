/*
 * Connects LoginFragment's view fields to the views of an inflated layout and later detaches them.
 * The constructor looks up each id in source and assigns the result to the matching field. When a
 * required view is missing, the lookup fails with a message that names the field. unbind clears
 * its target reference first and then every field, so a second call throws instead of clearing
 * anything twice.
 */
package com.ralvatec.easysign.login.user_login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.RelativeLayoutWithListener;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; a null value means unbind has already run.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayoutWithListener.class);
    // Uses the untyped lookup because imageLogo is declared as a plain View.
    target.imageLogo = Utils.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.logoAltuofianco = Utils.findRequiredViewAsType(source, R.id.logo_altuofianco, "field 'logoAltuofianco'", ImageView.class);
    target.firstAccessButton = Utils.findRequiredViewAsType(source, R.id.first_access_button, "field 'firstAccessButton'", Button.class);
    target.userNameInput = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'userNameInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
    target.viewPasswordImage = Utils.findRequiredViewAsType(source, R.id.view_password_image, "field 'viewPasswordImage'", ImageView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.rememberMe = Utils.findRequiredViewAsType(source, R.id.remember_me_checkbox, "field 'rememberMe'", CheckBox.class);
    target.restorePassword = Utils.findRequiredViewAsType(source, R.id.restore_password, "field 'restorePassword'", TextView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Stops a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.root = null;
    target.imageLogo = null;
    target.logoAltuofianco = null;
    target.firstAccessButton = null;
    target.userNameInput = null;
    target.passwordInput = null;
    target.viewPasswordImage = null;
    target.loginButton = null;
    target.rememberMe = null;
    target.restorePassword = null;
    target.progressBarLayout = null;
  }
}
