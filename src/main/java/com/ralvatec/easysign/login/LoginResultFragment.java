/*
 * Result page of the login flow. LoginActivity fills it through onSuccess or onFailure, which set
 * the texts, the status image and the email, and choose which buttons show. The flags those calls
 * store outlive them: isSuccess tells the activity where back goes, and isLogin and isFirstLogged
 * decide where the failure button leads. Both setters need the views bound first.
 */
package com.ralvatec.easysign.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.squareup.picasso.Picasso;

public class LoginResultFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.page_description_text)
    TextView pageDescription;
    @BindView(R.id.action_description)
    TextView actionDescription;
    @BindView(R.id.status_image)
    ImageView statusImage;
    @BindView(R.id.email)
    TextView emailText;
    @BindView(R.id.success_button)
    Button successButton;
    @BindView(R.id.failure_button)
    Button failureButton;

    /**
     * They start as a successful login with no first access; onFailure overwrites all three, and
     * onSuccess only isSuccess.
     */
    private boolean isSuccess, isLogin, isFirstLogged;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLogin = true;
        isSuccess = true;
        isFirstLogged = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_result, container, false);

        ButterKnife.bind(this, view);

        // Reapplies the stored isFirstLogged when the view is rebuilt; the success button keeps
        // the visibility set in the layout.
        if (isFirstLogged)
            failureButton.setVisibility(View.VISIBLE);
        else
            failureButton.setVisibility(View.GONE);

        successButton.setOnClickListener(this);
        failureButton.setOnClickListener(this);

        return view;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Leaves only the success button showing, and that button returns to the login page.
     */
    public void onSuccess(int messageId, String email) {
        pageDescription.setText(getString(R.string.success));
        actionDescription.setText(getString(messageId));
        Picasso.get().load(R.drawable.success_image).into(statusImage);
        emailText.setText(email);

        successButton.setVisibility(View.VISIBLE);
        failureButton.setVisibility(View.GONE);

        isSuccess = true;
    }

    public void onFailure(int messageId, String email, boolean isLogin, boolean isFirstLogged) {
        pageDescription.setText(getString(R.string.ops));
        actionDescription.setText(getString(messageId));
        Picasso.get().load(R.drawable.failure_image).into(statusImage);
        emailText.setText(email);

        isSuccess = false;
        this.isLogin = isLogin;
        this.isFirstLogged = isFirstLogged;

        // For example, isLogin false with isFirstLogged true shows both buttons, and failure then
        // calls showEmailInput(true), which puts the email page into password restoration; without
        // first access only the failure button shows.
        if (isFirstLogged) {
            successButton.setVisibility(View.VISIBLE);
            failureButton.setVisibility(View.VISIBLE);
        } else {
            successButton.setVisibility(View.GONE);
            failureButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.success_button:
                ((LoginActivity) getActivity()).showLogin();
                break;
            case R.id.failure_button:
                // A failed login returns to the login page; any other failure reopens the email
                // page and passes isFirstLogged on.
                if (isLogin)
                    ((LoginActivity) getActivity()).showLogin();
                else {
                    ((LoginActivity) getActivity()).showEmailInput(isFirstLogged);
                }
                break;
        }
    }
}
