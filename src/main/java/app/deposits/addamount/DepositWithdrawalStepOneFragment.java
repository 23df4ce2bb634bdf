/*
 * Fragment that shows a deposit's current figures and lets the user type an amount to add.
 * newInstance puts the DepositResponse into the arguments, onCreate reads it back, and
 * onCreateView inflates the binding. onViewCreated fills the footer title, present value, allowed
 * range and balance, then wires AmountInputListener and ContinueClickListener. Every amount change
 * is checked against the deposit's min and max and against zero; the result enables the continue
 * button and hides the error, or disables the button and shows an error. The button's enabled
 * state is carried across recreation through the saved instance state.
 */
package app.deposits.addamount;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.DepositResponse;
import app.databinding2.NewDepositReviewBinding;
import app.dialog.TwoButtonDialog;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.HashMap;

public final class DepositWithdrawalStepOneFragment extends PermissionFragment {
    /**
     * Assigned in onCreateView, so showError, enableContinue and getBinding only work once the
     * view exists.
     */
    public NewDepositReviewBinding binding;
    /**
     * Read by ContinueClickListener, which does nothing while it is null; no code in this class
     * assigns it.
     */
    public ContinueListener listener;
    /**
     * Filled in onCreate from the arguments; onViewCreated and AmountInputListener dereference it
     * without a null check.
     */
    public DepositResponse depositData;
    public HashMap viewCache;

