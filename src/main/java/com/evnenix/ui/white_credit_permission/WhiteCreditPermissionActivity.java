package com.evnenix.ui.white_credit_permission;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.request.WhiteCardRequest;
import app.databinding.BaseFibiActivity;
import app.intent.ViewUtils;
import app.network.result.NetworkResult;
import c.f.e.whitecredit.ActivateDoneFragment;
import c.f.e.whitecredit.ActivateStep2Fragment;
import c.f.e.whitecredit.DeactivateFragment;
import c.f.e.whitecredit.DeactivationDoneFragment;
import c.f.e.whitecredit.HandleCardResponseRunnable;
import c.f.e.whitecredit.HideProgressRunnable;
import c.f.e.whitecredit.ResetAndHideProgressRunnable;
import c.f.e.whitecredit.SetTextRunnable;
import c.f.e.whitecredit.ShowErrorRunnable;
import c.f.e.whitecredit.WhiteCardActivate1Fragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.LoginData;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;

/**
 * Host of the white credit permission: the card data is loaded first, then an active permission
 * opens the deactivation screen and an inactive one the activation steps (amount and one of two
 * dates, confirmation, done). Every step is a getWhiteCard request; IN-SHLVIBUD picks the step:
 * blank to load, "U" to check the chosen amount and date, "K" to activate and "B" to cancel.
 */
public class WhiteCreditPermissionActivity extends BaseFibiActivity {

