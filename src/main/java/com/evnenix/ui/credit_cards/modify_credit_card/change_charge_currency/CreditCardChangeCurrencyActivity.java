/*
 * Runs the change-charge-currency flow in one activity that hosts fragments. onCreate gets a
 * ChangeChargeCurrencyViewModel, sends its error results to the header, and shows the input form
 * once the step-1 data first arrives. Completing the form pushes the confirm fragment, and its
 * result callback shows either a result alert or a header error. Back presses from the hardware
 * key or the header button both reach handleBackPress. Listeners are plain fields on the
 * fragments, so after recreation onRestoreInstanceState attaches new listener objects to the
 * fragments it finds by tag, and onSaveInstanceState stores the step-1 data.
 */
package com.evnenix.ui.credit_cards.modify_credit_card.change_charge_currency;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.network.result.NetworkResult;
import app.creditcard.modify.ModifyCreditCardStep1Fragment;
import app.creditcard.changecurrency.ChangeChargeCurrencyViewModel;
import app.creditcard.changecurrency.CurrencyRemarkFragment;
import app.creditcard.changecurrency.CurrencyStep2Fragment;
import app.dialog.ModifyCreditCardAlertDialog;
import app.dialog.TwoButtonDialog;

import androidx.lifecycle.Observer;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

/**
 * Activity to display the
 * Change charge currency flow
 */
public class CreditCardChangeCurrencyActivity extends BaseActivity {

  /**
   * Each tag is the fragment's class name, so the same string both adds a fragment and finds it
   * again after recreation.
   */
  public static final String inputFormTag = CurrencyRemarkFragment.class.getName();
  public static final String confirmFragmentTag = CurrencyStep2Fragment.class.getName();
  public static final String dialogTag = TwoButtonDialog.class.getName();
  public static final String resultFragmentTag = ModifyCreditCardAlertDialog.class.getName();