    public static final DepositWithdrawalStepOneFragment newInstance(DepositResponse depositData) {
        // The key must match the one onCreate reads, or depositData ends up null.
        Bundle bundle = ViewUtils.bundleParcelable("newDepositUpdateDepositData", depositData);
        DepositWithdrawalStepOneFragment fragment   = new DepositWithdrawalStepOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Shows a close-only dialog holding the info text, with a BackClickListener on its primary
     * button. The dialog is added as a fragment inside R.id.activityMainLayout.
     */
    public final void showInfoDialog() {
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.setContent(this.getString(R.string.new_deposits_info_text));
        dialog.primaryClickListener = new BackClickListener(this);
        dialog.setCloseOnly(true);
        FragmentManager fragmentManager = this.getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.activityMainLayout, dialog);
        // Recording the transaction on the back stack lets a back press pop it, which removes the
        // dialog again.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle  localBundle =this.getArguments();

        // getArguments() is null when the fragment was not built through newInstance, and this
        // line then throws NullPointerException.
        Parcelable parcelable = localBundle.getParcelable("newDepositUpdateDepositData");
        this.depositData = (DepositResponse)parcelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        this.binding = (NewDepositReviewBinding) DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_one_layout, container, false);
        NewDepositReviewBinding   localFibiNewDepositsAddAmountStepsLayoutBinding  = this.binding;
        return localFibiNewDepositsAddAmountStepsLayoutBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache =  this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        NewDepositReviewBinding localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;
        Button localFibiFontButton = localFibiNewDepositsAddAmountStepsLayoutBinding.submitButton;
        // Read back under the same key in onViewCreated, so an amount that was accepted keeps
        // continue enabled after recreation.
        outState.putBoolean("ContinueButtonState", localFibiFontButton.isEnabled());
    }
    @Override
    public void onViewCreated( final View view,  Bundle savedInstanceState) {
        // On a first start there is no saved state, so continue begins disabled until
        // AmountInputListener accepts an amount.
        boolean isInitiallyEnabled = savedInstanceState != null ? savedInstanceState.getBoolean("ContinueButtonState", false) : false;
        NewDepositReviewBinding localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;

        FibiFontButton localFibiFontButton = localFibiNewDepositsAddAmountStepsLayoutBinding.submitButton;
        localFibiFontButton.setEnabled(isInitiallyEnabled);
        localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;
        TextView localTextView = localFibiNewDepositsAddAmountStepsLayoutBinding.footerText;
        Object[] arrayOfObject = new Object[1];
        DepositResponse newDepositsUpdateDepositData = this.depositData;

        arrayOfObject[0] = newDepositsUpdateDepositData.getDepositName();
        // The deposit name is first formatted into the to-deposit phrase, and that whole phrase is
        // then placed into the title string, so the phrase can be found as a unit for styling.
        String str = this.getString(R.string.new_deposits_to_deposit_format, arrayOfObject);
       String depositName = str;
       SpannableTextBuilder builder = new SpannableTextBuilder(this.getString(R.string.new_deposits_add_amount_title, depositName));

        // findRange searches from index 0 for the phrase, so only its first occurrence in the
        // title is styled.
        SpannableTextBuilder.SpanRange range = builder.findRange(depositName, 0);
        // Only the phrase range receives the font_size_24 dimension, the reforma_medium resource
        // and the gto_yellow_line color; the rest of the title keeps the TextView's own style.
        FragmentActivity activity = ViewUtils.bindResourceToActivity(this, range, R.dimen.font_size_24);
         range.addStringRes(activity,R.string.reforma_medium);
               range.addColor(this.getResources().getColor(R.color.gto_yellow_line));

        // The text is set after all spans are added, so the footer shows the styled version.
        localTextView.setText(builder.text);
         localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;
        FibiNewDepositsAmountDetailsView localFibiNewDepositsAmountDetailsView = localFibiNewDepositsAddAmountStepsLayoutBinding.amountDetails;

        arrayOfObject = new Object[1];
        newDepositsUpdateDepositData = this.depositData;
        arrayOfObject[0] = newDepositsUpdateDepositData.getPresentValue();
        str = this.getString(R.string.new_deposits_withdraw_current_value, arrayOfObject);
        depositName = str;
        newDepositsUpdateDepositData = this.depositData;
        // The present value goes in twice: formatted into the label text and raw as the second
        // argument.
        localFibiNewDepositsAmountDetailsView.setPresentValue(depositName, newDepositsUpdateDepositData.getPresentValue());

        localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;
        localFibiNewDepositsAmountDetailsView = localFibiNewDepositsAddAmountStepsLayoutBinding.amountDetails;
        str = this.getString(R.string.new_deposits_add_amount_details_title);
        localFibiNewDepositsAmountDetailsView.setAmountTitle(str);
        localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;

        localFibiNewDepositsAmountDetailsView  = localFibiNewDepositsAddAmountStepsLayoutBinding.amountDetails;
        newDepositsUpdateDepositData =this.depositData;

        String str1 = newDepositsUpdateDepositData.getMinSum();
        String str2 =  this.depositData.getMaxSum();

        // The range limits are passed as the unparsed strings; AmountInputListener parses the same
        // strings again on every change.
        localFibiNewDepositsAmountDetailsView.setAmountRange( str1,  str2);
        localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;

        localFibiNewDepositsAmountDetailsView = localFibiNewDepositsAddAmountStepsLayoutBinding.amountDetails;



        arrayOfObject = new Object[1];

        newDepositsUpdateDepositData = this.depositData;

        arrayOfObject[0] = newDepositsUpdateDepositData.getWithdrawnBeforeAction();
        str = this.getString(R.string.new_deposits_update_deposit_balance_amount, arrayOfObject);
        depositName = str;
        newDepositsUpdateDepositData = this.depositData;
        // The balance shown is the amount withdrawn before the action, both as formatted label
        // text and as the raw value.
        localFibiNewDepositsAmountDetailsView.setBalanceAmount(depositName, newDepositsUpdateDepositData.getWithdrawnBeforeAction());
        localFibiNewDepositsAddAmountStepsLayoutBinding = this.binding;
        // From here on each edit in the amount view runs the range and zero checks in
        // AmountInputListener.
        localFibiNewDepositsAddAmountStepsLayoutBinding.amountDetails.setViewListener(new AmountInputListener());
        NewDepositReviewBinding localFibiNewDepositsAddAmountStepsLayoutBinding1 = this.binding;
        TextView localTextView1 = localFibiNewDepositsAddAmountStepsLayoutBinding1.titleView;
        localTextView1.setVisibility(View.GONE);
        localFibiNewDepositsAddAmountStepsLayoutBinding1 = this.binding;
        localFibiNewDepositsAddAmountStepsLayoutBinding1.comments.setDirectionalText(this.getString(R.string.new_deposits_deposit_legal_note), 2);
        localFibiNewDepositsAddAmountStepsLayoutBinding1 = this.binding;
        FibiFontButton      continueButton =localFibiNewDepositsAddAmountStepsLayoutBinding1.submitButton;

        // The click listener is attached last, after every view it reads through getBinding has
        // been filled.
        continueButton.setOnClickListener(new ContinueClickListener(this));
    }


    /**
     * Disables continue and shows the message; AmountInputListener calls it for both the range
     * error and the zero error.
     */
    public static final void showError(DepositWithdrawalStepOneFragment depositWithdrawalStepOneFragment,String string) {
        NewDepositReviewBinding localFibiNewDepositsAddAmountStepsLayoutBinding1  = depositWithdrawalStepOneFragment.binding;
        FibiFontButton localFibiFontButton = localFibiNewDepositsAddAmountStepsLayoutBinding1.submitButton;
        localFibiFontButton.setEnabled(false);
        localFibiNewDepositsAddAmountStepsLayoutBinding1 = depositWithdrawalStepOneFragment.binding;

        localFibiNewDepositsAddAmountStepsLayoutBinding1.errorView.showError(string);

    }
    /**
     * Reverses showError: enables continue and hides any error message.
     */
    public static final void enableContinue(DepositWithdrawalStepOneFragment depositWithdrawalStepOneFragment) {
        NewDepositReviewBinding localFibiNewDepositsAddAmountStepsLayoutBinding1  = depositWithdrawalStepOneFragment.binding;
        FibiFontButton localFibiFontButton = localFibiNewDepositsAddAmountStepsLayoutBinding1.submitButton;
        localFibiFontButton.setEnabled(true);
        localFibiNewDepositsAddAmountStepsLayoutBinding1 = depositWithdrawalStepOneFragment.binding;
        localFibiNewDepositsAddAmountStepsLayoutBinding1.errorView.hideError();
    }

    /**
     * Checks run in a fixed order, and each check re-parses min and max. For example, with a
     * parsed min of 1000 and max of 50000, an entry of 500 gets the range error, while 20000
     * enables continue.
     */
    public final class AmountInputListener implements FibiNewDepositsAmountDetailsView.AmountDetailsListener {
        @Override
        public void    onAmountChanged(String amount) {
            String string;
            // A value below the minimum or above the maximum fails here first, whatever else is
            // wrong with it.
            if((AmountFormatter.parseAmount(amount)<(AmountFormatter.parseAmount(depositData.getMinSum()))  || (AmountFormatter.parseAmount(amount))>AmountFormatter.parseAmount(depositData.getMaxSum())) ){
                string = getString(R.string.new_deposits_deposit_amount_error_text);
                DepositWithdrawalStepOneFragment.showError(DepositWithdrawalStepOneFragment.this,string);
            }
            else if(AmountFormatter.parseAmount(amount)==0.0d){
                string = getString(R.string.no_amount_to_transfer_error_message);
                DepositWithdrawalStepOneFragment.showError(DepositWithdrawalStepOneFragment.this,string);
            }
            else{
                DepositWithdrawalStepOneFragment.enableContinue(DepositWithdrawalStepOneFragment.this);
            }

        }
        @Override
        public void onDetailsClicked(){
            // Tapping the details part of the amount view opens the info dialog.
            DepositWithdrawalStepOneFragment.onInfoClicked(DepositWithdrawalStepOneFragment.this);
        }


    }

    /**
     * Lets ContinueClickListener read the binding from outside; it returns null before
     * onCreateView.
     */
    public static final  NewDepositReviewBinding getBinding(DepositWithdrawalStepOneFragment depositWithdrawalStepOneFragment) {
     return  depositWithdrawalStepOneFragment.binding;

    }

    public static final   DepositResponse getDepositData(DepositWithdrawalStepOneFragment depositWithdrawalStepOneFragment) {
    return  depositWithdrawalStepOneFragment.depositData;

    }


    /**
     * Static entry used by AmountInputListener.onDetailsClicked to reach showInfoDialog.
     */
    public static final  void onInfoClicked(DepositWithdrawalStepOneFragment depositWithdrawalStepOneFragment) {

        depositWithdrawalStepOneFragment.showInfoDialog();
    }


    /**
     * Declares no methods; ContinueClickListener casts it to the activity's
     * AddAmountChildListener.
     */
    public interface ContinueListener {
    }


}
