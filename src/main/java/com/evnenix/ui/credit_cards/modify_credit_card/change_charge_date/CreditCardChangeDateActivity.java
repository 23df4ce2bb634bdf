/*
 * Runs the change-charge-date flow in one activity that hosts fragments. onCreate gets a
 * ChargeDateViewModel, sends its error results to the header, and shows the date input form once
 * the step-1 data first arrives. Completing the form pushes the confirm fragment, whose result
 * comes back through ChangeDateResultListener as an alert or a header error. Back presses go
 * through handleBackPress; unlike the form's other steps, a visible date-choice dialog is answered
 * rather than popped. After recreation, onRestoreInstanceState attaches new listeners to the
 * fragments found by tag, and onSaveInstanceState stores the loaded step-1 data.
 */
package com.evnenix.ui.credit_cards.modify_credit_card.change_charge_date;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.network.result.NetworkResult;
import app.creditcard.modify.ModifyCreditCardStep1Fragment;
import app.creditcards.chargedate.ChargeDateDialog;
import app.creditcards.chargedate.ChargeDateFragment;
import app.creditcards.chargedate.ChargeDateViewModel;
import app.creditcards.chargedate.ModifyCardDateFragment;
import app.dialog.ModifyCreditCardAlertDialog;
import app.dialog.TwoButtonDialog;

import androidx.lifecycle.Observer;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.credit_cards.ModifyCardDateData;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

/**
 * Activity to display Change Date flow
 */
public class CreditCardChangeDateActivity extends BaseActivity {

  /**
   * Each tag is the fragment's class name, so the same string both adds a fragment and finds it
   * again after recreation.
   */
  public static final String inputFormTag = ModifyCardDateFragment.class.getName();
  public static final String confirmFragmentTag = ChargeDateFragment.class.getName();
  public static final String dialogTag = TwoButtonDialog.class.getName();
  public static final String resultFragmentTag = ModifyCreditCardAlertDialog.class.getName();