  /**
   * True when the activity is recreated from saved state; the fragment manager then already holds
   * the fragments, so the header setup and the first form are skipped.
   */
  private boolean mRestored;
  private ChangeChargeCurrencyViewModel mViewModel;


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.title_activity);
    mRestored = savedInstanceState != null;

    mViewModel =
        ViewModelProviders.of(this).get(ChangeChargeCurrencyViewModel.class);
    mViewModel.getResultLiveData()
        .observe(this, new ChangeCurrencyErrorObserver());

    // The saved bundle is passed on, so a restore can supply the step-1 data that
    // onSaveInstanceState stored.
    mViewModel.getStep1Data(savedInstanceState).observe(this, new ChangeCurrencyDataObserver());

    fibiHeader = findViewById(R.id.fibiHeader);
    if (!mRestored) {
      fibiHeader.setIsBackButton(false);
      // The value returned by setHeaderTitle is cast to FibiApplication to read the header
      // subtitle from its data repository.
      String mAccountFormatted =
          ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.modify_credit_card_change_charge_currency,
              fibiHeader)).getDataRepository().getHeaderSubtitle();
      fibiHeader.setSubtitle(mAccountFormatted);
      fibiHeader.setProgressBarVisibility(true);
    }

    // Unlike the header setup above, the back click listener is attached on every creation,
    // restores included.
    fibiHeader.setBackButtonClickListener(new ChangeCurrencyBackListener());
  }


  /**
   * Recreated fragments are new instances whose listener fields are unset, so each fragment found
   * by tag gets a new listener here; without this, their callbacks would not reach the activity.
   */
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    //reattach to fragments
    CurrencyRemarkFragment inputForm =
        (CurrencyRemarkFragment) getSupportFragmentManager().findFragmentByTag(inputFormTag);
    CurrencyStep2Fragment confirmFragment =
        (CurrencyStep2Fragment) getSupportFragmentManager().findFragmentByTag(confirmFragmentTag);
    TwoButtonDialog dialog = (TwoButtonDialog) getSupportFragmentManager().findFragmentByTag(dialogTag);
    if (inputForm != null) {
      inputForm.listener = new ChangeCurrencyFormListener();
    }
    if (confirmFragment != null) {
      confirmFragment.callback = (CurrencyStep2Fragment.ChangeCurrencyActivityCallback) new ChangeCurrencyResultListener();
    }
    if (dialog != null) {
      dialog.buttonsListener = new ChangeCurrencyCancelListener();
    }
  }


  @Override public void onBackPressed() {
    ModifyCreditCardAlertDialog resultFragment = (ModifyCreditCardAlertDialog)
        getSupportFragmentManager().findFragmentByTag(resultFragmentTag);
    // Once the result alert is visible the request is finished, so back leaves the activity
    // instead of returning to a step.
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
    // There are three cases: a header error ends the flow, an empty back stack means the input
    // form is on top, and otherwise the confirm fragment or the cancel dialog is on top.
    if (fibiHeader.isErrorMessageShown()) {
      finish();
    } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      // The step 1 data may still be loading when back reaches this branch.
      ModifyCardCurrencyData step1Data = mViewModel.getStep1Data().getValue();
      // When the data is still null or has no cards, back leaves at once without asking, because
      // there is no progress to lose.
      if (step1Data != null && step1Data.getCards().size() > 0) {
        TwoButtonDialog dialog =
            (TwoButtonDialog) getSupportFragmentManager().findFragmentByTag(dialogTag);
        // An existing dialog is reused so that repeated back presses don't build a second one.
        if (dialog == null) {
          dialog = TwoButtonDialog.newInstance(true);
          dialog.setContent(getString(R.string.check_deposit_cancel_deposit_message));
          dialog.setButtonTexts(getString(R.string.no), getString(R.string.yes));
          dialog.setTitle(getString(R.string.modify_credit_card_change_charge_currency));
          dialog.buttonsListener = new ChangeCurrencyCancelListener();
        }
        // The dialog is added with a back stack entry, so its "no" button can remove it again with
        // popBackStack.
        replaceFragment(android.R.id.content, dialogTag, dialog, true);
      } else {
        getOnBackPressedDispatcher().onBackPressed();
      }
    } else {
      CurrencyStep2Fragment confirmFragment = (CurrencyStep2Fragment)
          getSupportFragmentManager().findFragmentByTag(confirmFragmentTag);
      // Leaving the confirm step returns to the input form, so the header back button goes back to
      // the state it has on the first step.
      if (confirmFragment != null && confirmFragment.isVisible()) {
        fibiHeader.setIsBackButton(false);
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
  private class ChangeCurrencyErrorObserver implements Observer {
    /**
     * This observer stays attached for the activity's lifetime, so every error value is shown in
     * the header.
     */
    @Override public void onChanged(Object object) {
      NetworkResult error = (NetworkResult) object;

      fibiHeader.setErrorMessage(error);
    }
  }


  /**
   * This observer observes for the setup data to be ready, and then shows the first fragment.
   */
  private class ChangeCurrencyDataObserver implements Observer {
    @Override public void onChanged(Object objecct) {
      ModifyCardCurrencyData step1Data = (ModifyCardCurrencyData) objecct;
      // The observer removes itself after the first value, so later updates cannot add a second
      // input form.
      mViewModel.getStep1Data().removeObserver(this);

      // On a restore, the form already exists and onRestoreInstanceState has given it a listener.
      if (!mRestored) {
        CurrencyRemarkFragment inputForm = new CurrencyRemarkFragment();
        inputForm.listener = new ChangeCurrencyFormListener();
        showFragmentInMain(inputFormTag, inputForm, false);
        fibiHeader.setProgressBarVisibility(false);
      }
    }
  }
  //endregion


  //region listeners
  private class ChangeCurrencyFormListener extends HeaderCallbacks
      implements ModifyCreditCardStep1Fragment.Step1Listener {

    @Override public void onStepComplete() {
      // The header back button is shown on the confirm step and hidden again when back returns to
      // the form.
      fibiHeader.setIsBackButton(true);

      CurrencyStep2Fragment.ChangeCurrencyActivityCallback callback =
          (CurrencyStep2Fragment.ChangeCurrencyActivityCallback) new ChangeCurrencyResultListener();
      CurrencyStep2Fragment confirmFragement = new CurrencyStep2Fragment();
      confirmFragement.callback = callback;

      showFragment(confirmFragmentTag, confirmFragement);
      fibiHeader.setProgressBarVisibility(false);
    }
  }


  private class ChangeCurrencyBackListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      handleBackPress();
    }
  }
  //endregion


  //region callbacks

  /**
   * This listener listens to response form the activity for the result of the currency form and shows the
   * results in the alert
   */
  public class ChangeCurrencyResultListener extends HeaderCallbacks
      implements CurrencyStep2Fragment.ChangeCurrencyActivityCallback {

    /**
     * A success shows the server's message in the alert. A failure hides the back button and shows
     * the error, and the next back then finishes through the header-error branch. A null result
     * shows the local success text instead.
     */
    @Override
    public void onResult(NetworkResult result) {
      String title = getString(R.string.modify_credit_card_change_charge_currency);
      if (result != null) {
        if (result.isSuccess()) {
          ModifyCreditCardAlertDialog resultAlert =
              ModifyCreditCardAlertDialog.newInstance(title, result.message, true);
          // The alert is added without a back stack entry; back while it is visible finishes the
          // activity through onBackPressed.
          showFragmentInContainer(android.R.id.content, resultFragmentTag, resultAlert, false);
        } else {
          fibiHeader.setIsBackButton(false);
          fibiHeader.setErrorMessage(result);
        }
      } else {
        ModifyCreditCardAlertDialog resultAlert =
            ModifyCreditCardAlertDialog.newInstance(title,
                getString(R.string.modify_credit_card_successfully_changed), false);
        showFragmentInContainer(android.R.id.content, resultFragmentTag, resultAlert, false);
      }
      // The progress bar is hidden in all three outcomes.
      fibiHeader.setProgressBarVisibility(false);
    }
  }

  /**
   * Listens for a cancel decision and either clears the dialog or finishes the activity
   */
  private class ChangeCurrencyCancelListener implements FibTwoButtonsView.TwoButtonsListener {
    @Override
    public void onLeftClick() {
      // "No" pops the dialog's back stack entry, which leaves the input form showing.
      getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onRightClick() {
      // "Yes" leaves the flow and discards the user's progress.
      finish();
    }
  }

  //endregion

}
