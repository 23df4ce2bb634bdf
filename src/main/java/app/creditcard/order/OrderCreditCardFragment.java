/*
 * Shows the confirmation step of a credit card order and submits it. onCreate gets the order and
 * card image view models, onCreateView observes the step data, and each value is stored in
 * creditCard and drawn by populateView. The action button calls submitOrder, which turns on the
 * host's loading indicator and observes loadReview() with a ConfirmCallback; a network result goes
 * to ConfirmRunnable through postRunnable. The static accessors let ConfirmRunnable read the host,
 * view model and card and replace the card.
 */
package app.creditcard.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DepositsListBaseBinding;
import app.ui.base.PermissionFragment;
import app.creditcard.transactions.CardImageViewModel;
import app.navigation.Bank;
import app.databinding.ErrorListener;
import app.network.result.NetworkResult;
import api.request.BaseRequest;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.data.credit_cards.order_credit_card.SelectedCard;
import com.evnenix.ui.credit_cards.order_credit_card.OrderCreditCardActivity;

import java.util.ArrayList;

public class OrderCreditCardFragment extends PermissionFragment {

    /**
     * Latest step data, null until the first getStep3Data value; populateView dereferences it, so
     * it has to be set first.
     */
    public OrderCreditCardData creditCard;

    /**
     * CardDataObserver and submitOrder call it without a null check, while ConfirmCallback and
     * ConfirmRunnable check it first.
     */
    public Host host;

    public DepositsListBaseBinding binding;

    /**
     * Created in onCreateView and cleared and refilled by each populateView, so the adapter built
     * there shares this one list.
     */
    public ArrayList<CardDetailsAdapter.CardDetailItem> items;

