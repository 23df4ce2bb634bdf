/*
 * Lets the user add, change or remove a deposit's nickname and returns the outcome to the calling
 * activity. editMode pre-fills the field from lastName and shows a remove-name toggle. newDeposit
 * means no request is sent and the nickname is only returned in the result Intent under
 * NEW_NICKNAME_EXTRA. For an existing deposit, SaveClickListener calls
 * NewDepositsViewModel.changeNickname, and ResultObserver finishes with the refreshed summary.
 * ErrorObserver, attached to the view model's result LiveData, shows failures in the header and
 * stops the progress bar.
 */
package app.deposit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.account.DepositSummaryResponse;
import app.databinding2.DepositRenameBaseBinding;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.deposit.action.NewDepositsViewModel;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RenameDepositFragment extends PermissionFragment {

    public DepositRenameBaseBinding binding;
    public boolean editMode;
    public boolean newDeposit;
    public DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit deposit;
    public String lastName;
    public FibiFontTextView errorText;
    public NewDepositsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deposit = bundle.getParcelable("DEPOSIT_DATA_KEY");
            editMode = bundle.getBoolean("IS_EDIT_MODE_DATA_KEY");
            newDeposit = bundle.getBoolean("IS_NEW_DEPOSIT_DATA_KEY");
            lastName = bundle.getString("NEW_DEPOSIT_LAST_NAME_DATA_KEY");
        }
        // Obtained through ViewModelProviders with this fragment as scope, so the same instance is
        // returned for this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this).get(NewDepositsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.deposit_rename_fragment, container, false);
        errorText = binding.errorLayout.findViewById(R.id.errorTextView);

        errorText.setVisibility(View.GONE);

        binding.saveButton.setOnClickListener(new SaveClickListener());
        binding.cancelButton.setOnClickListener(new CancelClickListener());

        // lastName must be non-null here, because its length places the cursor at the end of the
        // pre-filled text. The five views share one listener type that switches between editing
        // and removing.
        if (editMode) {
            AmountFormatter.attachWatcher(binding.nicknameEditText);
            binding.nicknameEditText.setText(lastName);
            binding.nicknameEditText.setSelection(lastName.length());
            binding.insertTitle.setOnClickListener(new NicknameFieldClickListener());
            binding.nicknameEditText.setOnClickListener(new NicknameFieldClickListener());
            binding.agreeText.setOnClickListener(new NicknameFieldClickListener());
            binding.agreeCheckbox.setOnClickListener(new NicknameFieldClickListener());
            binding.removeNameButton.setOnClickListener(new NicknameFieldClickListener());
            binding.removeNameButton.setChecked(false);
        } else {
            binding.header.setTitle(getString(R.string.deposit_add_nickname));
            binding.removeNameContainer.setVisibility(View.GONE);
            binding.removeNameButton.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    public class NicknameFieldClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (editMode) {
                // Tapping any part of the nickname section leaves remove mode and re-enables the
                // fields. Tapping the remove button checks it and dims them.
                switch (v.getId()) {

                    case R.id.depositRenameIAgreeCheckbox:
                    case R.id.depositRenameIAgreeText:
                    case R.id.depositRenameInsertTitle:
                    case R.id.depositRenameNicknameEditText:
                        binding.removeNameButton.setChecked(false);
                        setFieldsEnabled(true);
                        break;
                    case R.id.depositRenameRemoveNameBtn:
                        binding.removeNameButton.setChecked(true);
                        setFieldsEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            LiveData<DepositSummaryResponse> liveList;
            // Removing skips validation. An existing deposit sends an empty nickname with the flag
            // true; a new deposit returns an empty string at once and closes.
            if (binding.removeNameButton.isChecked()) {
                if (!newDeposit) {
                    binding.header.setProgressBarVisibility(true);
                    liveList = viewModel.changeNickname("", deposit.depositNo, true);
                    liveList.observe(RenameDepositFragment.this, new ResultObserver());
                } else {
                    Intent extras = new Intent();
                    extras.putExtra("NEW_NICKNAME_EXTRA", "");
                    getActivity().setResult(Activity.RESULT_OK, extras);
                    getActivity().finish();
                }
            } else {
                String newNickname = binding.nicknameEditText.getText().toString();
                if (validateInput()) {
                    if (!newDeposit) {
                        binding.header.setProgressBarVisibility(true);
                        // The third argument to changeNickname carries editMode: true when
                        // replacing an existing nickname, false when adding one.
                        if (editMode) {
                            liveList = viewModel.changeNickname(newNickname, deposit.depositNo, true);
                            liveList.observe(RenameDepositFragment.this, new ResultObserver());
                        } else {
                            liveList = viewModel.changeNickname(newNickname, deposit.depositNo, false);
                            liveList.observe(RenameDepositFragment.this, new ResultObserver());
                        }
                    } else {
                        Intent extras = new Intent();
                        extras.putExtra("NEW_NICKNAME_EXTRA", newNickname);
                        getActivity().setResult(Activity.RESULT_OK, extras);
                        getActivity().finish();
                    }
                }
            }
            // Runs after every tap, including one that failed validation. The error observer is
            // attached only when the LiveData has none, so repeated taps never stack observers
            // that would show the same error twice.
            if (!viewModel.getResultLiveData().hasObservers()) {
                viewModel.getResultLiveData().observe(RenameDepositFragment.this, new ErrorObserver());
            }
        }
    }

    private class ErrorObserver implements Observer<NetworkResult> {

        @Override
        public void onChanged(NetworkResult networkResult) {
            binding.header.setErrorMessage(networkResult);
            binding.header.setProgressBarVisibility(false);
        }
    }

    /**
     * Returns the field's text (empty when removed) and the refreshed deposit summary to the caller, then closes the
     * screen.
     */
    private class ResultObserver implements Observer<DepositSummaryResponse> {

        @Override
        public void onChanged(DepositSummaryResponse data) {
            Intent extras = new Intent();
            extras.putExtra("NEW_NICKNAME_EXTRA", binding.removeNameButton.isChecked() ? "" : binding.nicknameEditText.getText().toString());
            extras.putExtra("OVERVIEW_DEPOSITS_DATA_EXTRA", data);
            getActivity().setResult(Activity.RESULT_OK, extras);
            getActivity().finish();
        }
    }

    public class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A new deposit returns RESULT_CANCELED with an empty nickname. An existing deposit
            // leaves through back navigation without setting a result.
            if (newDeposit) {
                Intent extras = new Intent();
                extras.putExtra("NEW_NICKNAME_EXTRA", "");
                getActivity().setResult(Activity.RESULT_CANCELED, extras);
                getActivity().finish();
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * true restores full opacity; false dims to half and hides the keyboard. The checkbox stays
     * clickable in both states, so a tap on it still reaches NicknameFieldClickListener and
     * switches back to editing.
     */
    private void setFieldsEnabled(boolean state) {
        float alpha = state ? 1 : 0.5f;
        binding.nicknameEditText.setAlpha(alpha);
        binding.nicknameEditText.setCursorVisible(state);
        binding.agreeCheckbox.setFocusable(state);
        binding.agreeCheckbox.setAlpha(alpha);
        binding.agreeCheckbox.setClickable(true);
        binding.agreeText.setAlpha(alpha);
        binding.insertTitle.setAlpha(alpha);
        binding.nicknameSection.setAlpha(alpha);
        if (!state) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * The checks run in order and only the first failure's message is shown; an empty name with an
     * unchecked box shows only the no-name message. Passing both checks clears and hides the
     * error.
     */
    private boolean validateInput() {
        boolean result = true;
        if (binding.nicknameEditText.getText().toString().length() == 0) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.deposit_rename_no_name);
            result = false;
        } else if (!binding.agreeCheckbox.isChecked()) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.deposit_rename_no_agreed);
            result = false;
        } else {
            errorText.setVisibility(View.GONE);
            errorText.setText("");
        }
        return result;
    }
}
