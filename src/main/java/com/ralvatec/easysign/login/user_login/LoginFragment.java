/*
 * Shows the login form, hands the entered credentials to a presenter and reacts to the result it
 * reports back. onCreate builds the presenter with this fragment as its view, and onCreateView
 * binds the views, wires the clicks and refills remembered credentials. The progress overlay also
 * acts as a busy flag: onClick ignores every click while it is visible, a login tap shows it, and
 * each of the four result callbacks hides it again. First access, password restore and login
 * failures are handed to the hosting activity, which getActivity() is cast to as LoginActivity.
 */
package com.ralvatec.easysign.login.user_login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.RelativeLayoutWithListener;
import com.ralvatec.easysign.dialogs.OutOfDateDialogFragment;
import com.ralvatec.easysign.login.LoginActivity;
import com.ralvatec.easysign.main.MainActivity;
import com.ralvatec.easysign.models.LoginResponse;

public class LoginFragment extends Fragment implements LoginView, View.OnClickListener {

    @BindView(R.id.root) RelativeLayoutWithListener root;
    @BindView(R.id.image_logo) View imageLogo;
    @BindView(R.id.logo_altuofianco) ImageView logoAltuofianco;
    @BindView(R.id.first_access_button) Button firstAccessButton;
    @BindView(R.id.user_name_input) EditText userNameInput;
    @BindView(R.id.password_input) EditText passwordInput;
    @BindView(R.id.view_password_image) ImageView viewPasswordImage;
    @BindView(R.id.login_button) Button loginButton;
    @BindView(R.id.remember_me_checkbox) CheckBox rememberMe;
    @BindView(R.id.restore_password) TextView restorePassword;
    @BindView(R.id.progress_bar_layout) RelativeLayout progressBarLayout;

    private LoginPresenter presenter;
    private View view;

    /**
     * Original transformation of the password field, captured when the view is created, so the
     * show/hide toggle can put it back after replacing it with null.
     */
    private TransformationMethod passwordTransformationMethod;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, so it exists once per fragment instance before
        // any click can reach onClick.
        presenter = new LoginPresenterImpl(this);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // Must be read after binding and before any toggle, because the toggle replaces the
        // field's transformation with null.
        passwordTransformationMethod = passwordInput.getTransformationMethod();
        // hide keyboard when the root view is touched
        view.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            // Returning false leaves the touch unconsumed, so the root's normal touch handling
            // still runs after the keyboard is hidden.
            return false;
        });
        // A click listener makes the overlay clickable, so taps on it are taken by the overlay
        // instead of reaching the controls beneath, and onClick then ignores them because the
        // overlay is visible.
        progressBarLayout.setOnClickListener(this);
        firstAccessButton.setOnClickListener(this);
        viewPasswordImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        restorePassword.setOnClickListener(this);
        // The fields are refilled only when the remembered flag is set, even if a login and
        // password are still stored from earlier.
        if (Prefs.getInstance().isRememberLogin(getContext())) {
            userNameInput.setText(Prefs.getInstance().getUserLogin(view.getContext()));
            passwordInput.setText(Prefs.getInstance().getUserPassword(view.getContext()));
            rememberMe.setChecked(true);
        }
        // While the layout reports the soft keyboard as shown, both logos are set to GONE, which
        // frees their space; they become visible again once it is hidden.
        root.setOnSoftKeyboardListener(new RelativeLayoutWithListener.OnSoftKeyboardListener() {
            @Override
            public void onShown() {
                imageLogo.setVisibility(View.GONE);
                logoAltuofianco.setVisibility(View.GONE);
            }
            @Override
            public void onHidden() {
                imageLogo.setVisibility(View.VISIBLE);
                logoAltuofianco.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    /**
     * Hides the keyboard only if one of the two inputs has focus; when neither has it, the call
     * does nothing.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (userNameInput.isFocused()) {
            imm.hideSoftInputFromWindow(userNameInput.getWindowToken(), 0);
        }
        if (passwordInput.isFocused()) {
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Busy guard: while a login request is pending the overlay is visible and every click is
        // dropped.
        if (progressBarLayout.getVisibility() != View.VISIBLE) {
            switch (v.getId()) {
                case R.id.first_access_button:
                    ((LoginActivity)getActivity()).firstAccess();
                    break;
                case R.id.login_button:
                    // Shown before the request starts, so a second tap is ignored until a result
                    // callback hides the overlay.
                    progressBarLayout.setVisibility(View.VISIBLE);
                    // The server compares the app's version code with the lowest one it accepts.
                    int versionCode = 1;
                    // If the package lookup fails, versionCode keeps its value of 1 and the login
                    // is still sent.
                    try {
                        versionCode = getContext().getPackageManager()
                                .getPackageInfo(getContext().getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The password is passed exactly as typed; the presenter builds the value that
                    // is actually sent.
                    presenter.login(getString(R.string.app_token),
                                    userNameInput.getText().toString(),
                                    passwordInput.getText().toString(),
                                    versionCode,
                                    rememberMe.isChecked());
                    break;
                case R.id.restore_password:
                    ((LoginActivity)getActivity()).restorePassword();
                    break;
                case R.id.view_password_image:
                    // A null transformation means the password is currently shown as plain text.
                    // The first tap sets null and selects the icon, and the second tap restores
                    // the saved method and deselects it.
                    if (passwordInput.getTransformationMethod() == null) {
                        passwordInput.setTransformationMethod(passwordTransformationMethod);
                        viewPasswordImage.setSelected(false);
                    } else {
                        passwordInput.setTransformationMethod(null);
                        viewPasswordImage.setSelected(true);
                    }
                    // keep the cursor at the end of the text
                    passwordInput.setSelection(passwordInput.getText().length());
                    break;
            }
        }
    }

    /**
     * Besides showing the message, this ends the attempt by hiding the overlay, so it also serves
     * as the error path.
     */
    @Override
    public void showToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(LoginResponse.LoginData loginData) {
        // The overlay is hidden after the next activity is started, so the form accepts clicks
        // again if the user comes back to it.
        startActivity(new Intent(getContext(), MainActivity.class));
        progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void appOutOfDate(String updateLink) {
        // The link travels in the arguments under the key "updateLink", which is the key the
        // dialog has to read it from.
        DialogFragment dialog = new OutOfDateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("updateLink", updateLink);
        dialog.setArguments(bundle);
        dialog.show(getActivity().getSupportFragmentManager(), "outOfDateDialog");
        progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int messageId, String email) {
        ((LoginActivity)getActivity()).onFailure(messageId, email, true, false);
        userNameInput.setText("");
        passwordInput.setText("");
        progressBarLayout.setVisibility(View.GONE);
    }
}
