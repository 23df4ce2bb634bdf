/*
 * Step 1 of card ordering shows either the favorite cards or the full searchable list, chosen by
 * the IS_RECOMMENDED argument. It observes step 1 data from OrderCreditCardViewModel. On each
 * update it stores the order data and checks for a no-phone message, which opens a dialog and
 * stops further setup. Otherwise it builds the favorite subset when needed and creates or
 * refreshes the adapter. In full-list mode, search text drives the adapter's filter and touches
 * hide the keyboard. The adapter reaches back through LinkOpener to orderData, viewModel, host and
 * adapter. host is cast to OrderCreditCardActivity.DialogCallback wherever it is used, but it is
 * not assigned anywhere in this class.
 */
package app.creditcard.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.intent.ViewUtils;
import androidx.databinding.DataBindingUtil;

import app.databinding.BaseActivity;
import app.databinding.ErrorListener;
import app.databinding2.CardsListBaseBinding;
import app.ui.base.PermissionFragment;
import app.creditcard.transactions.CardImageViewModel;
import app.dialog.DividerItemDecoration;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardItem;
import com.evnenix.ui.credit_cards.order_credit_card.OrderCreditCardActivity;
import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListFragment extends PermissionFragment {

    public interface OrderCardHost extends ErrorListener {}

    /**
     * Set from the arguments and read by every mode-dependent step: listeners, titles, visibility
     * and which list the adapter shows.
     */
    public boolean isRecommended = false;
    public List<OrderCreditCardItem> allCards;
    /**
     * Built only in recommended mode, by filterRecommendedCards.
     */
    public List<OrderCreditCardItem> recommendedCards;
    public CreditCardAdapter adapter;

    public CardImageViewModel imageViewModel;
    public OrderCreditCardViewModel viewModel;
    public OrderCardHost host;
    public OrderCreditCardData orderData;
    public CardsListBaseBinding binding;

    public boolean isRecommended() {
        return isRecommended;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getBoolean returns false when the key is absent, so a missing flag means
            // full-list mode.
            isRecommended = getArguments().getBoolean("IS_RECOMMENDED");
        }
        // Both view models are obtained here, so they exist before onCreateView starts observing.
        viewModel = (OrderCreditCardViewModel) ViewUtils.getViewModel(this, OrderCreditCardViewModel.class);
        imageViewModel = (CardImageViewModel) ViewUtils.getViewModel(this, CardImageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_credit_card_step1_fragment, container, false);
        View view = binding.getRoot();

        // Observing with the view lifecycle removes the observer when the view is destroyed; a
        // recreated view registers a fresh one.
        viewModel.getStep1Data().observe(getViewLifecycleOwner(), new CardDataObserver());

        if (isRecommended()) {
            binding.fullListLinkView.setOnClickListener(new HeaderBackClickListener());
        } else {
            binding.searchField.setTextChangeListener(new SearchTextListener());
            binding.getRoot().setOnTouchListener(new TouchDismissListener());
            binding.cardsRecyclerView.setOnTouchListener(new TouchDismissListener());
        }

        binding.cardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.transparent_divider_item_decoration_11dp_height));
        decoration.showLastDivider = true;

        binding.cardsRecyclerView.addItemDecoration(decoration);
        // Fixed size tells RecyclerView that content changes do not resize the list itself.
        binding.cardsRecyclerView.setHasFixedSize(true);

        int titleId = isRecommended() ? R.string.order_credit_card_recommended_cards_for_you : R.string.order_credit_card_search_in_full_list;
        String title = getString(titleId);
        binding.titleView.setText(title);

        // This is only the initial state. In recommended mode, updateSearchVisibility may hide the
        // link once data arrives.
        binding.fullListLinkView.setVisibility(isRecommended() ? View.VISIBLE : View.GONE);
        binding.searchField.setVisibility(isRecommended() ? View.GONE : View.VISIBLE);

        return view;
    }

    private class CardDataObserver implements androidx.lifecycle.Observer<OrderCreditCardData>{

        @Override
        public void onChanged(OrderCreditCardData step1Data) {
            // Stored before the check because handleNoPhoneMessage reads it, and the adapter's
            // order click later writes the selection into it.
            orderData = step1Data;
            if (handleNoPhoneMessage()) {
                allCards = step1Data.getCardsList();
                if (isRecommended) {
                    filterRecommendedCards();
                    updateSearchVisibility();
                }
                setupRecyclerView();
            }
        }
    }

    private boolean handleNoPhoneMessage() {
        ArrayList<BaseMessageEntity.MessagesEntity> messages = orderData.getMessagesList();
        // When the first message's id matches, the first two messages supply the main and
        // assistant text, so such a list needs at least two entries.
        if (messages != null && messages.get(0).getId().equals("MESSAGE NOICON")) {
            String mainText = messages.get(0).getValue();
            String assistantText = messages.get(1).getValue();

            OrderCreditCardActivity.DialogCallback callback = (OrderCreditCardActivity.DialogCallback) host;
            NoPhoneAlertDialog dialog = NoPhoneAlertDialog.newInstance(callback.activity.getString(R.string.order_credit_card),
                    callback.activity.getString(R.string.order_credit_card_no_phone_message, mainText, assistantText));
            // The dialog covers the content area. Its only button finishes the activity, and the
            // method returns false so no list is built.
            callback.activity.showFragmentInContainer(android.R.id.content, null, dialog, false);
            return false;
        }
        return true;
    }

    private void updateSearchVisibility() {
        // For example, 3 favorites out of 5 cards shows the link, while 0 or 5 favorites hides it.
        binding.fullListLinkView.setVisibility(recommendedCards.isEmpty() || recommendedCards.size() >= allCards.size() ? View.GONE : View.VISIBLE);
    }

    private void setupRecyclerView() {
        // The adapter is reused on later updates. Only the first update, when the RecyclerView has
        // none, creates one and subscribes to image changes.
        adapter = (CreditCardAdapter) binding.cardsRecyclerView.getAdapter();

        if (adapter == null) {
            adapter = new CreditCardAdapter(isRecommended() ? recommendedCards : allCards, new LinkOpener(), imageViewModel, this);
            // Any change in the image contents redraws every row, so rows still waiting pick up
            // newly loaded bitmaps.
            imageViewModel.getCardImageContents().observe(getViewLifecycleOwner(), images -> {adapter.notifyDataSetChanged();});
            binding.cardsRecyclerView.setAdapter(adapter);
        } else {
            List<OrderCreditCardItem> cardsToPresent = isRecommended() ? recommendedCards : allCards;
            adapter.setItems(cardsToPresent);
            // setItems clears any active filter, so a full redraw is required here.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps only favorite cards, in the same order as allCards.
     */
    public final void filterRecommendedCards() {
        recommendedCards = new ArrayList<>();
        for (OrderCreditCardItem i : allCards) {
            if (i.isFavorite()) {
                recommendedCards.add(i);
            }
        }
    }

    public final void hideKeyboard(View contextView) {
        // Skips the call when there is no view, for example when nothing currently has focus.
        if (contextView != null) {
            ViewUtils.hideKeyboard(getActivity(), contextView);
        }
    }

    class LinkOpener implements CreditCardAdapter.OnLinkClickListener {

        // Lets the adapter reach the fragment that owns this listener
        final CreditCardListFragment fragment = CreditCardListFragment.this;

        @Override
        public void onLinkAction(String linkUrl, String linkTitle) {
            // The link opens in the web view activity, with the link title passed along.
            FibiWebViewActivity.start(getActivity(), linkUrl, linkTitle);
        }
    }

    private class TouchDismissListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboard(v);
            // Returning false leaves the touch unconsumed, so scrolling and clicks still work
            // after the keyboard is hidden.
            return false;
        }
    }

    private class SearchTextListener implements SearchEditText.OnTextChangeListener {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, Object context) {
            // Text is trimmed, so whitespace-only input counts as empty and restores the full
            // list.
            String filterText = s.toString().trim();
            if (!filterText.isEmpty()) {
                binding.searchField.showClearButton();
            } else {
                binding.searchField.hideClearButton();
            }

            // The adapter is null until the first data update, so typing before then is not
            // applied.
            if (adapter != null) {
                adapter.getFilter().filter(filterText);
            }
        }
    }

    private class HeaderBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            OrderCreditCardActivity.DialogCallback callback = (OrderCreditCardActivity.DialogCallback) host;
            ((BaseActivity) callback.activity).fibiHeader.setIsBackButton(true);
            callback.activity.showCreditCardList(false);
        }
    }

    class OrderResultObserver implements androidx.lifecycle.Observer<OrderCreditCardData> {

        @Override
        public void onChanged(OrderCreditCardData creditCardData) {
            // With no host, navigation is skipped, but the observer is still removed below.
            if (host != null) {
                OrderCreditCardActivity.DialogCallback callback = (OrderCreditCardActivity.DialogCallback) host;
                ((BaseActivity) callback.activity).fibiHeader.setIsBackButton(true);
                OrderCreditCardStep2Fragment step2Fragment = OrderCreditCardStep2Fragment.newInstance(callback.activity.new FragmentCallbacks());
                callback.activity.showFragment(OrderCreditCardActivity.getStep2FragmentTag(), step2Fragment);
            }

            viewModel.getStep2Data().removeObserver(this);
        }
    }
}
