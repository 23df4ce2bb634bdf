/*
 * Hosts an inner beneficiary-details form for one of three transfer targets and passes the
 * validated result to the host activity. A static factory packs a background bitmap string,
 * selection lists, indices, wire transfer data and an amount into the arguments. onCreate unpacks
 * them into fields, and onCreateView creates the matching UpdateBeneficiaryDetailsFragment and
 * places it in the update container. When the continue button is clicked, the listener validates
 * that form, gathers the selected positions and builds TransferParams. It then hands them to the
 * OnDetailsUpdateListener captured in onAttach. The listener depends on detailsFragment and
 * transferToType, which onCreateView sets up, and on callback, which onAttach sets.
 */
package app.transfer.beneficiary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.PermissionFragment;
import app.transfer.steps.TransferParamsBuilder;

import com.evnenix.R;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;

public class TransferBeneficiaryUpdateFragment extends PermissionFragment {
    /**
     * Filled from the arguments in onCreate and passed on unchanged to the inner form's factory,
     * except amount, which is read only when TransferParams is built on continue.
     */
    private String beneficiaryName, accountNumber, bankName, mutavKey, essencesPosition,amount;
    private String branchNumber;
    private UpdateBeneficiaryDetailsFragment detailsFragment;
    /**
     * Decoded from a string argument by ViewUtils.stringToBitmap; while it is null the inflated
     * layout keeps its own background.
     */
    private Bitmap backgroundBitmap;
    private WireTransferData wireTransferData;
    /**
     * Each factory method stores the target in the arguments and onCreate reads it back, so every
     * instance keeps its own target. Both onCreateView and the continue listener read it.
     */
    private TransferToType transferToType = TransferToType.NO_TYPE;
    /**
     * Stores the enum's name() string, and onCreate turns it back with valueOf, so the value must
     * spell a TransferToType constant exactly or valueOf throws IllegalArgumentException.
     */
    private static final String TRANSFER_TO_TYPE_KEY = "transferToType";

    /**
     * Argument keys. Each factory writes only the keys its target needs, so in onCreate an absent
     * string or list key reads as null and an absent int key reads as 0, except the bank index.
     */
    private static final String BITMAP_KEY = "bitmap";
    private static final String WIRE_TRANSFER_DATA_KEY = "wireTransferData";
    private static final String ESSENCES_KEY = "essences";
    private static final String BANK_KEY = "banks";
    private static final String BENEFICIARY_KEY = "beneficiariesKey";
    private static final String BANK_NAME_KEY = "bankName";
    private static final String MUTAV_KEY = "MUTAV_KEY";
    private static final String BRANCH_KEY = "branchNumber";
    private static final String ACCOUNT_KEY = "accountNumber";
    private static final String POSITION_KEY = "essencesPosition";
    private static final String ESSENCES_INDEX = "essenceIndex";
    private static final String BENEFICIARY_INDEX = "beneficiaryIndexKey";
    private static final String PAYMENTS_ACCOUNT_KEY = "accountsKey";
    private static final String ACCOUNT_POSITION_KEY = "accountPositionKey";
    private static final String BENEFICIARY_NAME_KEY = "beneficiaryName";
    private static final String BANK_INDEX_KEY = "bankIndex";
    public static final String AMOUNT_KEY = "amountKey";

    /**
     * Lists the chosen factory did not store stay null, for example banks and beneficiaryKeys for
     * an accounts instance.
     */
    private ArrayList<String> essences, beneficiaryKeys, accountKeys, banks;