    public WhiteCardData cardData;
    public WhiteCardActivate1Fragment activateFragment;
    public boolean firstDateSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        fibiHeader.setProgressBarVisibility(true);
        sendRequest(new CardDataCallback(), "", null, null);
    }

    public final void sendRequest(WhiteCardRequest.Listener callback, String step, String amount, String date) {
        WhiteCardRequest request = new WhiteCardRequest(callback);
        request.getParams().values.put("IN-SHLVIBUD", step);
        if (cardData != null) {
            request.getParams().values.put("IN-TIME-STAMP", cardData.getTimestamp());
        }
        if (amount != null) {
            request.getParams().values.put("IN-SCHUM", amount);
        }
        if (date != null) {
            request.getParams().values.put("IN-TR-YAAD", date);
        }
        getRequestManager().enqueue(request);
        fibiHeader.setProgressBarVisibility(true);
    }

    public final void showStep(Fragment fragment, WhiteCardData data) {
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        arguments.putParcelable("RESPONSE_DATA_KEY", data);
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    public static FibiHeader getBaseLayout(WhiteCreditPermissionActivity activity) {
        return activity.fibiHeader;
    }

    public static WhiteCardData getCardData(WhiteCreditPermissionActivity activity) {
        return activity.cardData;
    }

    public static LoginData.Account getAccount(WhiteCreditPermissionActivity activity) {
        return ((FibiApplication) activity.getApplication()).getDataRepository().getCurrentAccount();
    }

    public static WhiteCardActivate1Fragment getActivateFragment(WhiteCreditPermissionActivity activity) {
        return activity.activateFragment;
    }

    public static void setActivateFragment(WhiteCreditPermissionActivity activity, WhiteCardActivate1Fragment fragment) {
        activity.activateFragment = fragment;
    }

    public static boolean isFirstDateSelected(WhiteCreditPermissionActivity activity) {
        return activity.firstDateSelected;
    }

    public static void setFirstDateSelected(WhiteCreditPermissionActivity activity, boolean firstDateSelected) {
        activity.firstDateSelected = firstDateSelected;
    }

    public static void onCardDataLoaded(WhiteCreditPermissionActivity activity) {
        activity.fibiHeader.setProgressBarVisibility(false);
    }

    /**
     * Back to the first step, as it was when the card data came.
     */
    public static void reset(WhiteCreditPermissionActivity activity) {
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static String formatDate(String date) {
        return ViewUtils.formatDate(date);
    }

    public static void openActivateConfirmation(WhiteCreditPermissionActivity activity, String amount, boolean firstDate) {
        activity.sendRequest(activity.new ConfirmationCallback(), "U", amount, chosenDate(activity, firstDate));
    }

    public static void activateCard(WhiteCreditPermissionActivity activity, String amount, boolean firstDate) {
        activity.sendRequest(activity.new ActivationCallback(), "K", amount, chosenDate(activity, firstDate));
    }

    public static void deactivateCard(WhiteCreditPermissionActivity activity) {
        activity.sendRequest(activity.new DeactivationCallback(), "B", activity.cardData.getSchum(), null);
    }

    public static String chosenDate(WhiteCreditPermissionActivity activity, boolean firstDate) {
        return firstDate ? activity.cardData.getFirstChoiseDate() : activity.cardData.getSecondChoiseDate();
    }

    /**
     * The permission's amount and expiry; after a cancellation also when it was cancelled.
     */
    public static ArrayList<DetailView.DetailItem> buildDetailItems(Context context, WhiteCardData data, boolean beforeCancel) {
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        items.add(new DetailView.DetailItem(context.getString(R.string.white_credit_activation_detail_amount),
                context.getString(R.string.nis_amount, data.getSchum()), DetailView.RowType.HALF_BOLD));
        items.add(new DetailView.DetailItem(context.getString(R.string.white_credit_activation_detail_expiration_date),
                formatDate(data.getTargetDate()), DetailView.RowType.BOLD));
        if (!beforeCancel) {
            items.add(new DetailView.DetailItem(context.getString(R.string.white_credit_activation_detail_cancel_details),
                    formatDate(data.getCancelDate()) + " " + data.getCancelTime(), DetailView.RowType.REGULAR));
        }
        return items;
    }

    public class CardDataCallback implements WhiteCardRequest.Listener {
        public final WhiteCreditPermissionActivity outer = WhiteCreditPermissionActivity.this;

        @Override
        public void onSuccess(WhiteCardData data) {
            cardData = data;
            runOnUIThreadSafe(new HandleCardResponseRunnable(this, data));
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new ShowErrorRunnable(outer, result));
            runOnUIThreadSafe(new HideProgressRunnable(outer));
        }
    }

    /**
     * The checked amount and date come back with their expiry, shown for confirmation. A refusal
     * is shown under the first step's button.
     */
    public class ConfirmationCallback implements WhiteCardRequest.Listener {

        @Override
        public void onSuccess(WhiteCardData data) {
            cardData = data;
            runOnUIThreadSafe(() -> {
                ActivateStep2Fragment fragment = new ActivateStep2Fragment();
                fragment.listener = new ActivateStep2Handler();
                showStep(fragment, data);
            });
            runOnUIThreadSafe(new HideProgressRunnable(WhiteCreditPermissionActivity.this));
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new SetTextRunnable(activateFragment, result.message));
            runOnUIThreadSafe(new HideProgressRunnable(WhiteCreditPermissionActivity.this));
        }
    }

    public class ActivationCallback implements WhiteCardRequest.Listener {

        @Override
        public void onSuccess(WhiteCardData data) {
            cardData = data;
            runOnUIThreadSafe(() -> showStep(new ActivateDoneFragment(), data));
            runOnUIThreadSafe(new HideProgressRunnable(WhiteCreditPermissionActivity.this));
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new ShowErrorRunnable(WhiteCreditPermissionActivity.this, result));
            runOnUIThreadSafe(new ResetAndHideProgressRunnable(WhiteCreditPermissionActivity.this));
        }
    }

    public class DeactivationCallback implements WhiteCardRequest.Listener {

        @Override
        public void onSuccess(WhiteCardData data) {
            cardData = data;
            runOnUIThreadSafe(() -> showStep(new DeactivationDoneFragment(), data));
            runOnUIThreadSafe(new HideProgressRunnable(WhiteCreditPermissionActivity.this));
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new ShowErrorRunnable(WhiteCreditPermissionActivity.this, result));
            runOnUIThreadSafe(new HideProgressRunnable(WhiteCreditPermissionActivity.this));
        }
    }

    public class ActivateStep1Handler implements WhiteCardActivate1Fragment.ActivateListener {
        public final WhiteCreditPermissionActivity outer = WhiteCreditPermissionActivity.this;
    }

    public class ActivateStep2Handler implements ActivateStep2Fragment.ActivateStepListener {
        public final WhiteCreditPermissionActivity outer = WhiteCreditPermissionActivity.this;
    }

    public class DeactivateHandler implements DeactivateFragment.DeactivateListener {
        public final WhiteCreditPermissionActivity outer = WhiteCreditPermissionActivity.this;
    }
}
