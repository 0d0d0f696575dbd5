/*
 * Collects an email and sends either a first-login or a password-restore request, depending on
 * which of showFirstAccess or showPasswordRestoration ran last. Clicks go to
 * EmailInputPresenterImpl, which calls back through EmailInputView to show a toast or report the
 * result. Success and failure are passed on to the hosting LoginActivity together with the typed
 * email, and the field is then cleared. The bound views exist only after onCreateView, so the two
 * show methods must run after it.
 */
package com.ralvatec.easysign.login.email_input;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.RelativeLayoutWithListener;
import com.ralvatec.easysign.login.LoginActivity;

public class EmailInputFragment extends Fragment implements EmailInputView, View.OnClickListener {

    @BindView(R.id.root)
    RelativeLayoutWithListener root;
    @BindView(R.id.image_logo)
    View imageLogo;
    @BindView(R.id.logo_altuofianco)
    ImageView logoAltuofianco;
    @BindView(R.id.page_description_text)
    TextView pageDescription;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.action_description)
    TextView actionDescription;
    @BindView(R.id.email_input)
    EditText emailInput;
    @BindView(R.id.apply_button)
    Button applyButton;

    private EmailInputPresenter presenter;

    /**
     * Set to false in onCreate, so the apply button runs restorePassword unless showFirstAccess
     * has been called since.
     */
    private boolean isFirstAccess;
    private View view;

    public EmailInputFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per fragment instance, created before any view exists, so clicks always
        // find it set.
        presenter = new EmailInputPresenterImpl(this);
        isFirstAccess = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_email_input, container, false);
        // Fills every @BindView field from the inflated layout; the fields are null until this
        // line runs.
        ButterKnife.bind(this, view);

        // Returns false so the touch is not consumed and the views still get their normal touch
        // handling.
        view.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            return false;
        });

        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        // Hides both logos while the soft keyboard is shown and shows them again once it is
        // hidden.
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

    private void hideSoftKeyboard() {
        // getContext() is non-null only while the fragment is attached, so call this only from
        // view callbacks.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the email field has focus; focus elsewhere leaves it
        // unchanged.
        if (emailInput.isFocused()) {
            imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
        }
    }

    /**
     * Writes to bound views, so it must run after onCreateView; it also switches the apply button
     * to the first-login request.
     */
    public void showFirstAccess() {
        pageDescription.setText(R.string.first_access);
        actionDescription.setText(R.string.first_access_description);
        applyButton.setText(R.string.send_username_password);
        isFirstAccess = true;
    }

    public void showPasswordRestoration() {
        pageDescription.setText(R.string.restore_password);
        actionDescription.setText(R.string.restore_password_description);
        applyButton.setText(R.string.send_password);
        isFirstAccess = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_button:
                // Action (first login or restore password) based on the first-access state
                if (isFirstAccess) {
                    // The app token comes from string resources, and the email is sent exactly as
                    // typed, with no trimming or validation.
                    presenter.firstLogin(getString(R.string.app_token), emailInput.getText().toString());
                } else {
                    presenter.restorePassword(getString(R.string.app_token), emailInput.getText().toString());
                }
                break;
            case R.id.back_button:
                hideSoftKeyboard();
                // Hides the keyboard first, then hands navigation to the activity's normal back
                // handling.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void showToast(@StringRes int id) {
        Toast.makeText(getContext(), id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(@StringRes int id) {
        ((LoginActivity) getActivity()).onEmailSuccess(id, emailInput.getText().toString());
        emailInput.setText("");
    }

    @Override
    public void onFailure(@StringRes int id, boolean isFirstLogged) {
        ((LoginActivity) getActivity()).onFailure(id, emailInput.getText().toString(), false, isFirstLogged);
        emailInput.setText("");
    }
}