    /**
     * Read with getInt, so a missing key gives 0, while bankIndex falls back to -1.
     */
    private int essenceIndex, accountPosition, beneficiaryIndex, bankIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments, every field keeps its default and transferToType stays NO_TYPE.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            backgroundBitmap = ViewUtils.stringToBitmap(bundle.getString(BITMAP_KEY));
            essences = bundle.getStringArrayList(ESSENCES_KEY);
            beneficiaryKeys = bundle.getStringArrayList(BENEFICIARY_KEY);
            banks = bundle.getStringArrayList(BANK_KEY);
            accountKeys = bundle.getStringArrayList(PAYMENTS_ACCOUNT_KEY);
            bankName = bundle.getString(BANK_NAME_KEY);
            mutavKey = bundle.getString(MUTAV_KEY);
            branchNumber = bundle.getString(BRANCH_KEY);
            accountNumber = bundle.getString(ACCOUNT_KEY);
            essenceIndex = bundle.getInt(ESSENCES_INDEX);
            essencesPosition = bundle.getString(POSITION_KEY);
            beneficiaryIndex = bundle.getInt(BENEFICIARY_INDEX);
            beneficiaryName = bundle.getString(BENEFICIARY_NAME_KEY);
            // Unlike the other indices, this one defaults to -1, so an instance built by
            // newDefinedBeneficiaryInstance or newAccountsInstance holds bankIndex -1 rather than
            // 0.
            bankIndex = bundle.getInt(BANK_INDEX_KEY, -1);
            accountPosition = bundle.getInt(ACCOUNT_POSITION_KEY);
            wireTransferData = bundle.getParcelable(WIRE_TRANSFER_DATA_KEY);
            amount = bundle.getString(AMOUNT_KEY);
            String type = bundle.getString(TRANSFER_TO_TYPE_KEY);
            // When no type was stored, transferToType keeps NO_TYPE, which selects the default
            // branch below.
            if (type != null) {
                transferToType = TransferToType.valueOf(type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transfer_update_beneficiary_details_layout, null);
        if (backgroundBitmap != null) {
            view.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
        }

        // The inner details form depends on the transfer target chosen by the factory method
        detailsFragment = null;
        // Each case hands over only the fields its factory stored. For example, ACCOUNTS passes
        // accountKeys and accountPosition, and RANDOM_BENEFICIARY passes banks, beneficiaryName
        // and bankIndex.
        switch (transferToType) {
            case RANDOM_BENEFICIARY:
                if (detailsFragment == null) {
                    detailsFragment = UpdateBeneficiaryDetailsFragment.newRandomBeneficiaryInstance(banks, essences,
                            bankName, branchNumber, accountNumber, essenceIndex,
                            essencesPosition, beneficiaryName, bankIndex, wireTransferData);
                }
                break;
            case DEFINED_BENEFICIARY:
                if (detailsFragment == null) {
                    detailsFragment = UpdateBeneficiaryDetailsFragment.newDefinedBeneficiaryInstance(essences, mutavKey, bankName, branchNumber,
                            accountNumber, essenceIndex, beneficiaryIndex, beneficiaryKeys, essencesPosition, wireTransferData);
                }
                break;
            case ACCOUNTS:
                if (detailsFragment == null) {
                    detailsFragment = UpdateBeneficiaryDetailsFragment.newAccountInstance(essences, bankName, branchNumber, accountNumber, essenceIndex,
                            accountKeys, essencesPosition, accountPosition, wireTransferData);
                }
                break;
            default:
                break;
        }

        // commit() schedules the transaction rather than running it at once, so the form is
        // attached after this view has been returned.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The form is placed under its class name as the tag, inside the update container, replacing any earlier form there.
        fragmentTransaction.replace(R.id.transferBetweenAccountsDetailsUpdateContainer, detailsFragment, detailsFragment.getClass().getName());
        fragmentTransaction.commit();

        FibiFontButton continueButton = view.findViewById(R.id.transferUpdateBeneficiaryDetailContinueButton);
        // The listener reads detailsFragment and transferToType only at click time, so it uses
        // whatever onCreateView last set.
        continueButton.setOnClickListener(new ContinueClickListener());
        return view;
    }