    public OrderCreditCardViewModel viewModel;
    public CardImageViewModel cardImageViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DepositsListBaseBinding) DataBindingUtil.inflate(
                inflater, R.layout.order_credit_card_step3_fragment, container, false
        );

        // Delivery waits until the view lifecycle starts, which is after items is created below,
        // and stops when the view is destroyed.
        viewModel.getStep3Data().observe(getViewLifecycleOwner(), new CardDataObserver());

        items = new ArrayList<>();

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = (OrderCreditCardViewModel) ViewUtils.getViewModel(this, OrderCreditCardViewModel.class);
        cardImageViewModel = (CardImageViewModel) ViewUtils.getViewModel(this, CardImageViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        viewModel.saveStep3State(outState);
    }

    /**
     * Rebuilds the whole screen from creditCard on every step data value: title, icon, subtitle,
     * detail rows, adapter, contact fields and the button listener.
     */
    public static void populateView(OrderCreditCardFragment fragment)
    {
        SelectedCard card = fragment.creditCard.getSelectedCard();
        fragment.binding.titleView.setText(card.getCardDesc());

        LiveData<Bitmap> imageData = fragment.cardImageViewModel.getCardImage(
                card.getCompanyCode(),
                card.getCardType(),
                card.getClubCode());

        // With no LiveData from the image view model the bundled generic card drawable is shown;
        // otherwise the bitmap is set whenever it arrives during the view lifecycle.
        if (imageData != null)
        {
            imageData.observe(fragment.getViewLifecycleOwner(), bitmap ->
                    fragment.binding.iconView.setImageBitmap(bitmap)
            );
        }
        else
            fragment.binding.iconView.setImageResource(R.drawable.credit_card_general_big);

        String subtitle;

        // Banks with ordinals 1 to 3 are shown with the group wording
        int bankOrdinal = Bank.getBankByNumber(fragment.creditCard.getSelectedBank()).ordinal();
        // Any other ordinal, 0 included, uses the plain bank name wording.
        if (bankOrdinal != 1 && bankOrdinal != 2 && bankOrdinal != 3)
            subtitle = fragment.getString(R.string.order_credit_card_confirm_order_bank_name, fragment.creditCard.getSelectedBankName());
        else
            subtitle = fragment.getString(R.string.order_credit_card_confirm_order_bank_name_fibi_group, fragment.creditCard.getSelectedBankName());

        // The header string gets three arguments: the wording chosen above, getSelectedSnif() and
        // getSelectedSnifName().
        fragment.binding.subtitleView.setText(fragment.getString(R.string.order_credit_card_confirm_order_header,
                subtitle, fragment.creditCard.getSelectedSnif(), fragment.creditCard.getSelectedSnifName()));

        // Clearing stops repeated values from duplicating rows; since addItem skips empty values,
        // the grid can hold fewer than five rows.
        fragment.items.clear();
        fragment.addItem(CardDetailsAdapter.CardDetailItem.CardDetailKind.CHARGE_DAY, fragment.getString(R.string.order_credit_card_confirm_order_charge_day), fragment.creditCard.getSelectedChargeDay());
        fragment.addItem(CardDetailsAdapter.CardDetailItem.CardDetailKind.CARD_FEES, fragment.getString(R.string.order_credit_card_confirm_order_card_fees), fragment.getString(R.string.nis_amount, fragment.creditCard.getSelectedCard().getCardFees()));
        fragment.addItem(CardDetailsAdapter.CardDetailItem.CardDetailKind.MAX_LIMIT, fragment.getString(R.string.order_credit_card_confirm_card_max_limit), fragment.getString(R.string.nis_amount, fragment.creditCard.getSelectedCard().getMaxLimit()));
        String chachakAmount = fragment.creditCard.getChachakAmount();
        // The fixed payment row appears only for a positive amount: commas are removed before
        // parsing, so "1,200" gives 1200 and is shown while "0" is skipped; text that is still not
        // an integer after that makes parseInt throw.
        if (!TextUtils.isEmpty(chachakAmount) && Integer.parseInt(chachakAmount.replaceAll(",","")) > 0)
            fragment.addItem(CardDetailsAdapter.CardDetailItem.CardDetailKind.FIXED_PAYMENT, fragment.getString(R.string.order_credit_card_confirm_card_fixed_payment), fragment.getString(R.string.nis_amount, chachakAmount));
        fragment.addItem(CardDetailsAdapter.CardDetailItem.CardDetailKind.CHARGE_CURRENCY, fragment.getString(R.string.order_credit_card_confirm_order_currency), fragment.creditCard.getSelectedChargeCurrencyDes());

        // Two columns filled row by row, so items pair up in the order they were added.
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2, RecyclerView.VERTICAL, false);
        fragment.binding.recyclerList.setHasFixedSize(false);
        fragment.binding.recyclerList.setLayoutManager(layoutManager);

        fragment.binding.recyclerList.setAdapter(new CardDetailsAdapter(fragment.items, fragment.new ItemListener()));

        // Joins getFirstNameHe, getLastNameHe, getFirstName and getLastName in that order with
        // single spaces between them.
        fragment.binding.detailBinding.fullNameView.setText(fragment.creditCard.getFirstNameHe()
                .concat(" ").concat(fragment.creditCard.getLastNameHe()).concat(" ")
                .concat(fragment.creditCard.getFirstName()).concat(" ")
                .concat(fragment.creditCard.getLastName()));

        fragment.binding.detailBinding.phoneView.setText(fragment.creditCard.getCell());
        fragment.binding.detailBinding.emailView.setText(fragment.creditCard.getMail());
        fragment.binding.detailBinding.addressView.setText(fragment.creditCard.getAddress());

        fragment.binding.actionButton.setOnClickListener(fragment.new ConfirmClickListener());
    }

    /**
     * Each call adds a new ConfirmCallback to loadReview() with the fragment as lifecycle owner;
     * both its onChanged and ConfirmRunnable call removeObserver on loadReview() for it.
     */
    public static void submitOrder(OrderCreditCardFragment fragment)
    {
        fragment.host.indicateLoading(true);
        fragment.viewModel.loadReview().observe(fragment, fragment.new ConfirmCallback());
    }

    /**
     * Adds a row only for a non-empty value, so null or "" leaves the list unchanged; kind and
     * title pass through as given.
     */
    public final void addItem(CardDetailsAdapter.CardDetailItem.CardDetailKind nullKind,
                         String title, String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            items.add(new CardDetailsAdapter.CardDetailItem(nullKind,
                    title, value));
        }
    }

    /**
     * Handed to CardDetailsAdapter; it holds the outer fragment and declares no methods of its
     * own.
     */
    class ItemListener implements CardDetailsAdapter.CardDetailListener {
        final OrderCreditCardFragment fragment = OrderCreditCardFragment.this;

        ItemListener() {

        }

    }

    public interface Host extends ErrorListener {
        void onReviewReady();
    }

    /**
     * Receives the review either as a LiveData value in onChanged or as a network result in
     * onResult; owner lets ConfirmRunnable reach the fragment.
     */
    class ConfirmCallback implements BaseRequest.ResponseListener, Observer {

        final OrderCreditCardFragment owner = OrderCreditCardFragment.this;

        ConfirmCallback() {

        }

        @Override
        public void onChanged(Object response) {

            OrderCreditCardData confirmResponse = (OrderCreditCardData) response;

            // The host is cast to OrderCreditCardActivity.SubmitCallback, so any host set on this
            // fragment must implement it.
            if (host != null)
                ((OrderCreditCardActivity.SubmitCallback) host).onReviewReady();

            // Removal comes after the host is notified; a later click registers a fresh callback.
            viewModel.loadReview().removeObserver(this);
        }

        @Override
        public void onResult(NetworkResult error) {
            // Views are not touched here: the result is wrapped in a ConfirmRunnable and passed to
            // postRunnable.
            postRunnable(OrderCreditCardFragment.this, new ConfirmRunnable(this, error));
        }
    }

    private class CardDataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            OrderCreditCardData data = (OrderCreditCardData) o;
            // Loading stops on every value, and creditCard is replaced before populateView reads
            // it.
            host.indicateLoading(false);

            creditCard = data;
            populateView(OrderCreditCardFragment.this);
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            submitOrder(OrderCreditCardFragment.this);
        }
    }

    /**
     * Static accessors through which ConfirmRunnable reads the host, view model and card and
     * replaces the card; setCreditCard returns the card it stored.
     */
    public static Host getHost(OrderCreditCardFragment fragment) {
        return fragment.host;
    }

    public static OrderCreditCardData setCreditCard(OrderCreditCardFragment fragment, OrderCreditCardData card) {
        return fragment.creditCard = card;
    }

    public static void postRunnable(OrderCreditCardFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    public static ArrayList getItems(OrderCreditCardFragment fragment) {
        return fragment.items;
    }

    public static OrderCreditCardData getCreditCard(OrderCreditCardFragment fragment) {
        return fragment.creditCard;
    }

    public static OrderCreditCardViewModel getViewModel(OrderCreditCardFragment fragment) {
        return fragment.viewModel;
    }

}
