/*
 * Lets the user choose an amount for the deposit product passed in the launching intent, and for
 * some products also a period and a renewal option, then submits the deposit. When the view is
 * created it loads interest info, and only after that succeeds does it request deposit details.
 * DepositInfoUpdater applies those details on the UI thread to set up the slider, texts and
 * disclosures. The continue button stays disabled until updateContinueButton finds a valid amount
 * and, when the renewal section is shown, a renewal choice. The submit callback either opens
 * DepositDetailsFragment or reports errors through small Runnable tasks that reach the views
 * through the static getters.
 */
package app.deposit.amount;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import api.request.DepositRequest;
import api.request.InterestInfoRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.deposit.ui.DepositConfirmFragment;
import app.dialog.InfoDialog;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;
import com.evnenix.ui.deposits.DepositSlider;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DepositPeriodView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;

public class DepositDepositingFragment extends PermissionFragment {

    /**
     * Read from the intent extra EXTRA_DATA in onCreateView; its sch value goes into every request
     * made here.
     */
    public DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity selectedDeposit;
    /**
     * Set by InterestsLoadListener before the deposit-info request is sent, so DepositInfoUpdater
     * can read it; null until then.
     */
    public InterestsInfoData interestsInfo;
    /**
     * Set by DepositInfoCallback. Its details give the slider limits and the hdTSLogp value sent
     * with each deposit request, and it is passed on as stepOneData.
     */
    public MakeDepositData makeDepositData;

    public FibiHeader header;
    public FibiFontTextView internetDiscountText;
    public FibiFontTextView clickableText;
    public FibiFontTextView interestTableLink;
    public DepositSlider slider;
    public DepositPeriodView periodView;
    public LinearLayout periodLayout;
    public LinearLayout renewalLayout;
    public FibiFontCheckBox autoRenewalCheck;
    public FibiFontCheckBox noRenewalCheck;
    public ImageView renewInfoButton;
    public CommentsAndClarificationsView commentsView;
    public MessagesLinearLayout messagesLayout;
    public FibiFontButton continueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, before onViewCreated, which uses selectedDeposit to choose the visible
        // sections and build the first request.
        selectedDeposit = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");
        getActivity().getIntent().getStringExtra("EXTRA_INFO_TITLE");
        View view =  inflater.inflate(R.layout.deposit_depositing_main_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.depositDepositingFibiHeader);
        internetDiscountText = view.findViewById(R.id.depositDepositingInternetDiscount);
        clickableText = view.findViewById(R.id.depositDepositingClickableText);
        interestTableLink = view.findViewById(R.id.depositDepositingInterestTableLink);
        slider = view.findViewById(R.id.depositDepositingSlider);
        commentsView = view.findViewById(R.id.depositDepositingCommentAndClarifications);
        continueButton = view.findViewById(R.id.depositDepositingContinueButton);

        periodLayout = view.findViewById(R.id.depositDepositingPeriodLayout);
        periodView = view.findViewById(R.id.depositDepositingPeriodView);
        renewalLayout = view.findViewById(R.id.depositDepositingRenewalLayout);
        noRenewalCheck = view.findViewById(R.id.depositDepositingButtonNoRenewal);
        autoRenewalCheck = view.findViewById(R.id.depositDepositingButtonAutoRenewal);
        renewInfoButton = view.findViewById(R.id.depositDepositingRenewInfoButton);
        messagesLayout = view.findViewById(R.id.depositDepositingMessagesLayout);

        // The period picker shows only for group B products and the renewal choice only for group
        // C, as DepositRules decides; updateContinueButton reads the renewal layout's visibility.
        periodLayout.setVisibility(DepositRules.isCodeGroupB(selectedDeposit) ? View.VISIBLE : View.GONE);
        renewalLayout.setVisibility(DepositRules.isCodeGroupC(selectedDeposit) ? View.VISIBLE : View.GONE);

        // Stays disabled until a slider validity change, a period change or a renewal click calls
        // updateContinueButton.
        continueButton.setEnabled(false);
        clickableText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // LinkMovementMethod makes the clickable span that DepositInfoUpdater puts on this text
        // respond to taps.
        clickableText.setMovementMethod(LinkMovementMethod.getInstance());
        continueButton.setOnClickListener(new SubmitDepositClickListener());
        periodView.setOnChangeListener(new PeriodChangeListener());
        noRenewalCheck.setOnClickListener(new NoRenewalClickListener());
        autoRenewalCheck.setOnClickListener(new AutoRenewalClickListener());
        renewInfoButton.setOnClickListener(new RenewInfoClickListener());
        interestTableLink.setOnClickListener(new PeriodClickListener());