    /**
     * Builds an instance for a transfer between accounts. The target is stored in the
     * arguments. No bank or beneficiary lists are stored, so those fields stay null.
     */
    public static TransferBeneficiaryUpdateFragment newAccountsInstance(String bitmap, ArrayList<String> essences, String bankName, String branchNumber, String accountNumber,
                                                                        int essenceIndex, ArrayList<String> accountKey, String essencesPosition, int accountsPositionKey, WireTransferData wireTransferData, String amountKey) {
        TransferBeneficiaryUpdateFragment fragment = new TransferBeneficiaryUpdateFragment();
        Bundle args = new Bundle();
        // The name() string written here is what onCreate turns back into transferToType, and it
        // makes onCreateView pick the accounts form.
        args.putString(TRANSFER_TO_TYPE_KEY, TransferToType.ACCOUNTS.name());
        args.putStringArrayList(ESSENCES_KEY, essences);
        args.putStringArrayList(PAYMENTS_ACCOUNT_KEY, accountKey);
        args.putString(BANK_NAME_KEY, bankName);
        args.putString(BRANCH_KEY, branchNumber);
        args.putString(ACCOUNT_KEY, accountNumber);
        args.putString(POSITION_KEY, essencesPosition);
        args.putInt(ESSENCES_INDEX, essenceIndex);
        args.putInt(ACCOUNT_POSITION_KEY, accountsPositionKey);
        args.putParcelable(WIRE_TRANSFER_DATA_KEY, wireTransferData);
        args.putParcelable(WIRE_TRANSFER_DATA_KEY, wireTransferData);
        args.putString(AMOUNT_KEY, amountKey);
        // The bitmap travels as a string; onCreate decodes it back with ViewUtils.stringToBitmap.
        args.putString(BITMAP_KEY, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a DEFINED_BENEFICIARY instance that stores the beneficiary key list, the mutav key
     * and the beneficiary index. No bank or account key lists are stored, so banks and accountKeys
     * stay null and bankIndex reads as -1.
     */
    public static TransferBeneficiaryUpdateFragment newDefinedBeneficiaryInstance(String bitmap, ArrayList<String> essences, String mutavKey, String bankName, String branch,
                                                                                  String accountNumber, int essenceIndex, int beneficiaryIndex, ArrayList<String> beneficiaries, String essencesPosition, WireTransferData wireTransferData, String amountKey) {
        TransferBeneficiaryUpdateFragment fragment = new TransferBeneficiaryUpdateFragment();
        Bundle args = new Bundle();
        args.putString(TRANSFER_TO_TYPE_KEY, TransferToType.DEFINED_BENEFICIARY.name());
        args.putStringArrayList(ESSENCES_KEY, essences);
        args.putStringArrayList(BENEFICIARY_KEY, beneficiaries);
        args.putString(MUTAV_KEY, mutavKey);
        args.putString(BANK_NAME_KEY, bankName);
        args.putString(BRANCH_KEY, branch);
        args.putString(ACCOUNT_KEY, accountNumber);
        args.putString(POSITION_KEY, essencesPosition);
        args.putInt(ESSENCES_INDEX, essenceIndex);
        args.putInt(BENEFICIARY_INDEX, beneficiaryIndex);
        args.putParcelable(WIRE_TRANSFER_DATA_KEY, wireTransferData);
        args.putString(AMOUNT_KEY, amountKey);
        args.putString(BITMAP_KEY, bitmap);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a RANDOM_BENEFICIARY instance that stores the bank list, the beneficiary name and the
     * bank index. No beneficiary or account key lists are stored, so beneficiaryIndex and
     * accountPosition read as 0.
     */
    public static TransferBeneficiaryUpdateFragment newRandomBeneficiaryInstance(String bitmap, ArrayList<String> banks, ArrayList<String> essences, String bankName, String branch,
                                                                                 String account, int essenceIndex, String essencesPosition, String beneficiary, int bankIndex, WireTransferData wireTransferData, String amountKey) {
        TransferBeneficiaryUpdateFragment fragment = new TransferBeneficiaryUpdateFragment();
        Bundle args = new Bundle();
        args.putString(TRANSFER_TO_TYPE_KEY, TransferToType.RANDOM_BENEFICIARY.name());
        args.putStringArrayList(BANK_KEY, banks);
        args.putStringArrayList(ESSENCES_KEY, essences);
        args.putInt(ESSENCES_INDEX, essenceIndex);
        args.putString(POSITION_KEY, essencesPosition);
        args.putString(BANK_NAME_KEY, bankName);
        args.putString(BRANCH_KEY, branch);
        args.putString(ACCOUNT_KEY, account);
        args.putString(BENEFICIARY_NAME_KEY, beneficiary);
        args.putInt(BANK_INDEX_KEY, bankIndex);
        args.putParcelable(WIRE_TRANSFER_DATA_KEY, wireTransferData);
        args.putString(AMOUNT_KEY, amountKey);
        args.putString(BITMAP_KEY, bitmap);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Runs the continue step. Nothing happens unless the inner form accepts its details.
     */
    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (detailsFragment.validateDetails(true)) {
                // Only the index that matches the target is filled. For example, ACCOUNTS with
                // selected position 2 reports benIndex -1, accIndex 2 and bankIndex -1, and
                // NO_TYPE reports all three as -1.
                int bankIndex = -1, benIndex = -1, accIndex = -1;
                int essenceIndex = detailsFragment.getEssenceSelectedPosition();
                switch (transferToType) {
                    case DEFINED_BENEFICIARY:
                        benIndex = detailsFragment.getSelectedPosition();
                        break;
                    case ACCOUNTS:
                        accIndex = detailsFragment.getSelectedPosition();
                        break;
                    case RANDOM_BENEFICIARY:
                        bankIndex = detailsFragment.getBankSelectedPosition();
                        break;
                    default:
                        break;
                }

                // The builder gets the form's selected position whatever the target is, together
                // with the amount read from the arguments.
                TransferParams transferParams = new TransferParamsBuilder(transferToType, detailsFragment, wireTransferData, detailsFragment.getSelectedPosition(), "I", amount).buildParams();
                // callback is the host activity captured in onAttach; it receives the params
                // together with the index triple built above.
                callback.onContinue(transferParams, benIndex, accIndex, bankIndex, essenceIndex);
            }
        }
    }

    /**
     * Implemented by the host activity. Of benIndex, accIndex and bankIndex, only the one that
     * matches the transfer target is not -1.
     */
    public interface OnDetailsUpdateListener {
        void onContinue(TransferParams transferParams, int benIndex, int accIndex, int bankIndex, int essenceIndex);
    }

    /**
     * Set in onAttach by casting the activity. It stays null when the activity does not implement
     * the interface, because the ClassCastException is caught and printed.
     */
    private OnDetailsUpdateListener callback;

    @Override
    public void onAttach(Activity activity) {
        // The cast runs before super.onAttach, so callback is in place by the time the base class
        // finishes attaching.
        try {
            callback = (OnDetailsUpdateListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        super.onAttach(activity);
    }
}
