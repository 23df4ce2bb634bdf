/*
 * Alert dialog fragment whose content is a scrollable data-bound layout. The one-or-two-button
 * choice comes from the arguments that newInstance stores. The single button and the close icon
 * are routed to forwarder listeners that take this fragment. dismissAndNotify restores
 * accessibility on the deposits overview activity when a callback is set, then presses back.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ScrollableCardsBase;
import app.deposit.action.DepositsOverviewFragment;
import app.dialog.BaseAlertDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity;

import java.util.HashMap;

public final class ScrollableAlertFragment extends BaseAlertDialogFragment {

    public interface ScrollableAlertCallback { }
    public ScrollableAlertCallback callback;
    public ScrollableCardsBase binding;
    public HashMap viewCache;

    /**
     * Create through this factory. hasTwoButtons reads the argument bundle, which the bare
     * constructor does not set.
     */
    public static final ScrollableAlertFragment newInstance(boolean shouldUseTwoButtons) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOULD_USE_TWO_BTNS", shouldUseTwoButtons);
        ScrollableAlertFragment fragment = new ScrollableAlertFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean hasTwoButtons() {
        Bundle bundle = getArguments();
        return bundle.getBoolean("SHOULD_USE_TWO_BTNS");
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    @Override
    public boolean shouldCenterContent() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept so later code can reach
        // the views.
        binding = (ScrollableCardsBase) DataBindingUtil.inflate(inflater, R.layout.content_scrollable_alert_fragment, container, false);
        ViewDataBinding mainBinding = binding;
        return mainBinding.getRoot();
    }

    @Override
    public View.OnClickListener getSingleButtonListener() {
        return new OptionClickForwarderAlt(this);
    }

    /**
     * The base implementation still runs, but its result is discarded and null is returned.
     */
    @Override
    public View createCenterView(FrameLayout centerLayout, LayoutInflater inflater) {
        super.createCenterView(centerLayout, inflater);
        return null;
    }

    @Override
    public void setupCloseButton(ImageView closeButton) {
        super.setupCloseButton(closeButton);
        closeButton.setOnClickListener(new OptionClickForwarder(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared with the view so stale view references are not kept. It may be null
        // if it was never created.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A set callback must be a DepositsOverviewFragment.AlertDismissCallback whose fragment sits
     * in a FibiNewDepositsOverviewActivity, or the casts throw. Back is pressed whether or not a
     * callback is set.
     */
    public static final void dismissAndNotify(ScrollableAlertFragment fragment) {
        ScrollableAlertCallback callback = fragment.callback;
        if (callback != null) {
            DepositsOverviewFragment.AlertDismissCallback alertCallback =
                    (DepositsOverviewFragment.AlertDismissCallback) callback;
            Activity depositsActivity = alertCallback.depositsOverviewFragment.getActivity();
            ((FibiNewDepositsOverviewActivity) depositsActivity).updateAccessibility(true);
        }
        Activity activity = fragment.getActivity();
        activity.onBackPressed();
    }
}
