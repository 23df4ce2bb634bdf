package com.evnenix.ui.change_password;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;
import ui.changepassword.ChangePasswordFragment;
import ui.changepassword.ResultDialogFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ChangedPasswordData;

/**
 * Hosts the change-password form that login opens when the password must be changed. The login
 * status from EXTRA_LOGIN_STATUS picks the form's text; the result is shown in a
 * ResultDialogFragment, and after a success the screen closes so the login activity finishes.
 */
public class ChangePasswordActivity extends BaseFibiActivity
        implements ChangePasswordFragment.ChangePasswordListener, ResultDialogFragment.ResultDialogListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setTitle(getString(R.string.change_password_title));
        fibiHeader.setSubtitle("");

        if (savedInstanceState == null) {
            ChangePasswordFragment fragment = new ChangePasswordFragment();
            Bundle args = new Bundle();
            args.putString("LOGIN_STATUS", getIntent().getStringExtra("EXTRA_LOGIN_STATUS"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentLayout, fragment, ChangePasswordFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onPasswordChanged(ChangedPasswordData changedPasswordData) {
        showResult(changedPasswordData.getMessageText(), changedPasswordData.isSucceed());
    }

    @Override
    public void onPasswordChangeFailed(NetworkResult response) {
        showResult(response.message, false);
    }

    /**
     * A failed result is put on the back stack, so its button goes back to the form.
     */
    private void showResult(String message, boolean succeeded) {
        String bitmap = ((FibiApplication) getApplication()).getDataRepository().getTempBitmap();
        ResultDialogFragment dialog = ResultDialogFragment.newInstance(bitmap, message,
                getString(R.string.change_password_title), getString(R.string.general_ok), succeeded);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.activityMainLayout, dialog, ResultDialogFragment.class.getName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onDialogButtonClicked() {
        setResult(RESULT_OK);
        finish();
    }
}
