/*
 * First step of the transfer wizard, where the user picks one of four transfer destinations. Three
 * of the options (random beneficiary, defined beneficiary, my accounts) report the choice to the
 * hosting activity through TransferStepListener. Each of these disables the tapped view before
 * calling the listener, which blocks repeat taps. The contacts option instead starts a separate
 * screen through an intent action and closes the wizard. The host is cast to
 * TransferWizardActivity in onCreateView to set the header to step 1.
 */
package app.transfer.steps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.base.PermissionFragment;
import app.navigation.NativeAction;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;
import com.evnenix.ui.transfer_money.TransferWizardActivity;

/**
 * Fragment for the first page of the transfer money flow.
 * <p/>
 * Allows to choose the transfer type - between my accounts, to one of the defined beneficiaries, or to
 * a random beneficiary (not previously defined), or to transfer to a contact.
 * <p/>
 * Each option registers a separate onClickListener.
 */
public class TransferTypeStepFragment extends PermissionFragment {

    /**
     * Null when the host activity does not implement TransferStepListener. In that case the three
     * listener-based options do nothing on click.
     */
    public TransferStepListener stepListener;

    public RelativeLayout randomBeneficiaryLayout;

    public RelativeLayout definedBeneficiaryLayout;

    public RelativeLayout myAccountsLayout;

    public RelativeLayout transferToContactsLayout;

    @Override
    public void onAttach(Activity activity) {
        try {
            // A failed cast is only logged. The fragment still attaches normally, with no listener
            // set.
            stepListener = (TransferStepListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();

        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate fragment layout
        View view = inflater.inflate(R.layout.transfer_between_accounts_fragment_step1, null);

        randomBeneficiaryLayout = (RelativeLayout) view.findViewById(R.id.randomBeneficiaryButtonLayout);
        definedBeneficiaryLayout = (RelativeLayout) view.findViewById(R.id.definedBeneficiaryButtonLayout);
        myAccountsLayout = (RelativeLayout) view.findViewById(R.id.transferBetweenMyAccountsButtonLayout);
        transferToContactsLayout = (RelativeLayout) view.findViewById(R.id.transferToContantsLayout);

        // Only three of the options get a button accessibility description; the contacts layout
        // does not.
        AccessibilityUtils.setButtonDescription(randomBeneficiaryLayout.findViewById(R.id.randomBeneficiaryButtonTextView));
        AccessibilityUtils.setButtonDescription(definedBeneficiaryLayout.findViewById(R.id.definedBeneficiaryTextView));
        AccessibilityUtils.setButtonDescription(myAccountsLayout.findViewById(R.id.transferBetweenMyAccountsTextView));

        randomBeneficiaryLayout.setOnClickListener(new RandomBeneficiaryClickListener());
        definedBeneficiaryLayout.setOnClickListener(new DefinedBeneficiaryClickListener());
        myAccountsLayout.setOnClickListener(new MyAccountsClickListener());
        transferToContactsLayout.setOnClickListener(new TransferContactClickListener());


        ((TransferWizardActivity) getActivity()).updateHeaderDescription(1);
        return view;
    }

    /**
     * This fragment never re-enables the view, so each option can fire at most once per inflated
     * view.
     */
    public class RandomBeneficiaryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (stepListener != null) {
                // The view is disabled only when a listener will actually receive the selection.
                v.setEnabled(false);
                stepListener.onRandomBeneficiarySelected();
            }
        }

    }

    public class DefinedBeneficiaryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (stepListener != null) {
                v.setEnabled(false);
                stepListener.onDefinedBeneficiarySelected();
            }
        }

    }

    public class MyAccountsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (stepListener != null) {
                v.setEnabled(false);
                stepListener.onMyAccountsSelected();
            }
        }

    }

    /**
     * Implemented by the enclosing activity to be notified of the user's selection.
     */
    public interface TransferStepListener {

        /**
         * Implementations are called on the UI thread, from a click.
         */
        void onRandomBeneficiarySelected();

        void onDefinedBeneficiarySelected();

        void onMyAccountsSelected();
    }

    private class TransferContactClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(NativeAction.ACTION_TRANSFER_TO_CONTACT.toString());
            // Unlike the other options, this one does not use stepListener, and it works whether
            // or not the host implements the interface.
            startActivity(intent, null);
            // close the wizard
            getActivity().finish();
        }
    }
}
