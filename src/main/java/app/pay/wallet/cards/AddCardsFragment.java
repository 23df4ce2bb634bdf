/*
 * Lists the user's credit cards that are not yet in the wallet and takes a chosen card through
 * approval toward adding it. A caller builds the fragment with newInstance, which stores the
 * wallet and card list. onCreateView drops cards already in the wallet and hands the rest to
 * CardsAdapter, which writes the user's pick back into selectedCard. Tapping the main layout opens
 * a second-authentication screen with request code 1, and a successful result starts
 * TermsUrlLoader to show the terms alert. The quit dialog's buttons close that dialog, and the
 * upper button also closes the terms alert; the static quitDialogShowing flag stops quit dialogs
 * from stacking.
 */
package app.pay.wallet.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.controllers.CreditCardViewModel;
import app.creditcard.transactions.CardImageViewModel;
import app.databinding2.ErrorViewBaseBinding;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.session.AnalyticsTracker;
import app.ui.alert.ButtonsDialog;
import app.ui.alert.CreditCardsAlertFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.data.credit_cards.CreditCardImageContentsData;
import com.evnenix.data.credit_cards.CreditCardsData;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.card.Card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AddCardsFragment extends androidx.fragment.app.Fragment implements CardsAdapter.CardSelectionListener {

    /**
     * Set only by newInstance; outside service-level mode onCreateView calls wallet.cards(true),
     * so it must be non-null before the view is created.
     */
    public Wallet wallet;
    public ErrorViewBaseBinding binding;
    public FibiDataRepository dataRepository;
    public FibiPayMainActivity mainActivity;
    public RecyclerView cardsList;
    public CardsAdapter adapter;
    /**
     * Holds the caller's list until onCreateView replaces it with the filtered list of cards that
     * can still be added.
     */
    public List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards;
    public CardImageViewModel viewModel;
    /**
     * Written by CardsAdapter on bind and tap, where null means no card is chosen; the click
     * listener, buildCardLabel and onActivityResult all read it.
     */
    public FibiPayCreditCardsData.MessageBean.WalletCardsBean selectedCard;
    /**
     * Static, so every instance shares it: set once the quit dialog is shown, and cleared by
     * SupportDialogListener.removeFragment and by TermsUrlLoader.run.
     */
    public static boolean quitDialogShowing;
    /**
     * Public and never set by newInstance, so it stays false unless assigned before onCreateView
     * runs.
     */
    public boolean serviceLevelMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be the main activity class cast here, or this throws ClassCastException.
        mainActivity = (FibiPayMainActivity) getContext();
        mainActivity.fibiHeader.setVisibility(View.VISIBLE);
        mainActivity.fibiHeader.getLeftImage().setVisibility(View.VISIBLE);
        // backFromHeader is set before onBackPressed, so the activity can tell that this back
        // press came from the header arrow.
        mainActivity.fibiHeader.getLeftImage().setOnClickListener(v -> {
            mainActivity.backFromHeader = true;
            mainActivity.onBackPressed();
        });
        dataRepository = ((FibiApplication) mainActivity.getApplication()).getDataRepository();
        if (mainActivity != null)
            ((FibiApplication) mainActivity.getApplication()).getAuthManager();
        CreditCardViewModel creditCardViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(CreditCardViewModel.class);
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(CardImageViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ErrorViewBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fibipay_add_cards_fragment, container, false);
        AnalyticsTracker.getInstance().sendPageView(ViewUtils.appendStringResource(this, R.string.fibi_pay_add_cards_english_name, ViewUtils.newStringBuilder("")), getString(R.string.fibi_pay_add_cards_hebrew_name));
        // In service-level mode the add button is hidden and no filtering runs, so the adapter
        // gets the caller's list unchanged.
        if (serviceLevelMode == true) {
            binding.listener.mainLayout.setVisibility(View.GONE);
        } else {
            Map<String, Card> walletCards = wallet.cards(true);
            // Cards are removed from a copy so the loop below can go on indexing the unchanged
            // cards list.
            List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> checkedCards = new ArrayList<>(cards);
            // Drop cards that are already in the wallet
            if (walletCards != null) {
                Collection<Card> values = walletCards.values();
                List<Card> listedItems = new ArrayList<>(values);
                for (int i = 0; i < cards.size(); i++) {
                    FibiPayCreditCardsData.MessageBean.WalletCardsBean cardsBean = cards.get(i);
                    for (int j = 0; j < listedItems.size(); j++) {
                        // Matching uses only the last four digits: with cards 1234 and 5678 and
                        // one wallet card ending in 5678, only 1234 is left; a second match on the
                        // same card makes remove return false and changes nothing.
                        if (cardsBean.getLast4().equals(listedItems.get(j).getLastDigits())) {
                            checkedCards.remove(cardsBean);
                        }
                    }
                }
            }
            // From here on, cards and the adapter built from it hold only the cards that can still
            // be added.
            cards = checkedCards;
            // With nothing left to add, the retry button becomes an order-card button that sets
            // the activity's orderingCreditCard flag before starting the order action.
            if (cards.size() == 0) {
                binding.listener.mainLayout.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.retryButton.setText(R.string.fibi_pay_order_credit_card);
                binding.retryButton.setOnClickListener(v -> {
                    String destination = this.getString(R.string.fibi_order_credit_cards_single_account);
                    AnalyticsTracker.getInstance().sendEvent("דף נחיתה ארנק", "Button", destination, 0f);
                    mainActivity.orderingCreditCard = true;
                    Intent intent = new Intent(NativeAction.ACTION_ORDER_CREDIT_CARD.toString());
                    startActivity(intent, null);
                });
            } else {
                // When cards remain, the main layout becomes the add button and the title is
                // hidden.
                binding.listener.mainLayout.setOnClickListener(new AddCardClickListener());
                binding.title.setVisibility(View.GONE);
            }
        }
        cardsList = binding.list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        cardsList.setLayoutManager(layoutManager);
        // The constructor copies cards into the adapter's own list, so later changes to this field
        // do not reach the list shown.
        adapter = new CardsAdapter(cards, viewModel, this, this, serviceLevelMode,this);
        // Every new image-contents value rebinds all rows through CardImagesObserver.
        viewModel.getCardImageContents().observe(this, new CardImagesObserver());
        cardsList.setAdapter(adapter);
        mainActivity.showLoading(false);
        return binding.getRoot();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one AddCardClickListener uses, so only the authentication screen's
        // result is handled here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mainActivity.showLoading(true);
                // selectedCard must be non-null here, and a company code that is not numeric makes
                // parseInt throw NumberFormatException.
                int company = Integer.parseInt(selectedCard.getCompanyKod());
                if (company != CreditCardsData.CreditCompany.ISRACARD_A.getValue() &&
                    company != CreditCardsData.CreditCompany.ISRACARD_B.getValue() &&
                    company != CreditCardsData.CreditCompany.AMERICAN_EXPRESS.getValue() &&
                    company != CreditCardsData.CreditCompany.VISA_A.getValue() &&
                    company != CreditCardsData.CreditCompany.VISA_B.getValue() &&
                    company != CreditCardsData.CreditCompany.DINERS.getValue()) {
                    CreditCardsData.CreditCompany.MAX.getValue();
                }
                // The terms alert is built and shown from a separate thread, TermsUrlLoader, which
                // receives this result code and intent.
                TermsUrlLoader termsLoadingThread = new TermsUrlLoader(this, resultCode, data);
                termsLoadingThread.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores both arguments directly on the new fragment; serviceLevelMode is left at its default.
     */
    public static AddCardsFragment newInstance(Wallet wallet, List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards) {
        AddCardsFragment fragment = new AddCardsFragment();
        fragment.cards = cards;
        fragment.wallet = wallet;
        return fragment;
    }


    /**
     * Static so other classes can finish the flow: it always hides the loading indicator, and it
     * adds selectedCard to the wallet only on RESULT_OK.
     */
    public static void handleActivityResult(AddCardsFragment fragment, int resultCode, Intent data) {
        fragment.mainActivity.showLoading(false);
        if (resultCode == Activity.RESULT_OK) {
            fragment.mainActivity.addCardToWallet(fragment.selectedCard, fragment.wallet);
        }
    }

    /**
     * Ignores the emitted value and only reattaches the adapter and rebinds every row, so card
     * rows can pick up images that are now available.
     */
    private class CardImagesObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            CreditCardImageContentsData data = (CreditCardImageContentsData) o;
            AddCardsFragment.getCardsList(AddCardsFragment.this).setAdapter(AddCardsFragment.getAdapter(AddCardsFragment.this));
            AddCardsFragment.getAdapter(AddCardsFragment.this).notifyDataSetChanged();
        }

    }

    /**
     * Static accessors that give the inner classes and TermsUrlLoader the fragment's fields.
     */
    public static CardsAdapter getAdapter(AddCardsFragment fragment) {
        return fragment.adapter;
    }


    public static RecyclerView getCardsList(AddCardsFragment fragment) {
        return fragment.cardsList;
    }

    public static FibiPayMainActivity getMainActivity(AddCardsFragment fragment) {
        return fragment.mainActivity;
    }

    public static ErrorViewBaseBinding getBinding(AddCardsFragment fragment) {
        return fragment.binding;
    }

    /**
     * Delegates to buildCardLabel, so selectedCard must be set before calling.
     */
    public static String getCardLabel(AddCardsFragment fragment, String suffix) {
        return fragment.buildCardLabel(suffix);
    }


    private class AddCardClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Without a chosen card, the error view shows a no-card-chosen message and no
            // authentication starts.
            if (selectedCard != null) {
                String selectedCardString = AddCardsFragment.this.getString(R.string.fibi_pay_add_to_wallet, AddCardsFragment.getCardLabel(AddCardsFragment.this, null));
                AnalyticsTracker.getInstance().sendEvent("רשימת כרטיסים", "Button", selectedCardString, Float.valueOf(0.0f));
                Intent approveTransaction = new Intent(AddCardsFragment.getMainActivity(AddCardsFragment.this), TransmitSecondAuthenticationActivity.class);
                approveTransaction.putExtra("JORNEY_ID", "walletProvisioningFibipay");
                // Request code 1 routes the result to the check in onActivityResult.
                startActivityForResult(approveTransaction, 1, null);
            } else {
                AddCardsFragment.getBinding(AddCardsFragment.this).errorView.showError(AddCardsFragment.getMainActivity(AddCardsFragment.this).getString(R.string.fibi_pay_error_no_cards_chosen));
            }

        }
    }

    /**
     * Builds "name, last4" plus a suffix; a null suffix becomes ")", so card "Gold" ending 1234
     * gives "Gold, 1234)". A non-null suffix goes through ViewUtils.concatThreeStrings with empty
     * outer parts.
     */
    public final String buildCardLabel(String suffix) {
        if (suffix == null) {
            suffix = ")";
        } else {
            suffix = ViewUtils.concatThreeStrings("", suffix, "");
        }
        String label = ViewUtils.newStringBuilder("").append(selectedCard.getCardName()).append(", ").append(selectedCard.getLast4()).append(suffix).toString();
        return label;
    }


    /**
     * Callback given to the terms alert; it keeps the authentication result code and intent that
     * TermsUrlLoader passes in.
     */
    public class ShowQuitDialogListener implements CreditCardsAlertFragment.CardAlertCallback {
        public final int resultCode;
        public final Intent data;
        public final AddCardsFragment fragment = AddCardsFragment.this;

        public void showQuitDialog() {
            // An open quit dialog makes any further call a no-op until the flag is cleared.
            if (quitDialogShowing) {
                return;
            }
            ButtonsDialog buttonsDialog = ButtonsDialog.newInstance(R.drawable.fibipay_support_icon, false, false, true, R.string.fibi_pay_should_quit_title, 0, R.string.fibi_pay_should_quit_button_yes, R.string.back);
            buttonsDialog.listener = AddCardsFragment.this.new SupportDialogListener();
            buttonsDialog.showCloseButton = false;
            FragmentTransaction fragmentTransaction = getMainActivity(AddCardsFragment.this).getSupportFragmentManager().beginTransaction();
            // The canonical class name is the tag that SupportDialogListener later uses to find
            // and remove this dialog.
            fragmentTransaction.add(R.id.activityMainLayout, buttonsDialog, ButtonsDialog.class.getCanonicalName());
            ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
            // The flag is raised only after the transaction is committed.
            quitDialogShowing = true;
        }

        public ShowQuitDialogListener(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /**
     * Each of the three dialog buttons removes the quit dialog through removeFragment.
     */
    private class SupportDialogListener implements ButtonsDialog.ButtonsDialogListener {


        private SupportDialogListener() {
        }


        /**
         * Clears quitDialogShowing even when fragment is null, so a dialog that cannot be found no
         * longer blocks a new one; removal goes through this fragment's parent manager.
         */
        public final void removeFragment(androidx.fragment.app.Fragment fragment) {
            quitDialogShowing = false;

            if (fragment != null) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }

        }


        @Override
        public void onExitClicked() {
            androidx.fragment.app.Fragment dialog = getMainActivity(AddCardsFragment.this).getSupportFragmentManager().findFragmentByTag(ButtonsDialog.class.getCanonicalName());
            removeFragment(dialog);
        }

        @Override
        public void onLowerClicked() {
            androidx.fragment.app.Fragment dialog = getMainActivity(AddCardsFragment.this).getSupportFragmentManager().findFragmentByTag(ButtonsDialog.class.getCanonicalName());
            removeFragment(dialog);
        }

        @Override
        public void onUpperClicked() {
            androidx.fragment.app.Fragment dialog = getMainActivity(AddCardsFragment.this).getSupportFragmentManager().findFragmentByTag(ButtonsDialog.class.getCanonicalName());
            removeFragment(dialog);

            // The upper button also closes the terms alert, which is found by its canonical class
            // name tag.
            androidx.fragment.app.Fragment fragment = getMainActivity(AddCardsFragment.this).getSupportFragmentManager().findFragmentByTag(CreditCardsAlertFragment.class.getCanonicalName());
            removeFragment(fragment);
        }
    }
}
