package com.evnenix.ui.fibi_pay;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.creditcard.controllers.CreditCardViewModel;
import app.databinding.BaseFibiActivity;
import app.network.JsonRequestBody;
import app.network.result.NetworkResult;
import app.pay.wallet.cards.AddCardsFragment;
import app.pay.wallet.cards.CardsFragment;
import app.pay.wallet.otp.OtpFragment;
import app.ui.alert.ButtonsDialog;
import app.ui.alert.CreditCardsAlertFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CreditCardPayData;
import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.network.requests.FibiCreditCardPayRequest;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import fibi.pay.faq.FaqFragment;

import fr.welvivik.sdk.AsyncRequestCode;
import fr.welvivik.sdk.EligibilityDenialReason;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.WalletManager;
import fr.welvivik.sdk.WalletManagerCallback;
import fr.welvivik.sdk.WalletProvisioning;
import fr.welvivik.sdk.WalletProvisioningCallback;
import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;
import fr.welvivik.sdk.authentication.LocalAuthenticationErrorReason;
import fr.welvivik.sdk.card.CreateCardRequestBuilder;
import fr.welvivik.sdk.card.CreateCardRequestPanSource;
import fr.welvivik.sdk.card.emvapplication.EmvApplication;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's main screen: connects the wallet (setting it up on the device first when there
 * is none), lists the customer's cards that can be added, adds the chosen one through the bank
 * and the wallet, and takes the activation code of a card the wallet asks to activate.
 */
public class FibiPayMainActivity extends BaseFibiActivity {

    /**
     * Cleared while an activation request is handled, so that the cards-updated event that
     * follows does not relaunch this screen.
     */
    public static boolean reloadOnCardsUpdated = true;
    /**
     * Set by the notification service before it starts this screen for an activation request.
     */
    public static String activationEmvApplicationId;
    /**
     * Set once a card was added; the manage-cards screen clears it when a card is removed.
     */
    public static boolean walletCardsUpdated;

    public static final String EXTRA_ADD_CARDS_PROCESS = "AddCardsProcess";
    public static final String ACTION_ADD_CARDS = "add";

    public ContentLoadingProgressBar progressBar;
    public boolean backFromHeader;
    public boolean orderingCreditCard;
    public boolean addingCards;
    public boolean cardsVisible;
    public boolean walletVisible;

