/*
 * Runs the mail-address step of account opening: the server's home address is shown in one card,
 * and a second card either offers a new mail address or shows the chosen one. onAttach takes the
 * host listener, onCreate the activity's view model, and onDataLoaded builds both cards. Card taps
 * go through CardActionHandler to the edit popup, whose result replaces the second card and sets
 * addressType and addressData. setDataParams turns those two fields into save parameters, while
 * updateMailData sends only the approval flag and AddressResponseObserver handles the reply.
 */
package app.openaccount.address.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.OpenAccountUserMailBase;
import app.session.AnalyticsTracker;
import app.openaccount.address.suggest.AddressDetailItem;
import app.openaccount.address.data.AddressBase;
import app.openaccount.address.data.AddressMail;
import app.openaccount.address.data.MailBox;
import app.openaccount.address.data.MilitaryMail;
import app.openaccount.base.OpenAccountStepFragment;
import app.account2.OpenAccountViewModel;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.mail.CardTableView;
import com.ralvilix.ui.custom_views.popup.RalviLixPopUpMailAdressDialogActivity;
import com.ralvilix.ui.custom_views.popups.RalviLixToolTipActivity;
import com.ralvilix.ui.main.open_account_steps.mail.RalviLixEditMailAddressPopUp;

import java.util.ArrayList;

/*
Fragment which used in order to show and edit mail address

 */
public class MailAddressStepFragment extends OpenAccountStepFragment {

    /**
     * Host callback set in onAttach and cleared in onDetach; every caller checks it for null
     * first.
     */
    public MailAddressListener listener;
    /**
     * Card for the server's home address, created only in onDataLoaded when the response is not
     * null; later notes are shown on it, so those paths need onDataLoaded to have run.
     */
    public CardTableView addressCard;
    /**
     * Null until a type is loaded or chosen; setDataParams sends no mail fields while it is null.
     */
    public AddressType addressType;
    /**
     * Its concrete class follows addressType: AddressMail for addressMail, MailBox for mailBox and
     * movingMail, MilitaryMail for militaryMail. setDataParams casts by addressType, so the two
     * must change together; choosing defaultMail leaves this value as it was.
     */
    public AddressBase addressData;
    public Button submitButton;
    public OpenAccountViewModel viewModel;
    /**
     * Card view whose plus icon was tapped; disabled while the edit popup is open and re-enabled
     * when its result arrives.
     */
    public View tappedView;
    public OpenAccountUserMailBase binding;

    /**
     * Constant names are the mail type sent to the server by setDataParams and parsed back with
     * valueOf in onDataLoaded, so renaming one makes valueOf throw for values stored under the old
     * name.
     */
    public enum AddressType {
        defaultMail,
        addressMail,
        mailBox,
        militaryMail,
        movingMail,
    }

