/*
 * Shows a single deposit item and its details. onCreate takes the item from the fragment
 * arguments. onViewCreated binds the views, shows the progress layout and asks DepositDetailsCache
 * for details by getPikNisNo(). DepositCallback stores the result and posts DetailsUpdateRunnable
 * or ErrorMessageRunnable to the UI thread; those runnables reach the views through the static
 * getters here. The details button opens DepositDetailsActivity with both objects, and resuming
 * while a PIN is enabled closes the host.
 */
package app.deposit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import api.request.DepositInterestRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import androidx.fragment.app.FragmentActivity;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositDetailsData;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.DepositButtonsView;
import com.evnenix.ui.deposits.DepositDetailsActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZenDepositFragment extends PermissionFragment {
    public DepositsData.MessageEntity.DepositItemEntity depositItem;
    public DepositDetailsData depositDetails;
    public FibiFontTextView titleText;
    public FibiFontTextView amountText;
    public FibiFontTextView amountDecimalText;
    public FibiFontTextView subtitleText;
    public LinearLayout breiraContainer;
    public FibiFontTextView noteText;
    public FibiFontTextView detailsButton;
    public DepositButtonsView depositButtonsView;
    public FrameLayout zenProgressLayout;
    public FrameLayout errorMessageLayout;
    public FibiFontTextView errorMessageText;
    public FragmentActivity hostActivity;
    public View mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry ZEN_DATA_KEY; getArguments() is null when none were set, and
        // onViewCreated dereferences depositItem.
        depositItem = getArguments().getParcelable("ZEN_DATA_KEY");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, so returning to this screen while the PIN setting is on
        // closes the host activity.
        if (FibiApplication.instance.isPinEnabled()) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept so the success callback and DetailsUpdateRunnable have an activity; onError uses
        // getActivity() instead.
        hostActivity = getActivity();
        zenProgressLayout = view.findViewById(R.id.depositZenProgressBarLayout);
        errorMessageLayout = view.findViewById(R.id.depositZenErrorMessageLayout);
        errorMessageText = view.findViewById(R.id.depositZenErrorMessageText);
        titleText = view.findViewById(R.id.depositZenTitle);
        amountText = view.findViewById(R.id.depositZenamount);
        amountDecimalText = view.findViewById(R.id.depositZenamountDecimal);
        subtitleText = view.findViewById(R.id.depositZenSubtitle);
        breiraContainer = view.findViewById(R.id.depositZenContainerBreirot);
        noteText = view.findViewById(R.id.depositZenNote);
        detailsButton = view.findViewById(R.id.depositZenDepositDetailsButton);
        detailsButton.setOnClickListener(new DetailsClickListener());
        depositButtonsView = view.findViewById(R.id.depositButtonsView);
        mainLayout = view.findViewById(R.id.depositZenMainLayout);
        // Bound with the item before details arrive; DetailsUpdateRunnable binds it again after a
        // successful load.
        depositButtonsView.bind(hostActivity, depositItem);
        // The main layout stays hidden until a runnable swaps it in; on error only the error
        // layout appears.
        zenProgressLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        // The request is started last, after every view field is set, since the callback's
        // runnables read those fields.
        DepositDetailsCache.loadDepositDetails(FibiApplication.instance, depositItem.getPikNisNo(), new DepositCallback());
    }

    /**
     * Static getters used by the runnables in this package to reach the view fields.
     */
    public static FrameLayout getErrorMessageLayout(ZenDepositFragment fragment) {
        return fragment.errorMessageLayout;
    }

    public static FibiFontTextView getErrorMessageText(ZenDepositFragment fragment) {
        return fragment.errorMessageText;
    }

    public static LinearLayout getBreiraContainer(ZenDepositFragment fragment) {
        return fragment.breiraContainer;
    }

    public static FibiFontTextView getNoteText(ZenDepositFragment fragment) {
        return fragment.noteText;
    }

    public static FrameLayout getZenProgressLayout(ZenDepositFragment fragment) {
        return fragment.zenProgressLayout;
    }

    public static FragmentActivity getHostActivity(ZenDepositFragment fragment) {
        return fragment.hostActivity;
    }

    public static View getMainLayout(ZenDepositFragment fragment) {
        return fragment.mainLayout;
    }

    public static DepositButtonsView getDepositButtonsView(ZenDepositFragment fragment) {
        return fragment.depositButtonsView;
    }

    public static FibiFontTextView getTitleText(ZenDepositFragment fragment) {
        return fragment.titleText;
    }

    public static FibiFontTextView getAmountText(ZenDepositFragment fragment) {
        return fragment.amountText;
    }

    public static FibiFontTextView getAmountDecimalText(ZenDepositFragment fragment) {
        return fragment.amountDecimalText;
    }

    public static FibiFontTextView getSubtitleText(ZenDepositFragment fragment) {
        return fragment.subtitleText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zen_deposit_fragment, null);
    }

    /**
     * Unlike DepositRules.formatDisplayDate, unparseable text is returned unchanged rather than
     * emptied; dd/MM/yyyy input comes out as dd.MM.yyyy.
     */
    public String formatDate(final String dateText) {
        String retVal = dateText;
        SimpleDateFormat newFormat = new SimpleDateFormat("dd.MM.yyyy");
        try {
            Date depositsDateDuplicate = new SimpleDateFormat("dd/MM/yyyy").parse(retVal);
            retVal = newFormat.format(depositsDateDuplicate);
        } catch (final ParseException exception) {
            // do nothing
        }
        return retVal;
    }

    public class DetailsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intentToOpenDetails = new Intent(hostActivity, DepositDetailsActivity.class);
            // depositDetails is null until onSuccess has run, so an early tap sends a null extra.
            intentToOpenDetails.putExtra("EXTRA_DEPOSIT_ITEM_KEY", depositDetails);
            intentToOpenDetails.putExtra("EXTRA_DEPOSITS_KEY", depositItem);
            startActivity(intentToOpenDetails, null);
        }
    }

    class DepositCallback implements DepositInterestRequest.DepositInterestListener {
        // the enclosing fragment, read by the runnables posted to the UI thread
        final ZenDepositFragment fragment = ZenDepositFragment.this;

        @Override
        public void onSuccess(final DepositDetailsData details) {
            // Stored before the isAdded check, so the field is updated even when no UI refresh
            // follows.
            depositDetails = details;
            final FragmentActivity activity = getHostActivity(ZenDepositFragment.this);
            // No UI work is done once the fragment is detached or the activity is gone.
            if (null != activity && isAdded()) {
                activity.runOnUiThread(new DetailsUpdateRunnable(this, activity));
            }
        }

        @Override
        public void onError(final NetworkResult result) {
            // Reads getActivity() at call time rather than the stored hostActivity.
            final Activity activity = getActivity();
            if (null != activity && isAdded()) {
                activity.runOnUiThread(new ErrorMessageRunnable(this, result));
            }
        }
    }
}