    public WalletManager walletManager;
    public WalletProvisioning walletProvisioning;
    public Wallet wallet;
    public List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cardsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        fibiHeader.setTitleIcon(R.drawable.fibipay_logo_white);
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.progressBar);
        addingCards = getIntent().getBooleanExtra(EXTRA_ADD_CARDS_PROCESS, false);
        // The questions and answers (from the manage-cards screen) need no wallet
        if (getIntent().getBooleanExtra("QuestionAnswersProcess", false)) {
            showScreen(new FaqFragment(), FaqFragment.class.getName());
            return;
        }
        showLoading(true);

        CreditCardViewModel viewModel = ViewModelProviders.of(this).get(CreditCardViewModel.class);
        viewModel.getCreditCardsData().observe(this, new CardsDataObserver());
    }

    @Override
    public void onBackPressed() {
        // The header's back arrow closes the add-cards list together with the screen
        if (backFromHeader && addingCards) {
            backFromHeader = false;
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (walletManager != null) {
            walletManager.clean();
        }
        if (walletProvisioning != null) {
            walletProvisioning.clean();
        }
        super.onDestroy();
    }

    public final void showLoading(boolean loading) {
        setProgressVisible(loading);
    }

    public final void setProgressVisible(boolean visible) {
        if (progressBar == null) {
            return;
        }
        if (visible) {
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }

    public final void showError(String message) {
        runOnUiThread(new ErrorRunnable(message));
    }

    /**
     * Shows the terms the customer must accept before a card is added. Called from a worker
     * thread.
     */
    public final void showAlertDialog(CreditCardsAlertFragment alertFragment) {
        runOnUiThread(new ShowFragmentRunnable(alertFragment, CreditCardsAlertFragment.class.getCanonicalName(), true));
    }

    /**
     * The cards list was closed: the wallet's cards are shown again from the start.
     */
    public final void onCardsScreenClosed() {
        addingCards = false;
        cardsVisible = false;
        walletVisible = false;
        connectWallet();
    }

    /**
     * Asks the bank for the card's payment instrument, then adds the card to the wallet with it.
     */
    public final void addCardToWallet(FibiPayCreditCardsData.MessageBean.WalletCardsBean card, Wallet wallet) {
        showLoading(true);
        this.wallet = wallet;
        ArrayList<AddCardItem> cards = new ArrayList<>();
        cards.add(new AddCardItem(card.getCompanyKod(), card.getLast4(), card.getFirst6(), card.getCardName(),
                card.getCardType(), card.getClubCode(), card.getTrToken(), null));
        FibiCreditCardPayRequest request = new FibiCreditCardPayRequest(new AddCardsCallback());
        FibiCreditCardPayRequest.FibiCreditCardPayParams params = request.new FibiCreditCardPayParams("android", ACTION_ADD_CARDS, cards);
        // The call takes the params as one JSON object, so they are the request's whole body
        ((JsonRequestBody) request.getParams()).body = new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
        ((FibiApplication) getApplication()).getRequestManager().enqueue(request);
    }

    public final void connectWallet() {
        showLoading(true);
        try {
            walletManager = new WalletManager(this, new MainWalletCallback(), null);
            walletManager.connect();
        } catch (WalletValidationException e) {
            showError(e.getMessage());
        }
    }

    public final void launchWalletProvisioning() {
        try {
            walletProvisioning = new WalletProvisioning(this, new ProvisioningCallback(), null);
            walletProvisioning.launch(null, null, "none", null);
        } catch (WalletValidationException e) {
            showError(e.getMessage());
        }
    }

    /**
     * Chooses what the connected wallet shows: the activation code entry, the cards to add, or
     * the cards already in the wallet.
     */
    public final void showWallet() {
        showLoading(false);
        walletVisible = true;
        if (activationEmvApplicationId != null) {
            OtpFragment otpFragment = new OtpFragment();
            otpFragment.activity = this;
            otpFragment.listener = new ActivationCodeListener(activationEmvApplicationId);
            showScreen(otpFragment, OtpFragment.class.getName());
            return;
        }
        List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards = cardsData != null ? cardsData : new ArrayList<>();
        if (addingCards || wallet.cards(true).isEmpty()) {
            addingCards = true;
            showScreen(AddCardsFragment.newInstance(wallet, cards), AddCardsFragment.class.getName());
        } else {
            cardsVisible = true;
            CardsFragment cardsFragment = new CardsFragment();
            cardsFragment.cards = cards;
            showScreen(cardsFragment, CardsFragment.class.getName());
        }
    }

    public final void showScreen(Fragment fragment, String tag) {
        runOnUiThread(new ShowFragmentRunnable(fragment, tag, false));
    }

    private class CardsDataObserver implements Observer<FibiPayCreditCardsData> {
        @Override
        public void onChanged(FibiPayCreditCardsData data) {
            cardsData = data != null && data.getMessage() != null ? data.getMessage().getWalletCards() : null;
            connectWallet();
        }
    }

    private class ShowFragmentRunnable implements Runnable {
        public final Fragment fragment;
        public final String tag;
        public final boolean backStacked;

        public ShowFragmentRunnable(Fragment fragment, String tag, boolean backStacked) {
            this.fragment = fragment;
            this.tag = tag;
            this.backStacked = backStacked;
        }

        @Override
        public void run() {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (backStacked) {
                transaction.add(R.id.fragmentLayout, fragment, tag);
                transaction.addToBackStack(tag);
            } else {
                transaction.replace(R.id.fragmentLayout, fragment, tag);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private class ErrorRunnable implements Runnable, ButtonsDialog.ButtonsDialogListener {
        public final String message;

        public ErrorRunnable(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            setProgressVisible(false);
            ButtonsDialog alert = ButtonsDialog.newInstance(R.drawable.fibipay_error_x, false, false, false, 0, 0, R.string.back, 0);
            alert.title = message != null ? message : getString(R.string.transmit_new_general_error);
            alert.listener = this;
            new ShowFragmentRunnable(alert, ButtonsDialog.class.getCanonicalName(), true).run();
        }

        @Override
        public void onExitClicked() {
            getSupportFragmentManager().popBackStack();
        }

        @Override
        public void onLowerClicked() {
            getSupportFragmentManager().popBackStack();
        }

        @Override
        public void onUpperClicked() {
            getSupportFragmentManager().popBackStack();
        }
    }

    private class MainWalletCallback implements WalletManagerCallback {
        @Override
        public void onAsyncRequestError(AsyncRequestCode asyncRequestCode, WelvivikError error, Object userData) {
            showError(error.getMessage());
        }

        @Override
        public void onAsyncRequestSuccess(AsyncRequestCode asyncRequestCode, Object userData) {
        }

        @Override
        public void onConnectionError(WelvivikError error, Object userData) {
            showError(error.getMessage());
        }

        @Override
        public void onConnectionSuccess(Wallet connectedWallet, Object userData) {
            wallet = connectedWallet;
            runOnUiThread(FibiPayMainActivity.this::showWallet);
        }

        /**
         * The app holds no passcode of the customer's to give the wallet, so the connection ends
         * with the general error.
         */
        @Override
        public void onCredentialsRequired(CustomerCredentialsRequiredReason reason, WelvivikError error, Object userData) {
            showError(null);
        }

        @Override
        public void onLocalAuthenticationError(CustomerAuthenticationMethodType type, LocalAuthenticationErrorReason reason, String message, Object userData) {
        }

        @Override
        public void onLocalAuthenticationSuccess(CustomerAuthenticationMethodType type, Object userData) {
        }

        @Override
        public void onProvisioningRequired(Object userData) {
            runOnUiThread(FibiPayMainActivity.this::launchWalletProvisioning);
        }
    }

    private class ProvisioningCallback implements WalletProvisioningCallback {
        @Override
        public void onPermissionNotGranted(String[] permissionsNotGranted, Object userData) {
            showError(getString(R.string.transmit_new_general_error));
        }

        @Override
        public void onInitializationSuccess(Object userData) {
        }

        @Override
        public void onInitializationError(WelvivikError error, Object userData) {
            showError(error.getMessage());
        }

        @Override
        public void onDeviceNotEligible(EligibilityDenialReason reason, Object userData, String information) {
            showError(information);
        }

        @Override
        public void onDeviceEligible(boolean isEligible, List<Product> products, Object userData) {
        }

        @Override
        public void onCheckEligibilityError(WelvivikError error, Object userData) {
            showError(error.getMessage());
        }

        @Override
        public void onProvisioningSuccess(Object userData) {
            runOnUiThread(FibiPayMainActivity.this::connectWallet);
        }

        @Override
        public void onProvisioningError(WelvivikError error, Object userData) {
            showError(error.getMessage());
        }

        @Override
        public void onProvisioningPending(Object userData) {
        }
    }

    /**
     * Adds to the wallet each card the bank returned a payment instrument for.
     */
    private class AddCardsCallback implements FibiCreditCardPayRequest.CreditCardPayCallback {
        @Override
        public void onSuccess(CreditCardPayData data) {
            if (data == null || data.getMessage() == null || data.getMessage().getCards() == null) {
                showError(null);
                return;
            }
            for (CreditCardPayData.MessageBean.CardsBean card : data.getMessage().getCards()) {
                if (card.getEncPaymentInstrument() == null) {
                    continue;
                }
                CreateCardRequestBuilder builder = new CreateCardRequestBuilder()
                        .setPanSource(CreateCardRequestPanSource.IssuerPush)
                        .setVtsEncPaymentInstrument(card.getEncPaymentInstrument().getBytes(StandardCharsets.UTF_8));
                try {
                    wallet.createCard(FibiPayMainActivity.this, builder, new CardAddedCallback());
                } catch (WalletValidationException e) {
                    showError(e.getMessage());
                }
            }
        }

        @Override
        public void onError(NetworkResult networkResult) {
            showError(null);
        }
    }

    private class CardAddedCallback implements WelvivikCallback {
        @Override
        public void onSuccess() {
            walletCardsUpdated = true;
            addingCards = false;
            connectWallet();
        }

        @Override
        public void onError(WelvivikError error) {
            showError(error.getMessage());
        }
    }

    /**
     * Sends the code the customer typed to activate the card's payment application.
     */
    private class ActivationCodeListener implements OtpFragment.OtpCallbacks, WelvivikCallback {
        public final String emvApplicationId;

        public ActivationCodeListener(String emvApplicationId) {
            this.emvApplicationId = emvApplicationId;
        }

        @Override
        public void onActivationCodeEntered(String code) {
            showLoading(true);
            try {
                EmvApplication application = wallet.getEmvApplication(emvApplicationId);
                if (application == null) {
                    onError(null);
                    return;
                }
                application.submitActivationCode(FibiPayMainActivity.this, code, this);
            } catch (WalletValidationException e) {
                showError(e.getMessage());
            }
        }

        @Override
        public void onSuccess() {
            activationEmvApplicationId = null;
            reloadOnCardsUpdated = true;
            connectWallet();
        }

        @Override
        public void onError(WelvivikError error) {
            showError(error != null ? error.getMessage() : null);
        }
    }

    /**
     * A card as sent to the bank's "CreditCardPay" call.
     */
    public static class AddCardItem {
        @Keep
        @SerializedName("companyCode")
        public String companyCode;
        @Keep
        @SerializedName("cardNumber")
        public String cardNumber;
        @Keep
        @SerializedName("first6")
        public String first6;
        @Keep
        @SerializedName("cardName")
        public String cardName;
        @Keep
        @SerializedName("cardType")
        public String cardType;
        @Keep
        @SerializedName("clubCode")
        public String clubCode;
        @Keep
        @SerializedName("trtokef")
        public String trtokef;
        @Keep
        @SerializedName("encPaymentInstrument")
        public String encPaymentInstrument;

        public AddCardItem(String companyCode, String cardNumber, String first6, String cardName,
                           String cardType, String clubCode, String trtokef, String encPaymentInstrument) {
            this.companyCode = companyCode;
            this.cardNumber = cardNumber;
            this.first6 = first6;
            this.cardName = cardName;
            this.cardType = cardType;
            this.clubCode = clubCode;
            this.trtokef = trtokef;
            this.encPaymentInstrument = encPaymentInstrument;
        }
    }
}