    /**
     * Returns the screen name
     */
    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_5_address);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        // Flags which fields the server should return: the home-address fields used for the first
        // card and the mail fields used to rebuild the chosen mail address.
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();

        params.setMailType(true);
        params.setAddressCityHe(true);
        params.setAddressStreetHe(true);
        params.setAddressNumber(true);
        params.setAddressEntrance(true);
        params.setAddressCityHe(true);
        params.setAddressZipCode(true);

        params.setMailCityHe(true);
        params.setMailStreetHe(true);
        params.setMailNumber(true);
        params.setMailEntrance(true);
        params.setMailFlat(true);
        params.setMailPobox(true);
        params.setMailType(true);

        return params;
    }

    @Override
    public void fetchTemplateData() {
        // Forwards to the host's help handler; nothing is fetched here.
        if (listener != null)
            listener.onHelpClicked();
    }

    /**
     * Static accessor used by AddressButtonClickListener; returns null once the fragment is
     * detached.
     */
    public static MailAddressListener getListener(MailAddressStepFragment fragment) {
        return fragment.listener;
    }

    /**
     * Inner class so it reaches the fragment's cards and fields; each card gets its own instance.
     */
    public class CardActionHandler implements CardTableView.Listener {
        @Override
        public void onCardActionClicked(int iconResId, View view) {
            //Determine the icon to know which action to perform
            switch (iconResId) {
                case R.drawable.create_account_plus_icon:
                    // Plus icon is only on the new address card; falls through to the edit screen
                    tappedView = view;
                    // Disabled before falling through so repeated taps do not open another popup;
                    // the 8288 result turns it back on.
                    tappedView.setEnabled(false);
                case R.drawable.create_account_icon_edit:
                    openEditAddressScreen();
                    break;

                case R.drawable.create_account_trash_icon:
                    // Removes the child at index 1, which holds the second card when addressCard
                    // is the container's first child; a fresh plus card is then appended in its
                    // place.
                    binding.rootContainer.removeViewAt(1);
                    String titleNoneAddress = getString(R.string.mail_address_note_title);
                    String message = getString(R.string.mail_address_note_text);

                    addressCard.showNote(titleNoneAddress, message);
                    addNewAddressCard();
                    // With defaultMail, setDataParams matches no case and sends empty strings for
                    // every field along with the type defaultMail.
                    addressType = AddressType.defaultMail;
                    break;
            }
        }

        @Override
        public void submitAddress(boolean hasSecondAddress) {
            // The card's submit goes straight to the server as the approval flag.
            updateMailData(hasSecondAddress);
        }

        @Override
        public void onOpenAddressPopup() {
            openAddressPopup();
        }

        @Override
        public void onQuestionInfoClicked(View view) {
            showToolTip(view, getString(R.string.mail_address_question), getString(R.string.mail_address_note_text));
        }
    }

    public final void addNewAddressCard() {
        CardTableView addAddressCard = new CardTableView(getContext());

        // Set the add address card title and listener
        addAddressCard.setTitle(getString(R.string.mail_new_address_title));
        // Uses the same handler type, so its plus icon routes to the edit popup.
        addAddressCard.setListener(new CardActionHandler());

        // Add plus icon for a new address
        addAddressCard.addIcon(R.drawable.create_account_plus_icon);
        binding.rootContainer.addView(addAddressCard);

    }

    /**
     * Builds a card with edit and trash icons but does not add it; callers append it after
     * removing the old second card.
     */
    public final CardTableView createEditableAddressCard() {
        CardTableView newEditableCard = new CardTableView(getContext());

        // Set the add address card title and listener
        newEditableCard.setTitle(getString(R.string.mail_address_title));
        newEditableCard.setListener(new CardActionHandler());

        // Add Icon for edit address card
        newEditableCard.addIcon(R.drawable.create_account_icon_edit);
        // Add trash for edit address card
        newEditableCard.addIcon(R.drawable.create_account_trash_icon);

        return newEditableCard;
    }

    public void openAddressPopup(){
        Intent popupIntent = new Intent(getActivity(), RalviLixPopUpMailAdressDialogActivity.class);
        // Only a cancelled result is handled, in onActivityResult, where it sends a false approval
        // flag; other results change nothing.
        startActivityForResult(popupIntent, 1111);
    }

    public final void useDefaultAddress() {
        addressType = AddressType.defaultMail;

        // Appends the plus card; addressData is left as it was.
        addNewAddressCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for 1111 and 8288 are handled; any other request code, such as the tooltip's
        // 105, is ignored.
        switch (requestCode) {
            case 1111:
                if (resultCode == Activity.RESULT_CANCELED) {
                    updateMailData(false);
                }
                break;
            case 8288:
                // Re-enabled whatever the result, including a cancelled popup with no data.
                if (this.tappedView !=null) {
                    this.tappedView.setEnabled(true);
                }
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("mail_bundle");
                    // Without a mail_bundle the current cards stay as they are.
                    if (bundle != null) {
                        // The old second card is removed before the type is read, so a bundle
                        // lacking ADDRESS_TYPE_KEY still swaps in an editable card with no rows
                        // and keeps the old addressType and addressData.
                        binding.rootContainer.removeViewAt(1);
                        CardTableView newEditableCard;
                        AddressBase addressData = null;
                        // These locals shadow the fields of the same name; the fields are written
                        // explicitly through this.
                        AddressType addressType = (AddressType) bundle.getSerializable("ADDRESS_TYPE_KEY");
                        newEditableCard = createEditableAddressCard();
                        if (addressType != null) {
                            this.addressType = addressType;
                            ArrayList<AddressDetailItem> items = null;
                            // There is no defaultMail case, so that type leaves the new card empty
                            // and keeps the previous addressData.
                            switch (addressType) {
                                case addressMail:
                                    addressData = bundle.getParcelable("MAIL_ADDRESS_DATA_KEY");
                                    items = buildMailBoxItems((AddressMail) addressData);
                                    newEditableCard.setAddressViewContentItems(items);
                                    this.addressData = addressData;
                                    break;
                                case mailBox:
                                    addressData = bundle.getParcelable("MAIL_BOX_DATA_KEY");
                                    items = buildMailBoxDataItems((MailBox) addressData);
                                    newEditableCard.setAddressViewContentItems(items);
                                    this.addressData = addressData;
                                    break;
                                case militaryMail:
                                    addressData = bundle.getParcelable("MILITARY_MAIL_DATA_KEY");
                                    items = buildMilitaryItems((MilitaryMail) addressData);
                                    newEditableCard.setAddressViewContentItems(items);
                                    this.addressData = addressData;
                                    break;
                                case movingMail:
                                    addressData = bundle.getParcelable("MOVING_MAIL_DATA_KEY");
                                    items = buildMovingMailItems((MailBox) addressData);
                                    newEditableCard.setAddressViewContentItems(items);
                                    this.addressData = addressData;
                                    break;

                            }

                            //If default address don't show note
                            if (this.addressType != null && !this.addressType.equals(AddressType.defaultMail)) {

                                // The note keeps its title but gets an empty message once a
                                // separate mail address is set.
                                String titleEdited = getString(R.string.mail_address_note_title);
                                addressCard.showNote(titleEdited, "");
                            }

                        }
                        // Appended after addressCard so it lands back at index 1, the slot the
                        // trash and replace paths remove.
                        binding.rootContainer.addView(newEditableCard);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The container is passed only for layout parameters; the fragment framework attaches the
        // returned root.
        binding = OpenAccountUserMailBase.inflate(inflater, container, false);
        View view = binding.getRoot();
        submitButton = binding.sendButton;

        // Set submit button behavior
        submitButton.setOnClickListener(new AddressButtonClickListener(this));



        return view;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData data) {
        // Card with the address data from the server
        if (data != null) {
            addressCard = new CardTableView(getContext());
            addressCard.setListener(new CardActionHandler());
            //Set the default data fetch from server
            AddressMail defualtData = new AddressMail(data.getAddressCityHe(),
                    data.getAddressStreetHe(),
                    data.getAddressNumber(),
                    data.getAddressZipCode(),
                    data.getAddressFlat(),
                    data.getAddressEntrance());

            addressCard.setAddressViewContentItems(buildMailBoxItems(defualtData));

            final FrameLayout.LayoutParams addressCardLayoutParams
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Bottom margin separating this card from the second card appended after it.
            addressCardLayoutParams.bottomMargin = ViewUtils.dpToPx(12, getContext());

            addressCard.setLayoutParams(addressCardLayoutParams);

            binding.rootContainer.addView(addressCard);
        }
        // If the user chose an address
        if (data != null && data.getMailType()!=null) {
            // A stored mail type shows the mail section and rebuilds the earlier choice.
            binding.mailContainer.setVisibility(View.VISIBLE);
            // valueOf matches names exactly and throws IllegalArgumentException otherwise:
            // "mailBox" works, "MailBox" or "mail_box" do not.
            AddressType choosenAddressType = AddressType.valueOf(data.getMailType());

            //User used default address
            if (choosenAddressType.equals(AddressType.defaultMail)) {

                String title = this.getString(R.string.mail_address_note_title);
                String message = this.getString(R.string.mail_address_note_text);

                addressCard.showNote(title, message);

                // Default choice: full note on the address card and a plus card offering a new
                // address.
                useDefaultAddress();
            } else {
                // Any other type rebuilds addressData from the response and shows it in an
                // editable card; defaultMail cannot reach the switch below.
                addressType = choosenAddressType;

                String title = this.getString(R.string.mail_address_note_title);
                addressCard.showNote(title, "");

                CardTableView newEditableCard;
                newEditableCard = createEditableAddressCard();

                ArrayList<AddressDetailItem> items = null;

                switch (addressType) {
                    //Set items to show in card
                    //Set the relevant mail data object to show in popup
                    case mailBox:
                        addressData = new MailBox(data);
                        items = buildMailBoxDataItems((MailBox) addressData);
                        newEditableCard.setAddressViewContentItems(items);
                        break;
                    case movingMail:
                        addressData = new MailBox(data);
                        items = buildMovingMailItems((MailBox) addressData);
                        newEditableCard.setAddressViewContentItems(items);
                        break;
                    case addressMail:
                        addressData = new AddressMail(data);
                        items = buildMailBoxItems((AddressMail) addressData);
                        newEditableCard.setAddressViewContentItems(items);
                        break;
                    case militaryMail:
                        addressData = new MilitaryMail(data);
                        items = buildMilitaryItems((MilitaryMail) addressData);
                        newEditableCard.setAddressViewContentItems(items);
                        break;
                }
                binding.rootContainer.addView(newEditableCard);
            }
        } else {
            // No mail type yet: the mail section is hidden and the card shows its question
            // instead.
            binding.mailContainer.setVisibility(View.GONE);
            addressCard.showQuestion();
        }
    }

    public final void openEditAddressScreen() {
        // The event label picks a tab title by addressType and falls back to an empty string when
        // it is null.
        AnalyticsTracker.getInstance().sendEvent(
                this.getString(R.string.open_account_track_category_mail),
                this.getString(R.string.open_account_track_action_button),
                this.getString(R.string.open_account_track_name_update_address,
                        addressType == AddressType.addressMail ? this.getString(R.string.military_mail_tab_title) :
                                addressType == AddressType.mailBox ? this.getString(R.string.mail_address_tab_title)
                                        : addressType == AddressType.movingMail ? this.getString(R.string.moving_mail_tab_title)
                                        : addressType == AddressType.militaryMail ? this.getString(R.string.home_address_tab_title)
                                        : addressType == AddressType.defaultMail ? this.getString(R.string.defualt_mail_type_title) : ""),
                0.0F);
            Intent popupIntent = new Intent(getContext(), RalviLixEditMailAddressPopUp.class);
            // Sends the city list from the shared view model along with the current type and data;
            // the result returns through onActivityResult as request 8288.
            popupIntent.putExtra("CITIES_LIST_EXTRA", this.viewModel.getCities());
            popupIntent.putExtra("MAIL_TYPE", this.addressType);
            popupIntent.putExtra("MAIL_BASE_DATA", this.addressData);
            this.startActivityForResult(popupIntent, 8288, null);
    }

    /**
     * Six rows in fixed order with "-" for null fields. The home-number row shows field city, the
     * entrance row getRegion() and the apartment row country, the same fields setDataParams sends
     * as number, entrance and flat.
     */
    public final ArrayList<AddressDetailItem> buildMailBoxItems(AddressMail mailBoxData) {
        ArrayList<AddressDetailItem> newItems = new ArrayList<>();
        AddressDetailItem city = new AddressDetailItem(getString(R.string.city_title),
                mailBoxData.firstLine != null ? mailBoxData.firstLine : "-");
        AddressDetailItem streetName = new AddressDetailItem(getString(R.string.street_title),
                mailBoxData.street == null ? "-" :  mailBoxData.street );
        AddressDetailItem homeNumber = new AddressDetailItem(this.getString(R.string.home_number_title),
                mailBoxData.city == null ? "-" : mailBoxData.city );
        AddressDetailItem entryNumber = new AddressDetailItem(getString(R.string.entry_number_title),
                mailBoxData.getRegion() != null ? mailBoxData.getRegion() : "-");
        AddressDetailItem apartmentNumber = new AddressDetailItem(getString(R.string.apartments_number_title),
                mailBoxData.country == null ? "-" : mailBoxData.country);
        AddressDetailItem zipCode = new AddressDetailItem(getString(R.string.zip_code_number_title),
                mailBoxData.postalCode == null ? "-" : mailBoxData.postalCode);
        newItems.add(city);
        newItems.add(streetName);
        newItems.add(homeNumber);
        newItems.add(entryNumber);
        newItems.add(apartmentNumber);
        newItems.add(zipCode);

        return newItems;
    }

    /**
     * Three rows for a mailbox: recipient under the city label, then box and zip code, each "-"
     * when null.
     */
    public final ArrayList<AddressDetailItem> buildMailBoxDataItems(MailBox mailBoxData) {
        ArrayList<AddressDetailItem> newItems = new ArrayList<>();
        AddressDetailItem recipient =
                new AddressDetailItem(getString(R.string.city_title), mailBoxData.recipient != null ? mailBoxData.recipient : "-");
        AddressDetailItem poBox =
                new AddressDetailItem(getString(R.string.mail_box_title), mailBoxData.poBox == null ? "-" : mailBoxData.poBox);
        AddressDetailItem zipCode =
                new AddressDetailItem(getString(R.string.zip_code_number_title), mailBoxData.zipCode == null ? "-" : mailBoxData.zipCode);


        newItems.add(recipient);
        newItems.add(poBox);
        newItems.add(zipCode);

        return newItems;
    }

    /**
     * Same fields as buildMailBoxDataItems; only the second row's label differs, marking the box
     * as moving mail.
     */
    public final ArrayList<AddressDetailItem> buildMovingMailItems(MailBox mailBoxData) {
        ArrayList<AddressDetailItem> newItems = new ArrayList<>();
        AddressDetailItem city = new AddressDetailItem(getString(R.string.city_title), mailBoxData.recipient != null ? mailBoxData.recipient : "-");
        AddressDetailItem movingMailNumberPostLine = new AddressDetailItem(getString(R.string.moving_mail_title), mailBoxData.poBox == null ? "-" : mailBoxData.poBox);
        AddressDetailItem zipCode = new AddressDetailItem(getString(R.string.zip_code_number_title), mailBoxData.zipCode == null ? "-" :mailBoxData.zipCode);
        newItems.add(city);
        newItems.add(movingMailNumberPostLine);
        newItems.add(zipCode);

        return newItems;
    }

    /**
     * One row with the mail number, or "-" when null.
     */
    public final ArrayList<AddressDetailItem> buildMilitaryItems(MilitaryMail militaryMail) {
        ArrayList<AddressDetailItem> newItems = new ArrayList<>();
        AddressDetailItem mailNumber = new AddressDetailItem(getString(R.string.military_mail_title), militaryMail.mailNumber != null ? militaryMail.mailNumber  : "-");
        newItems.add(mailNumber);
        return newItems;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();

        //Nothing is set when no address type was chosen
        if (addressType != null) {

            // Fields no case assigns stay empty strings; a case that copies a null field sends
            // null instead. For militaryMail with mailNumber "123", pobox becomes "123", the type
            // is militaryMail, and the other six fields are empty.
            String mailFirstLine = "";
            String mailStreetName = "";
            String mailHomeNumber = "";
            String mailApartmentNumber = "";
            String mailEntranceNumber = "";
            String poBox = "";
            String mailZipCode = "";


            // With no addressData the type is still sent, with every mail field empty.
            if (addressData != null) {
                switch (addressType) {

                    case addressMail:
                        mailFirstLine = ((AddressMail) addressData).firstLine;
                        mailStreetName = ((AddressMail) addressData).street;
                        mailHomeNumber = ((AddressMail) addressData).city;
                        mailApartmentNumber = ((AddressMail) addressData).country;
                        mailEntranceNumber =  ((AddressMail) addressData).getRegion();
                        mailZipCode = ((AddressMail) addressData).postalCode;
                        break;
                    case militaryMail:
                        poBox = ((MilitaryMail) addressData).mailNumber;
                        break;
                    case mailBox:
                        mailFirstLine = ((MailBox) addressData).recipient;
                        poBox = ((MailBox) addressData).poBox;
                        mailZipCode = ((MailBox) addressData).zipCode;
                        break;
                    case movingMail:
                        mailFirstLine = ((MailBox) addressData).recipient;
                        poBox = ((MailBox) addressData).poBox;
                        mailZipCode = ((MailBox) addressData).zipCode;
                        break;
                }
            }

            params.setMailCityHe(mailFirstLine);
            params.setMailStreetHe(mailStreetName);
            params.setMailNumber(mailHomeNumber);
            params.setMailFlat(mailApartmentNumber);
            params.setMailEntrance(mailEntranceNumber);
            params.setMailPobox(poBox);
            params.setMailZipCode(mailZipCode);
            // toString gives the constant name, the form onDataLoaded parses back with valueOf.
            params.setMailType(this.addressType.toString());
        }
        return params;
    }

    /**
     * Handles the reply to updateMailData's save: it calls onRetryClicked on an attached host
     * first, then either resets to the default address or passes the reply to the host.
     */
    private class AddressResponseObserver implements Observer<BaseOpenAccountResponseData> {

        @Override
        public void onChanged(BaseOpenAccountResponseData data) {
            if (listener != null) {
                listener.onRetryClicked();
            }
            // Success means a reply with no error; a null reply counts as failure and is passed to
            // the host as null.
            if (data != null && data.getError() == null) {
                // View changes run on the main thread: full note on the address card, a plus card,
                // and the mail section made visible.
                getActivity().runOnUiThread(() -> {
                    String title = getString(R.string.mail_address_note_title);
                    String message = getString(R.string.mail_address_note_text);
                    addressCard.showNote(title, message);
                    useDefaultAddress();
                    binding.mailContainer.setVisibility(View.VISIBLE);
                });
            } else {
                if (listener != null) {
                    listener.onAddressResponse(data);
                }
            }
        }
    }

    // Listener the host context has to implement
    public interface MailAddressListener extends StepListener {
        /**
         * Receives a failed or null save reply; the host must implement this interface or onAttach
         * throws.
         */
        void onAddressResponse(BaseOpenAccountResponseData data);
    }

    // Show tool tip
    public void showToolTip(View rightButton, String title, String text) {
        // The anchor's window position, size and top padding and the content area's height go to
        // the tooltip activity as extras.
        int[] locations = new int[2];
        rightButton.getLocationInWindow(locations);
        View decorView = getActivity().getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        Intent intent = new Intent(getActivity(), RalviLixToolTipActivity.class);
        intent.putExtra("MASSAGE_BOLD_TEXT", title);
        intent.putExtra("massageText", text);
        intent.putExtra("xPosition", locations[0]);
        intent.putExtra("yPosition", locations[1]);
        intent.putExtra("topHeight", contentView.getHeight());
        intent.putExtra("buttonHeight", rightButton.getHeight());
        intent.putExtra("buttonWidth", rightButton.getWidth());
        intent.putExtra("buttonPadding", rightButton.getPaddingTop());
        // Request 105 has no case in onActivityResult, so the tooltip's result is ignored.
        startActivityForResult(intent, 105);
        // Called right after starting the activity so its entrance uses the fade-in animation.
        getActivity().overridePendingTransition(R.anim.fadein, 0);
    }

    // Sends the mail approval flag to the server
    public final void updateMailData(boolean isApproved) {
        // The host is told first; the save then carries only the approval flag, not the address
        // fields from setDataParams.
        if (listener != null) {
            listener.onExitClicked();
        }

        AddressResponseObserver observer = new AddressResponseObserver();

        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        params.setMailApproved(isApproved);
        // Each call starts a new request and observer; observing with the activity stops delivery
        // once the activity is destroyed.
        LiveData<BaseOpenAccountResponseData> saveRequest = viewModel.saveAccountData(params);
        saveRequest.observe(getActivity(), observer);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts must implement MailAddressListener; attaching to any other context fails
        // immediately.
        if (context instanceof MailAddressListener) {
            listener = (MailAddressListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement RalviLixUserMailAddressFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's view model, which loaded the cities before this step opened.
        this.viewModel = ViewModelProviders.of(getActivity()).get(OpenAccountViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so replies or clicks that arrive after detach skip the host callbacks.
        listener = null;
    }

}