  /**
   * True when the activity is rebuilt from saved state; it then skips the header setup and does
   * not add the form a second time.
   */
  private boolean mRestored;
  private ChargeDateViewModel mViewModel;


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.title_activity);
    mRestored = savedInstanceState != null;

    mViewModel = ViewModelProviders.of(this).get(ChargeDateViewModel.class);
    mViewModel.getResultLiveData().observe(this, new ChangeDateErrorObserver());
    // The observer removes itself after the first value, so only the first step-1 data adds the
    // form.
    mViewModel.getStep1Data(savedInstanceState).observe(this, new ChangeDateDataObserver());


    fibiHeader = findViewById(R.id.fibiHeader);
    if (!mRestored) {
      fibiHeader.setIsBackButton(false);
      String mAccountFormatted =
          ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.modify_credit_card_change_charge_date,
              fibiHeader)).getDataRepository().getHeaderSubtitle();
      fibiHeader.setSubtitle(mAccountFormatted);
      fibiHeader.setProgressBarVisibility(true);
    }

    fibiHeader.setBackButtonClickListener(new ChangeDateBackListener());
  }

  /**
   * Recreated fragments come back without their listener fields set, so new listeners are attached
   * to whichever fragments are found by tag.
   */
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    //reattach to fragments
    ModifyCardDateFragment inputForm =
        (ModifyCardDateFragment) getSupportFragmentManager().findFragmentByTag(inputFormTag);
    ChargeDateFragment confirmFragment =
        (ChargeDateFragment) getSupportFragmentManager().findFragmentByTag(confirmFragmentTag);
    TwoButtonDialog dialog = (TwoButtonDialog) getSupportFragmentManager().findFragmentByTag(dialogTag);

    if (inputForm != null) {
      inputForm.listener = new ChangeDateFormListener();
    }
    if (confirmFragment != null) {
      confirmFragment.callback = (ChargeDateFragment.ChargeDateCallback) new ChangeDateResultListener();
    }
    if (dialog != null) {
      dialog.buttonsListener = new ChangeDateCancelListener();
    }
  }


  @Override public void onBackPressed() {
    ModifyCreditCardAlertDialog resultFragment = (ModifyCreditCardAlertDialog)
        getSupportFragmentManager().findFragmentByTag(resultFragmentTag);
    // A visible result alert means the request has finished, so back closes the activity.
    if (resultFragment != null && resultFragment.isVisible()) {
      finish();
    } else {
      handleBackPress();
    }
  }


  /**
   * When the user has pressed back. We need to ask if they want to exit the flow and lose their progress.
   */
  private void handleBackPress() {
    // A header error ends the flow at once; an empty back stack means the input form is on top;
    // otherwise a later step or the dialog is on top.
    if(fibiHeader.isErrorMessageShown()){
      finish();
    }else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      // Step 1 data is null while it is still loading.
      ModifyCardDateData step1Data = mViewModel.getStep1Data().getValue();

      // Null data (still loading) or an empty card list finishes immediately, because nothing has
      // been entered yet.
      if (step1Data != null && step1Data.getCardDetails().size() > 0) {
        TwoButtonDialog dialog = (TwoButtonDialog) getSupportFragmentManager().findFragmentByTag(dialogTag);
        // An existing dialog is reused so that repeated back presses don't stack a second one.
        if (dialog == null) {
          dialog = TwoButtonDialog.newInstance(true);
          dialog.setContent(getString(R.string.check_deposit_cancel_deposit_message));
          dialog.setButtonTexts(getString(R.string.no), getString(R.string.yes));
          dialog.setTitle(getString(R.string.modify_credit_card_change_charge_date));
          dialog.buttonsListener = new ChangeDateCancelListener();
        }
        // The dialog is added with a back stack entry, so its "no" button pops it and the form
        // shows again.
        replaceFragment(android.R.id.content, dialogTag, dialog, true);
      } else {
        finish();
      }
    } else {
      ChargeDateFragment confirmFragment = (ChargeDateFragment)
          getSupportFragmentManager().findFragmentByTag(confirmFragmentTag);
      // The date-choice dialog is looked up under the tag that ModifyCardDateFragment defines, not
      // under one of this activity's tags.
      ChargeDateDialog changeDateDialog = (ChargeDateDialog) getSupportFragmentManager().findFragmentByTag(ModifyCardDateFragment.dialogTag);

      // Leaving the confirm step restores the header back-button state of the form. A visible date
      // dialog is instead answered with notifyChoice(false), and the return skips the pop below.
      if (confirmFragment != null && confirmFragment.isVisible()) {
        fibiHeader.setIsBackButton(false);
      } else if(changeDateDialog!= null && changeDateDialog.isVisible()){
        changeDateDialog.notifyChoice(false);
        return;
      }
      getOnBackPressedDispatcher().onBackPressed();
    }
  }


  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The data is saved only once it has loaded, and the cast requires the loaded object to be
    // Parcelable.
    if (mViewModel.getStep1Data().getValue() != null) {
      outState.putParcelable("EXTRA_STEP1_DATA", (Parcelable) mViewModel.getStep1Data().getValue());
    }
  }

  //region observers

  /**
   * This observer observes for an error in the retrieving data and shows it in the header.
   */
  private class ChangeDateErrorObserver implements Observer {
    @Override public void onChanged(Object object) {
      NetworkResult error = (NetworkResult) object;
      // Every error result is shown in the header for as long as the activity lives.
      fibiHeader.setErrorMessage(error);
    }
  }

  /**
   * This observer observes for the setup data to be ready, and then shows the first fragment.
   */
  private class ChangeDateDataObserver implements Observer {
    @Override public void onChanged(Object object) {
      ModifyCardDateData step1Data = (ModifyCardDateData) object;
      // Removing the observer after the first value keeps later updates from adding the form
      // again.
      mViewModel.getStep1Data().removeObserver(this);

      // On a restore the form already exists, and onRestoreInstanceState has given it a listener.
      if (!mRestored) {
        ModifyCardDateFragment inputForm = new ModifyCardDateFragment();
        inputForm.listener = new ChangeDateFormListener();
        showFragmentInMain(inputFormTag, inputForm, false);
        fibiHeader.setProgressBarVisibility(false);
      }

    }
  }
  //endregion


  //region listeners
  private class ChangeDateFormListener extends HeaderCallbacks
      implements ModifyCreditCardStep1Fragment.Step1Listener {

    @Override public void onStepComplete() {
      // The header back button is shown for the confirm step and hidden again when back returns to
      // the form.
      fibiHeader.setIsBackButton(true);
      ChargeDateFragment.ChargeDateCallback callback =
          (ChargeDateFragment.ChargeDateCallback) new ChangeDateResultListener();
      ChargeDateFragment confirmFragement = new ChargeDateFragment();
      confirmFragement.callback = callback;
      showFragment(confirmFragmentTag, confirmFragement);
      fibiHeader.setProgressBarVisibility(false);
    }
  }


  private class ChangeDateBackListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      handleBackPress();
    }
  }
  //endregion


  //region callbacks
  /**
   * Receives the result of the confirm request (null when it succeeded without a message).
   */
  public interface ConfirmCallback {
    void onConfirmResult(NetworkResult result);
  }

  /**
   * This listener listens to response form the activity for the result of the change date request
   * and shows it in the alert, or shows the error in the header
   */
  public class ChangeDateResultListener extends HeaderCallbacks
      implements ChargeDateFragment.ChargeDateCallback, ConfirmCallback {

    @Override
    public void onConfirmResult(NetworkResult result) {
      // A success shows the server message in the alert. A failure hides the back button and shows
      // the error, so the next back finishes through the header-error branch. A null result uses
      // the local success text.
      if (result != null) {
        if (result.isSuccess()) {
          ModifyCreditCardAlertDialog resultAlert =
              ModifyCreditCardAlertDialog.newInstance(
                  getString(R.string.modify_credit_card_change_charge_date), result.message, true);
          // The alert is added without a back stack entry, so back while it is visible is handled
          // by onBackPressed, which finishes the activity.
          showFragmentInContainer(android.R.id.content, resultFragmentTag, resultAlert, false);
        } else {
          fibiHeader.setIsBackButton(false);
          fibiHeader.setErrorMessage(result);
        }
      } else {
        ModifyCreditCardAlertDialog resultAlert =
            ModifyCreditCardAlertDialog.newInstance(
                getString(R.string.modify_credit_card_change_charge_date),
                getString(R.string.modify_credit_card_successfully_changed), false);
        showFragmentInContainer(android.R.id.content, resultFragmentTag, resultAlert, false);
      }
      // The progress bar is hidden after every outcome.
      fibiHeader.setProgressBarVisibility(false);
    }
  }


  /**
   * Listens for a cancel decision and either clears the dialog or finishes the activity
   */
  private class ChangeDateCancelListener implements FibTwoButtonsView.TwoButtonsListener {
    @Override
    public void onLeftClick() {
      // "No" pops the dialog's back stack entry and returns to the input form.
      getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onRightClick() {
      // "Yes" leaves the flow and drops the user's progress.
      finish();
    }
  }

  //endregion
}