        // Progress stays visible until DepositInfoUpdater or one of the error tasks changes the
        // header.
        header.setProgressBarVisibility(true);

        // First of two chained requests: InterestsLoadListener sends the deposit-info request only
        // after this one succeeds.
        InterestInfoRequest request = new InterestInfoRequest(
                new InterestsLoadListener(),
                selectedDeposit.sch + "");
        FibiApplication.instance.getSession().enqueue(request);

        // Each change in slider validity re-evaluates the continue button.
        slider.setDepositSliderListener(new SliderChangeListener());
    }

    /**
     * Returns the view found in onViewCreated, so it is null before then; the tasks and listeners
     * use these getters to reach the views.
     */
    public static FibiHeader getHeader(DepositDepositingFragment fragment) {
        return fragment.header;
    }

    public static DepositSlider getSlider(DepositDepositingFragment fragment) {
        return fragment.slider;
    }

    public static DepositPeriodView getPeriodView(DepositDepositingFragment fragment) {
        return fragment.periodView;
    }

    public static FibiFontCheckBox getAutoRenewalCheck(DepositDepositingFragment fragment) {
        return fragment.autoRenewalCheck;
    }

    public static FibiFontCheckBox getNoRenewalCheck(DepositDepositingFragment fragment) {
        return fragment.noRenewalCheck;
    }

    public static FibiFontTextView getClickableText(DepositDepositingFragment fragment) {
        return fragment.clickableText;
    }

    public static CommentsAndClarificationsView getCommentsView(DepositDepositingFragment fragment) {
        return fragment.commentsView;
    }

    public static FibiFontTextView getInternetDiscountText(DepositDepositingFragment fragment) {
        return fragment.internetDiscountText;
    }

    public static MessagesLinearLayout getMessagesLayout(DepositDepositingFragment fragment) {
        return fragment.messagesLayout;
    }

    /**
     * Enabled only when the slider reports no error and either the renewal section is hidden or
     * one renewal box is checked. Example: with the renewal section visible, a valid amount and
     * neither box checked, the button stays disabled; checking either box enables it.
     */
    public void updateContinueButton() {
        continueButton.setEnabled(!slider.getIsError() && (renewalLayout.getVisibility() == View.GONE ||
                autoRenewalCheck.isChecked() || noRenewalCheck.isChecked()));
    }

    /**
     * Connects slider validity to the continue button.
     */
    class SliderChangeListener implements DepositSlider.DepositSliderListener {
        @Override
        public void onValidityChanged(boolean valid) {
            DepositDepositingFragment.this.updateContinueButton();
        }
    }

    /**
     * Handles the reply to the deposit request sent by SubmitDepositClickListener.
     */
    class MakeDepositCallback implements DepositRequest.DepositRequestCallback {
        // Outer fragment, used by the UI tasks posted from this callback
        final DepositDepositingFragment fragment = DepositDepositingFragment.this;

        @Override
        public void onSuccess(MakeDepositData depositData) {
            // An hdShlvibud of "U" moves on to DepositDetailsFragment, which gets this reply, the
            // earlier deposit info and the interest info. Any other value only hides the progress
            // bar, and the user stays on this screen.
            if ("U".equals(depositData.getDetails().hdShlvibud)) {
                // getParentFragmentManager throws when the fragment is not attached, so a reply
                // that arrives after the fragment has left is dropped.
                if (!DepositDepositingFragment.this.isAdded()) {
                    return;
                }
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                DepositDetailsFragment fragment = new DepositDetailsFragment();
                fragment.depositData = depositData;
                fragment.stepOneData = makeDepositData;
                fragment.interestsInfo = interestsInfo;
                // Added over mainLayout without addToBackStack, so the transaction has no back
                // stack entry to pop.
                transaction.add(R.id.mainLayout, fragment, null);
                transaction.commit();
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new HideProgressTask(this));
                }
            }
        }

        @Override
        public void onError(NetworkResult networkError) {
            Activity activity;
            // A result that reports success still arrives here as an error; its message goes to
            // the messages layout rather than the header.
            if (networkError.isSuccess()) {
                activity = DepositDepositingFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ShowMessageErrorTask(this, networkError));
                }
                else {
                    DepositDepositingFragment.this.getHeader(DepositDepositingFragment.this).setErrorMessage(networkError);
                }
                return;
            }

            // A failed result shows in the header, but only while the fragment is attached to an
            // activity.
            activity = DepositDepositingFragment.this.getActivity();
            if(!DepositDepositingFragment.this.isAdded() || activity == null) {
                return;
            }

            activity.runOnUiThread(new ShowErrorMessageTask(this, networkError));
        }

    }

    /**
     * Builds and enqueues the deposit request from the current slider amount. For products other
     * than the 540 kind it also adds the period and renewal choices.
     */
    class SubmitDepositClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            String pDate = "";
            String pDays = "";
            String renewal;

            // Shown here and hidden again by the task that MakeDepositCallback posts.
            getHeader(DepositDepositingFragment.this).setProgressBarVisibility(true);

            DepositRequest request = new DepositRequest(new MakeDepositCallback());

            // The 540 kind sends only the product, the amount and the hdTSLogp value from the
            // earlier deposit-info reply, so makeDepositData must already be set.
            if(selectedDeposit.isSugbaka540()) {
                request.makeDeposit(
                        selectedDeposit.sch + "",
                        getSlider(DepositDepositingFragment.this).getAmount(),
                        makeDepositData.getDetails().hdTSLogp);
            } else {
                // At most one of pDays and pDate gets a value and the other stays empty. Both stay
                // empty when no period type is chosen or the end date is null.
                if (getPeriodView(DepositDepositingFragment.this).getChosenPeriodType() != null) {
                    // 0: period given in days, 1: period given as an end date
                    int ordinal = getPeriodView(DepositDepositingFragment.this).getChosenPeriodType().ordinal();
                    if (ordinal == 0) {
                        pDays = getPeriodView(DepositDepositingFragment.this).getChosenPeriodValue();
                    } else if (ordinal == 1 && getPeriodView(DepositDepositingFragment.this).getDatePeraon() != null) {
                        // Formats the chosen end date as a two-digit day and month and a
                        // four-digit year, separated by dots.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
                        pDate = formatter.format(getPeriodView(DepositDepositingFragment.this).getDatePeraon());
                    }
                }

                // Auto-renewal checked sends "1", no-renewal checked sends "9" and neither sends
                // "0". Auto-renewal is tested first, though the click listeners keep the two boxes
                // exclusive.
                if (getAutoRenewalCheck(DepositDepositingFragment.this).isChecked()) {
                    renewal = "1";
                } else if (getNoRenewalCheck(DepositDepositingFragment.this).isChecked()) {
                    renewal = "9";
                } else {
                    renewal = "0";
                }

                request.makeDepositWithPeriod(
                        selectedDeposit.sch + "",
                        getSlider(DepositDepositingFragment.this).getAmount(),
                        makeDepositData.getDetails().hdTSLogp,
                        renewal,
                        pDate,
                        pDays);
            }

            // The request goes through the application's shared session, and MakeDepositCallback
            // gets the reply.
            FibiApplication.instance.getSession().enqueue(request);
        }
    }

    /**
     * Makes no-renewal the single checked choice, shows the chosen box in the medium font, then
     * re-evaluates the continue button.
     */
    class NoRenewalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getAutoRenewalCheck(DepositDepositingFragment.this).setTextColor(DepositDepositingFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getNoRenewalCheck(DepositDepositingFragment.this).setTextColor(DepositDepositingFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getAutoRenewalCheck(DepositDepositingFragment.this).setChecked(false);
            getNoRenewalCheck(DepositDepositingFragment.this).setChecked(true);
            getNoRenewalCheck(DepositDepositingFragment.this).setFont(R.string.reforma_medium);
            getAutoRenewalCheck(DepositDepositingFragment.this).setFont(R.string.reforma_regular);
            DepositDepositingFragment.this.updateContinueButton();
        }
    }

    /**
     * Same as NoRenewalClickListener with the two boxes swapped.
     */
    class AutoRenewalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getAutoRenewalCheck(DepositDepositingFragment.this).setTextColor(DepositDepositingFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getNoRenewalCheck(DepositDepositingFragment.this).setTextColor(DepositDepositingFragment.this.getResources().getColorStateList(R.color.t1_t1alpha50_selector));
            getNoRenewalCheck(DepositDepositingFragment.this).setChecked(false);
            getAutoRenewalCheck(DepositDepositingFragment.this).setChecked(true);
            getAutoRenewalCheck(DepositDepositingFragment.this).setFont(R.string.reforma_medium);
            getNoRenewalCheck(DepositDepositingFragment.this).setFont(R.string.reforma_regular);
            DepositDepositingFragment.this.updateContinueButton();
        }
    }

    /**
     * Opens the renewal explanation as an InfoDialog over mainLayout, on the back stack so Back
     * removes it.
     */
    class RenewInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String activityName = ViewUtils.captureToString(DepositDepositingFragment.this.getActivity());
            FragmentTransaction transaction = DepositDepositingFragment.this.getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(
                    R.id.mainLayout,
                    InfoDialog.newInstance(
                            activityName,
                            DepositDepositingFragment.this.getString(R.string.deposit_depositing_renew_info_title),
                            DepositDepositingFragment.this.getString(R.string.deposit_depositing_renew_info_content)));
            transaction.commit();
        }
    }

    /**
     * Any period change re-evaluates the continue button; the chosen period itself is read only at
     * submit time.
     */
    public class PeriodChangeListener implements DepositPeriodView.PeriodChangeListener {
        @Override
        public void onPeriodChanged() {
            updateContinueButton();
        }
    }

    /**
     * Opens DepositConfirmFragment for this product on the back stack. It shares the product and
     * whatever interest info has loaded so far.
     */
    class PeriodClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            String title;
            String activityName = ViewUtils.captureToString(DepositDepositingFragment.this.getActivity());
            title = DepositDepositingFragment.this.getResources().getString(R.string.deposit_info_continue);
            DepositConfirmFragment fragment = DepositConfirmFragment.newInstance(selectedDeposit.shemmutzarmale, title, activityName);
            fragment.selectedDeposit = selectedDeposit;
            fragment.interestsInfo = interestsInfo;

            FragmentTransaction transaction = DepositDepositingFragment.this.getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.mainLayout, fragment, "");
            transaction.commit();
        }
    }

    /**
     * DepositInfoUpdater attaches this to the product name in the clickable text; a tap opens
     * DepositChangeTypeDialog on the back stack.
     */
    class InfoClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            String activityName = ViewUtils.captureToString(DepositDepositingFragment.this.getActivity());
            FragmentTransaction transaction = DepositDepositingFragment.this.getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.mainLayout, DepositChangeTypeDialog.newInstance(activityName, DepositDepositingFragment.this.getActivity()));
            transaction.commit();
        }
    }

    /**
     * Stores the interest info and only then sends the deposit-info request, so both are present
     * when DepositInfoUpdater runs.
     */
    class InterestsLoadListener implements InterestInfoRequest.Listener {
        @Override
        public void onSuccess(InterestsInfoData data) {
            DepositDepositingFragment.this.interestsInfo = data;
            DepositRequest request = new DepositRequest(new DepositInfoCallback());
            request.loadDepositInfo(
                    DepositDepositingFragment.this.selectedDeposit.sch + "",
                    DepositDepositingFragment.this.selectedDeposit.sugbaka);
            FibiApplication.instance.getSession().enqueue(request);
        }

        @Override
        public void onError(NetworkResult networkError) {
            // The error is shown only while the fragment is attached; otherwise the chain stops
            // without a message.
            if(DepositDepositingFragment.this.isAdded()) {
                DepositDepositingFragment.this.getHeader(DepositDepositingFragment.this).setErrorMessage(networkError);
            }
        }

    }

    /**
     * Handles the deposit-info reply that InterestsLoadListener requested.
     */
    class DepositInfoCallback implements DepositRequest.DepositRequestCallback {
        // Outer fragment, used by the UI task posted from this callback
        final DepositDepositingFragment fragment = DepositDepositingFragment.this;

        @Override
        public void onSuccess(MakeDepositData makeDepositData) {
            // Stored even when the activity is gone; the UI update is posted only when an activity
            // is available.
            DepositDepositingFragment.this.makeDepositData = makeDepositData;
            Activity activity = DepositDepositingFragment.this.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new DepositInfoUpdater(this));
            }
        }

        @Override
        public void onError(NetworkResult networkError) {
            if(DepositDepositingFragment.this.isAdded()) {
                DepositDepositingFragment.this.getHeader(DepositDepositingFragment.this).setErrorMessage(networkError);
            }
        }

    }
}
