/*
 * Wires five contact cards and a close link to a host that implements ContactFragmentListener.
 * Arguments read in onCreate say whether the screen was opened from the open-account flow, which
 * decides whether the first card gets a listener and which technical support number is used, and
 * give the origin screen name passed to tracking events. Card info actions log tracking and call a
 * host callback, while taps on a phone card open the opening-hours popup. The step reports itself
 * as optional and returns null for its tracking screen name and for both data params.
 */
package app.openaccount.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpenAccountContactUsBinding;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView;
import com.ralvilix.ui.main.contact_us.RalviLixOpeningHoursPopupActivity;

public class ContactUsFragment extends OpenAccountStepFragment {
    public OpenAccountContactUsBinding binding;
    public ContactFragmentListener listener;

    /**
     * False when there are no arguments or the key is absent.
     */
    public boolean fromOpenAccount;

    /**
     * Null when missing; it is then passed as-is as the third trackEvent argument.
     */
    public String originScreenName;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            fromOpenAccount = getArguments().getBoolean("IS_FROM_OPEN_ACCOUNT", false);
            originScreenName = getArguments().getString("ORIGIN_SCREEN_NAME");
        }
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    /**
     * Nothing from the loaded response is displayed.
     */
    @Override
    public void onDataLoaded(OpenAccountResponseData openAccountResponseData) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountContactUsBinding.inflate(inflater, container, false);

        // Outside the open-account flow the first card gets a listener and is made visible; inside
        // it, the card keeps the visibility set by the layout.
        if (!fromOpenAccount) {
            binding.firstContactCard.setListener(new ContactAssistanceCardListener());
            binding.firstContactCard.setVisibility(View.VISIBLE);
        }

        binding.thirdContactCard.setListener(new PhoneCardListener(getString(R.string.open_account_contact_us_call_binleumi_phone_number), false));
        // The support number depends on the entry point: one resource for the open-account flow,
        // another otherwise.
        final String technicalSupportPhoneNumber = getString(fromOpenAccount ? R.string.open_account_contact_us_technical_support_phone_number
                : R.string.technical_support_phone_number);
        binding.fifthContactCard.setListener(new PhoneCardListener(technicalSupportPhoneNumber, true));
        binding.fifthContactCard.setInformationIconVisibility(View.VISIBLE);
        binding.fourthContactCard.setListener(new SmsCardListener());
        binding.secondContactCard.setListener(new EmailCardListener(getString(R.string.open_account_contact_us_bank_email_address)));

        // The lambda reads the listener field at click time, so it calls whichever host is
        // attached then.
        binding.linkView.setOnClickListener(view -> listener.onCloseRequested());

        return binding.getRoot();
    }

    @Override
    public String getTrackScreenName() {
        return null;
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with a RuntimeException at attach time if the host lacks the callbacks.
        if (!(context instanceof ContactFragmentListener)) {
            throw new RuntimeException(context + " must implement ContactFragmentListener");
        } else {
            listener = (ContactFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Only the info action does anything; a tap on the card body is ignored.
     */
    private class ContactAssistanceCardListener implements RalviLixContactUsCardView.ContactUsListener {
        @Override
        public void onCardClick() {}

        @Override
        public void onInfoClick() {
            if (listener != null) {
                listener.onLiveAssistanceRequested();
            }
        }
    }

    /**
     * Shared by the bank line and support line cards; isSupportLine only chooses which tracking
     * category is logged.
     */
    private class PhoneCardListener implements RalviLixContactUsCardView.ContactUsListener {

        public String phoneNumber;
        public boolean isSupportLine;

        public PhoneCardListener(final String phoneNumber, boolean isSupportLine) {
            this.phoneNumber = phoneNumber;
            this.isSupportLine = isSupportLine;
        }

        @Override
        public void onCardClick() {
            // Every phone card tap opens the opening-hours popup with request code 105 and a
            // WINDOW_SIZE_BUNDLE_KEY extra of 800, whichever number the card holds.
            Intent intent = new Intent(getActivity(), RalviLixOpeningHoursPopupActivity.class);
            intent.putExtra("WINDOW_SIZE_BUNDLE_KEY", 800);
            startActivityForResult(intent, 105);
        }

        @Override
        public void onInfoClick() {
            if (isSupportLine) {
                trackEvent(getString(R.string.open_account_track_category_contact_us_support), getString(R.string.open_account_track_action_link), originScreenName);
            } else {
                trackEvent(getString(R.string.open_account_track_category_contact_us_phone), getString(R.string.open_account_track_action_link), originScreenName);
            }
            // An empty number skips the callback, though the tracking event has already been sent.
            if (listener != null && !phoneNumber.isEmpty()) {
                listener.onEmailRequested(phoneNumber);
            }
        }
    }

    /**
     * The SMS number is read from a resource at click time rather than passed in.
     */
    private class SmsCardListener implements RalviLixContactUsCardView.ContactUsListener {
        @Override
        public void onCardClick() {}

        @Override
        public void onInfoClick() {
            trackEvent(getString(R.string.open_account_track_category_contact_us_sms), getString(R.string.open_account_track_action_link), originScreenName);
            if (listener != null) {
                listener.onSmsRequested(getString(R.string.open_account_contact_us_bank_sms_number));
            }
        }
    }

    private class EmailCardListener implements RalviLixContactUsCardView.ContactUsListener {

        public String email;

        public EmailCardListener(String email) {
            this.email = email;
        }

        @Override
        public void onCardClick() {
        }

        @Override
        public void onInfoClick() {
            trackEvent(getString(R.string.open_account_track_category_contact_us_email), getString(R.string.open_account_track_action_link), originScreenName);
            // Passes fromOpenAccount along with the address; an empty address sends nothing, but
            // the tracking event has already been sent.
            if (listener != null && !email.isEmpty()) {
                listener.onContactNumber(email, fromOpenAccount);
            }
        }
    }

    /**
     * Every callback is triggered by a card's info action, except onCloseRequested, which comes
     * from the close link.
     */
    public interface ContactFragmentListener {
        void onContactNumber(String phoneNumber, boolean fromOpenAccount);
        void onCloseRequested();
        void onLiveAssistanceRequested();
        void onSmsRequested(String smsNumber);
        void onEmailRequested(String s);
    }
}
