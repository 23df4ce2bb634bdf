/*
 * Shows the transaction details of one credit card at a time: a view pager of cards sits on top
 * and an expandable list of transactions sits below. Cards come from the fragment arguments or,
 * when none were passed, from a view model; in that case the card number from the arguments picks
 * the starting page. initPager then treats the selected page as settled and loads its details.
 * Each load goes through CreditCardDetailsLoader with a new DetailsLoadCallback, and comparing the
 * callback's id with requestIndex lets only the newest request update the shared fields and views.
 * A custom touch listener and a scroll listener coordinate the outer scroll view with the inner
 * list, passing drags between them and snapping the footer into place.
 */
package app.creditcard.transactions;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.intent.ViewUtils;
import androidx.viewpager.widget.PagerAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelProviders;

import app.databinding2.AbstractOverviewBinding;
import app.databinding2.DualTextBinding;
import app.network.result.NetworkResult;
import app.creditcards.requests.CreditCardDetailsRequest.DetailsListener;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.CenteredSpinnerAdapter;
import app.ui.scrolling.ListBottomTouchListener;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.LocalCard;
import com.evnenix.data.credit_cards.CreditCardDetailsData;
import com.evnenix.data.credit_cards.CreditCardsData;
import com.evnenix.ui.credit_cards.CreditCardDetailsActivity;
import com.evnenix.ui.views.scrolling_utils.NGObservableScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CreditCardDetailsFragment extends PermissionFragment {

    public AbstractOverviewBinding binding;
    public CreditCardsViewModel viewModel;
    public ObjectAnimator animator;
    /**
     * Last details result accepted by a DetailsLoadCallback, or the partial response carried by a
     * recoverable error. It is saved with the instance state and rebound when the view is
     * recreated.
     */
    public CreditCardDetailsData details;
    /**
     * Incremented by every DetailsLoadCallback constructor. A callback acts only while its own id
     * still equals this value, so a slow earlier response cannot overwrite a later one.
     */
    public int requestIndex = 0;
    public CreditCardsData cardsData;
    /**
     * Card of the currently selected pager page, set when the pager goes idle. The click
     * listeners, setDate and bindTransactions read it, so it must be set before any of them runs.
     */
    public CreditCardsData.Card card;
    /**
     * Formats charge dates for the tab texts and content descriptions as day.month.two-digit-year,
     * without leading zeros.
     */
    public SimpleDateFormat dateFormat;
    /**
     * When non-null, the fragment is fixed to this charge date: it shows the date layout instead
     * of the tab layout and reloads by date rather than by tab.
     */
    public String date;
    /**
     * When true, the date is passed to the deal totals and to the transactions adapter so only
     * that date's deals are counted; when false they receive null.
     */
    public boolean dealsByDate;
    /**
     * Card number from the arguments. It is used only when no card data was passed, to find the
     * starting page once the view model delivers the cards.
     */
    public String cardNumber;
    /**
     * Pager page selected when the pager is built. It comes from the card-number match or from the
     * saved instance state.
     */
    public int initPosition;
    /**
     * Chooses which tab starts checked: past charges when true, upcoming otherwise. The first idle
     * page event re-clicks whichever tab is checked, which loads that tab's details.
     */
    public boolean previousSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here; a null argument bundle fails on the first read. When card
        // data is present, onCreateView skips the view model fetch.
        cardsData = getArguments().getParcelable("EXTRA_DATA");
        date = getArguments().getString("EXTRA_DATE");
        if (cardsData == null) {
            cardNumber = getArguments().getString("EXTRA_CARD_NUM");
            getArguments().getString("EXTRA_CARD_NAME");
        }
        dateFormat = new SimpleDateFormat("d.M.yy");
        dealsByDate = getArguments().getBoolean("EXTRA_IS_DEALS_BY_DATE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.credit_card_details_fragment, container, false);

        (previousSelected ? binding.firstInvestmentCondition : binding.secondInvestmentCondition).setChecked(true);
        binding.avatarImage.setOnClickListener(v -> getActivity().onBackPressed());
        if (date != null) {
            // With a fixed date, the total title names that date; otherwise the tab click
            // listeners set the title.
            binding.rentTitle.setText(getString(R.string.total_charge_for_date, date));
        }
        // The title shows the repository's current account number, not the cardNumber field, which
        // this local variable hides.
        String cardNumber = ((FibiApplication) getActivity().getApplication()).getDataRepository().getCurrentAccountNumber();
        binding.monthlyBudgetTitle.setText(getString(R.string.credit_cards_with_number, cardNumber));
        binding.layoutTwo.setVisibility(View.GONE);
        binding.secondInvestmentCondition.setOnClickListener(new UpcomingChargesClickListener());
        binding.firstInvestmentCondition.setOnClickListener(new PastChargesClickListener());
        binding.thirdLabel.setOnClickListener(new ShowMessagesClickListener());
        // Group clicks are consumed, so the sections that applyDetails expands cannot be
        // collapsed.
        binding.creditCardsList.setOnGroupClickListener(new NoOpGroupClickListener());
        binding.detailsScrollView.setOnScrollListener(new ScrollSyncListener());
        // Touches on the outer scroll view go through ListTouchListener, which may forward them to
        // the transactions list.
        binding.detailsScrollView.setOnTouchListener(new ListTouchListener(binding.creditCardsList));

        // The tab layout is used when browsing by charge, and the date layout when the fragment is
        // fixed to a date.
        if (date == null) {
            binding.layoutFive.setVisibility(View.VISIBLE);
            binding.layoutTwo.setVisibility(View.GONE);
        } else {
            binding.layoutFive.setVisibility(View.GONE);
            binding.layoutTwo.setVisibility(View.VISIBLE);
        }

        // Saved values are read here rather than in onCreate. This way a restored card list
        // overrides the one from the arguments, and the restored requestIndex is in place before
        // any new callback is made.
        if (savedInstanceState != null) {
            cardsData = savedInstanceState.getParcelable("EXTRA_DATA");
            details = savedInstanceState.getParcelable("EXTRA_CARD_DETAILS_DATA");
            requestIndex = savedInstanceState.getInt("EXTRA_CURRENT_REQUEST_INDEX");
            initPosition = savedInstanceState.getInt("EXTRA_INIT_POSITION");
        }

        // With no cards yet, the loading frame shows while the view model fetches.
        // CardsLiveDataObserver builds the pager when the cards arrive, and
        // DetailsLiveDataObserver shows any failure message.
        if (cardsData == null) {

            binding.frameTwo.setVisibility(View.VISIBLE);
            binding.layoutThree.setVisibility(View.GONE);
            viewModel = ViewModelProviders.of(this).get(CreditCardsViewModel.class);
            viewModel.getCards().observe(this, new CardsLiveDataObserver());
            viewModel.getResultLiveData().observe(this, new DetailsLiveDataObserver());
        } else {
            initPager();

            // After recreation, the saved details are reapplied without a network call. The new
            // callback increments the restored requestIndex and takes that value as its id, so it
            // passes the id check and rebinds the views.
            if (details != null) {
                DetailsLoadCallback detailsLoadCallback = new DetailsLoadCallback();
                detailsLoadCallback.onDetailsLoaded(details);
            }
        }

        // The footer height is unknown until layout, so the list's max height starts at a fixed
        // 500. LayoutReadyListener replaces it once the footer has been measured.
        ViewTreeObserver viewTreeObserver = binding.moreDetailsLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutReadyListener());
        binding.creditCardsList.setMaxHeight(500);

        return binding.getRoot();
    }

    /**
     * Receives the card list and stores it, finds the page of the card that matches cardNumber,
     * then builds the pager.
     */
    class CardsLiveDataObserver implements Observer {

        @Override
        public void onChanged(Object result) {

            CreditCardsData creditCardsData = (CreditCardsData) result;
            cardsData = creditCardsData;

            for (LocalCard creditCard : creditCardsData.getLocalCards()) {

                String cardNumber;
                // Cards with this issuer code are matched on the characters at indexes 1 to 4 of
                // the full card number; for example, substring(1, 5) of "012345" is "1234". Other
                // cards are matched on their last digits.
                if ("070".equals(creditCard.getLocalCard().getIssuerCode())) {

                    cardNumber = creditCard.getLocalCard().getCardNumber().substring(1, 5);
                } else {

                    cardNumber = creditCard.getLocalCard().getLastDigits();
                }

                // If no card matches, the loop ends without a break and initPosition keeps its
                // earlier value, which is zero unless it was restored.
                if (cardNumber.equals(CreditCardDetailsFragment.this.cardNumber)) {

                    initPosition = creditCardsData.getLocalCards().indexOf(creditCard);
                    break;
                }
            }

            // Pager setup touches views, so it is wrapped in runOnCurrentThreadInSafeWay.
            runOnCurrentThreadInSafeWay(() -> initPager());
        }
    }

    /**
     * Coordinates one gesture between the outer scroll view and the transactions list. While
     * isDragging is set, events are shifted into the list's coordinates and dispatched to the
     * list; otherwise the scroll view handles them itself.
     */
    private class ListTouchListener extends ListBottomTouchListener {

        public ListTouchListener(ExpandableListView listView) {
            super(listView);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Any finger movement stops a running footer snap animation that onScrollReleased
            // started.
            if (event.getAction() == MotionEvent.ACTION_MOVE && animator != null) {

                animator.cancel();
            }

            switch (event.getAction()) {

                // A gesture that starts at the bottom of the scroll view goes to the list from its
                // first event. hasScrolled records that this decision has been made.
                case MotionEvent.ACTION_DOWN:

                    if (isAtBottom(v, event)) {

                        isDragging = true;
                        isFlinging = true;

                    } else {

                        isDragging = false;
                        isFlinging = false;
                    }

                    hasScrolled = true;
                    hasFlung = false;

                    break;

                // The list receives the UP only if it was driving the gesture, so it can finish
                // its own scroll. All gesture flags then reset.
                case MotionEvent.ACTION_UP:

                    if (isDragging) {

                        listView.dispatchTouchEvent(event);
                    }

                    hasScrolled = false;
                    isDragging = false;
                    hasFlung = false;

                    break;

                // If no DOWN set up the gesture, the first MOVE makes the same bottom check and
                // also sets hasFlung. That makes the list receive a synthetic DOWN before this
                // MOVE. Later MOVEs clear hasFlung.
                case MotionEvent.ACTION_MOVE:

                    if (hasScrolled == false) {

                        if (isAtBottom(v, event)) {

                            isDragging = true;
                            isFlinging = true;

                        } else {

                            isDragging = false;
                            isFlinging = false;
                        }

                        hasScrolled = true;
                        hasFlung = true;

                    } else {

                        hasFlung = false;
                    }

                    break;

                // Cancel clears the decision flags so the next event decides again.
                case MotionEvent.ACTION_CANCEL:

                    hasScrolled = false;
                    hasFlung = false;

                    break;
            }

            // Hands the gesture back to the scroll view when the list is already at its top and
            // the finger moves down. The scroll view gets a synthetic DOWN so it starts a fresh
            // drag, and the list stops receiving events.
            if (isDragging && event.getAction() != MotionEvent.ACTION_DOWN && hasFlung == false) {

                boolean shouldHandOver = false;

                if (!listView.canScrollVertically(-1)
                        && event.getAction() != MotionEvent.ACTION_DOWN
                        && touchStartY < event.getY()) {

                    shouldHandOver = true;
                }

                if (shouldHandOver) {

                    MotionEvent downEvent = MotionEvent.obtain(event);
                    downEvent.setAction(MotionEvent.ACTION_DOWN);

                    v.onTouchEvent(downEvent);

                    isDragging = false;
                }
            }

            // Hands the gesture to the list when the scroll view cannot scroll further down and
            // the finger moves up, so continued upward drags scroll the list's content.
            if (isFlinging && !isDragging) {

                boolean shouldHandOver = false;

                if (!v.canScrollVertically(1) && touchStartY > event.getY()) {

                    shouldHandOver = true;
                }

                if (shouldHandOver) {

                    isDragging = true;
                }

            }

            // touchStartY holds the previous event's y, so the checks above read direction from
            // one event to the next.
            touchStartY = event.getY();

            boolean consumed;

            if (isDragging) {

                // Translate the event into the list's coordinate space before forwarding it
                float listPosition = listView.getY();
                // The adjustment is the list's top within the scrolled content. For example, a
                // list at y 800 with the scroll view scrolled by 300 gives an adjustment of 500,
                // so a touch at y 900 reaches the list at y 400.
                float scrollPosition = v.getScrollY();
                float adjustment = listPosition - scrollPosition;

                // Every pointer is copied with its y shifted and its id and other properties kept,
                // so multi-touch gestures survive the shift.
                MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[event.getPointerCount()];

                MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[event.getPointerCount()];

                for (int i = 0; i < event.getPointerCount(); i++) {

                    pointerProperties[i] = new MotionEvent.PointerProperties();
                    event.getPointerProperties(i, pointerProperties[i]);
                    pointerCoords[i] = new MotionEvent.PointerCoords();
                    event.getPointerCoords(i, pointerCoords[i]);
                    pointerCoords[i].y = pointerCoords[i].y - adjustment;
                }

                MotionEvent eventWithCoordinates
                        = MotionEvent.obtain(
                                event.getDownTime(),
                                event.getEventTime(),
                                event.getAction(),
                                event.getPointerCount(),
                                pointerProperties,
                                pointerCoords,
                                event.getMetaState(),
                                event.getButtonState(),
                                event.getXPrecision(),
                                event.getYPrecision(),
                                event.getDeviceId(),
                                event.getEdgeFlags(),
                                event.getSource(),
                                event.getFlags());

                // When hasFlung is set, the list has not yet seen a DOWN for this gesture, so one
                // built from the same shifted pointers is sent first.
                if (hasFlung) {

                    MotionEvent downEvent
                            = MotionEvent.obtain(
                                    event.getDownTime(),
                                    event.getEventTime(),
                                    MotionEvent.ACTION_DOWN,
                                    event.getPointerCount(),
                                    pointerProperties,
                                    pointerCoords,
                                    event.getMetaState(),
                                    event.getButtonState(),
                                    event.getXPrecision(),
                                    event.getYPrecision(),
                                    event.getDeviceId(),
                                    event.getEdgeFlags(),
                                    event.getSource(),
                                    event.getFlags());

                    listView.dispatchTouchEvent(downEvent);
                }

                // The list's own handling result becomes this listener's return value.
                consumed = listView.dispatchTouchEvent(eventWithCoordinates);

            } else {

                consumed = v.onTouchEvent(event);
            }

            return consumed;
        }
    }

    /**
     * Shows the pager in place of the loading frame and builds one page per card; cardsData must
     * be set before this runs.
     */
    public void initPager() {

        binding.frameTwo.setVisibility(View.GONE);
        binding.layoutThree.setVisibility(View.VISIBLE);

        CardPageChangeListener pageChangeListener = new CardPageChangeListener();
        binding.viewpager.setAdapter(new CardPagerAdapter());
        binding.customViewTabs.setViewPager(binding.viewpager);
        binding.customViewTabs.setOnPageChangeListener(pageChangeListener);
        binding.viewpager.setCurrentItem(initPosition);
        // currentPage is set directly and an idle state is raised by hand. This loads the initial
        // card's details without waiting for a page-change callback.
        pageChangeListener.currentPage = initPosition;
        // 0: scroll state idle
        pageChangeListener.onPageScrollStateChanged(0);
    }

    /**
     * Runs after each layout until the footer has a height. It then sizes the list to the root
     * height plus the footer height minus the bottom padding; for example, root 1200, footer 150
     * and padding 50 give 1300.
     */
    class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {

            int footerHeight = binding.moreDetailsLayout.getMeasuredHeight();

            if (footerHeight > 0) {

                int rootHeight = binding.getRoot().getHeight();
                int bottomPadding = getResources().getDimensionPixelSize(R.dimen.padding_bottom);

                binding.creditCardsList.setMaxHeight(rootHeight + footerHeight - bottomPadding);

                // Removing the listener limits the resize to the first layout in which the footer
                // was measured.
                binding.moreDetailsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    /**
     * Tracks the selected page. Only when the scroll state becomes idle does it switch the card
     * and reload details for the page that is current at that moment.
     */
    class CardPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        public int currentPage;

        @Override
        public void onPageSelected(int position) {

            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // 0: scroll state idle
            if (state == 0) {

                setLoading(true);

                // The page index reads cardsData directly. This lines up because the adapter
                // builds one page per card in the same order.
                card = ((LocalCard) cardsData.getLocalCards().get(currentPage)).getLocalCard();
                // With a fixed date, the same date is reloaded for the new card. Otherwise the
                // checked tab is clicked again so its listener loads that card's charge.
                if (date != null) {
                    setDate(date);
                } else {
                    if (binding.firstInvestmentCondition.isChecked()) {
                        binding.firstInvestmentCondition.performClick();
                    } else {
                        binding.secondInvestmentCondition.performClick();
                    }
                }

                // The tab texts show the new card's next and previous charge dates.
                binding.secondInvestmentCondition.setText(getString(R.string.next_charge, dateFormat.format(card.getNextChargeDate())));
                binding.firstInvestmentCondition.setText(getString(R.string.previous_charge, dateFormat.format(card.getPreviousChargeDate())));
                describeCharges();

                String extraCharge = card.getAdditionalChargeAmount();
                // An additional charge that is null, empty or only whitespace hides the title.
                if (extraCharge == null || extraCharge.trim().isEmpty()) {

                    binding.nextPaymentTitle.setVisibility(View.GONE);

                } else {

                    binding.nextPaymentTitle.setVisibility(View.VISIBLE);
                    binding.nextPaymentTitle.setText(extraCharge);
                }
            }
        }
    }

    /**
     * One page per card. instantiateItem returns the page's root view itself, so isViewFromObject
     * compares by identity and destroyItem removes that same view.
     */
    class CardPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return cardsData.getLocalCards().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return object == view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            DualTextBinding cardLayoutBinding = (DualTextBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.credit_card_details_page, null, false);

            CreditCardsData.Card card = ((LocalCard) cardsData.getLocalCards().get(position)).getLocalCard();

            cardLayoutBinding.primaryText.setText(card.getCardName());
            cardLayoutBinding.secondaryText.setText(card.getLastDigits());
            // The last digits are spelled out for the content description so screen readers read
            // them one by one.
            String cardNumber = AccessibilityUtils.spellOut(cardLayoutBinding.secondaryText.getText().toString());
            cardLayoutBinding.secondaryText.setContentDescription(getString(R.string.conDesc_lastCardDigitsWithArgs, cardNumber));
            container.addView(cardLayoutBinding.getRoot(), 0);

            return cardLayoutBinding.getRoot();
        }
    }

    /**
     * Switches to the upcoming-charge tab: it shows loading, updates the checked state and
     * descriptions, and loads details for the card's next charge type and date. Creating the new
     * callback makes any earlier request stale.
     */
    class UpcomingChargesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            setLoading(true);

            binding.firstInvestmentCondition.setChecked(false);
            binding.secondInvestmentCondition.setChecked(true);
            describeCharges();
            binding.rentTitle.setText(getString(R.string.total_next_charge));
            CreditCardDetailsLoader
                    .loadDetails(
                            (FibiApplication) getActivity().getApplication(),
                            card.getCardNumber(),
                            card.getNextChargeType(),
                            card.getNextChargeDateText(),
                            new DetailsLoadCallback());
        }
    }

    /**
     * Works like the upcoming tab, but loads the previous charge type and date and uses the
     * swapped pressed descriptions.
     */
    class PastChargesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            setLoading(true);

            binding.secondInvestmentCondition.setChecked(false);
            binding.firstInvestmentCondition.setChecked(true);
            describeChargesSwapped();
            binding.rentTitle.setText(getString(R.string.total_previous_charge));
            CreditCardDetailsLoader
                    .loadDetails((FibiApplication) getActivity().getApplication(),
                            card.getCardNumber(),
                            card.getPreviousChargeType(),
                            card.getPreviousChargeDateText(),
                            new DetailsLoadCallback());
        }
    }

    /**
     * Offers the dates from the current details in a dialog. It does nothing when there are no
     * details or the date list is empty.
     */
    class ShowMessagesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (details != null
                    && details.getDates() != null
                    && !details.getDates().isEmpty()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                String[] dates = new String[details.getDates().size()];
                for (int i = 0; i < dates.length; i++) {

                    // Dialog rows show each date's id, while the chosen entry's value is what gets
                    // loaded.
                    dates[i] = (details.getDates().get(i)).getId();
                }

                builder.setAdapter(
                        new CenteredSpinnerAdapter(
                                getActivity(),
                                android.R.layout.simple_spinner_dropdown_item,
                                dates),
                        (dialog, which) -> {

                            dialog.dismiss();

                            String selectedDate = details.getDates().get(which).getValue();
                            // In tab mode, the choice opens a new details screen fixed to that
                            // date on the current page. In date mode, the current screen reloads
                            // for the new date.
                            if (date == null) {

                                Intent showDetails = new Intent(getActivity(), CreditCardDetailsActivity.class);
                                showDetails.putExtra("EXTRA_DATA", cardsData);
                                showDetails.putExtra("EXTRA_POSITION", binding.viewpager.getCurrentItem());
                                showDetails.putExtra("EXTRA_DATE", selectedDate);
                                startActivity(showDetails, null);

                            } else {

                                setDate(selectedDate);
                            }
                        });

                builder.show();
            }
        }
    }

    /**
     * Shows failures from the view model's result in the message frame.
     */
    private class DetailsLiveDataObserver implements Observer {

        @Override
        public void onChanged(Object result) {

            showResultMessage((NetworkResult) result);
        }
    }

    private class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

            return true;
        }
    }

    /**
     * Keeps the footer position and the bottom padding in step with the scroll position, and snaps
     * the footer when a scroll is released.
     */
    private class ScrollSyncListener implements NGObservableScrollView.OnScrollListener {

        @Override
        public void onScrolled(NGObservableScrollView view, int l, int t, int oldL, int oldT) {

            // The footer translation is min(0, scrollY − listTop − footerHeight), so it is never
            // positive. For example, listTop 200 and footer 150 give −50 at scrollY 300 and 0 from
            // scrollY 350 on.
            int scrolledPastTop = t - binding.creditCardsList.getTop() - binding.moreDetailsLayout.getMeasuredHeight();
            if (scrolledPastTop > 0) {
                scrolledPastTop = 0;
            }

            binding.moreDetailsLayout.setTranslationY(scrolledPastTop);

            scrolledPastTop = t - binding.creditCardsList.getTop();

            if (scrolledPastTop > 0) {

                int rootHeight = binding.getRoot().getHeight();
                int listHeight = binding.creditCardsList.getHeight();
                int footerHeight = binding.moreDetailsLayout.getMeasuredHeight();
                int bottomPadding = binding.layoutFour.getPaddingBottom();
                int commentsHeight = binding.commentsView.getMeasuredHeight();

                // Once the list top is scrolled past, the bottom padding grows so the content can
                // scroll far enough. For example, with root 1000, list 600, comments 100, footer
                // 150 and padding 40, the check gives 590 < 1000, so the padding becomes 450.
                if (listHeight + commentsHeight - footerHeight + bottomPadding < rootHeight) {

                    binding.layoutFour.setPadding(0, 0, 0, rootHeight - listHeight - commentsHeight + footerHeight);
                }
            }
        }

        @Override
        public void onScrollReleased(NGObservableScrollView view, int l, int t) {

            int footerHeight = binding.moreDetailsLayout.getMeasuredHeight();
            int top = binding.creditCardsList.getTop();
            // scrollLength is the distance left until the footer is fully scrolled past, and only
            // a partly passed footer snaps. For example, top 300, footer 200 and a release at 400
            // give a length of 100, which animates to 500 over 100 × 500 / 200 = 250 ms.
            int scrollLength = top + footerHeight - t;

            if (scrollLength > 0 && scrollLength <= footerHeight) {

                animator = ObjectAnimator.ofInt(view, "scrollY", t, t + scrollLength);
                animator.setDuration(scrollLength * 500 / footerHeight);
                animator.start();
            }
        }
    }

    /**
     * Callback for one details request. Its id is fixed at construction from the incremented
     * requestIndex, so creating a callback also marks every older one stale.
     */
    class DetailsLoadCallback implements DetailsListener {

        public int id;

        public DetailsLoadCallback() {

            id = ++requestIndex;
        }

        @Override
        public void onDetailsLoaded(CreditCardDetailsData details) {

            // The stored details change only for the newest request. applyDetails runs either way,
            // but it returns early when stale.
            runOnCurrentThreadInSafeWay(() -> {
                if (id == requestIndex) {
                    CreditCardDetailsFragment.this.details = details;
                }
                applyDetails();
            });
        }

        public void applyDetails() {

            if (id != requestIndex) {

                return;
            }

            setLoading(false);

            binding.layoutFour.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_bottom));
            binding.creditCardsList.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.paymentDateTitle.setVisibility(View.GONE);

            // bindTransactions and the adapter both use the first transaction item, so the details
            // must hold at least one.
            bindTransactions();

            CreditCardDetailsData.TransactionItem item = details.getTransactions().get(0);
            CreditCardTransactionsAdapter adapter = new CreditCardTransactionsAdapter(
                    getActivity(),
                    item,
                    dealsByDate ? date : null);

            binding.creditCardsList.setAdapter(adapter);

            // Legal notes are joined with newlines. No notes, or an empty list, gives an empty
            // string, which hides the comments view.
            String comments = "";
            if (details.getLegalNotes() != null) {

                for (String comment : details.getLegalNotes()) {

                    if (!comments.isEmpty()) {

                        comments = comments + '\n';
                    }

                    comments = comments + comment;
                }
            }

            binding.commentsView.setDirectionalText(comments, 2);
            binding.commentsView.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);

            ArrayList<CreditCardTransactionsAdapter.TransactionSection> sections = adapter.sections;
            // Every section group is expanded after the adapter is set; because group clicks are
            // consumed, they stay expanded.
            for (int i = 0; i < sections.size(); i++) {

                binding.creditCardsList.expandGroup(i);
            }
        }

        @Override
        public void onError(NetworkResult result) {

            // Stale errors are dropped, just like stale results.
            if (id != requestIndex) {

                return;
            }

            if (isAdded()) {

                getActivity().runOnUiThread(() -> {

                    binding.layoutFour.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_bottom));

                    // Recoverable errors and the "ERROR" code keep the screen: the message shows
                    // inline and the response carried with the error is bound as details. Any
                    // other error replaces the content with the message frame.
                    if (result.isRecoverable() || result.errorCode.equals("ERROR")) {

                        setLoading(false);
                        binding.creditCardsList.setVisibility(View.GONE);
                        binding.commentsView.setVisibility(View.GONE);
                        binding.paymentDateTitle.setVisibility(View.VISIBLE);
                        binding.paymentDateTitle.setText(result.message);
                        details = (CreditCardDetailsData) result.response;
                        bindTransactions();

                    } else {

                        showResultMessage(result);
                    }
                });
            }
        }
    }

    /**
     * Shows a message in frameOne and hides the footer. The update is posted to the UI thread only
     * while the fragment is added, and it is wrapped in runIfAdded when it runs.
     */
    public void showResultMessage(NetworkResult result) {

        final Runnable handler = () -> {

            binding.labelEight.setText(result.message);
            binding.frameOne.setVisibility(View.VISIBLE);
            binding.moreDetailsLayout.setVisibility(View.GONE);
        };

        if (isAdded()) {

            getActivity().runOnUiThread(() -> runIfAdded(handler));
        }
    }

    /**
     * Fills the summary from the first transaction item: the local total, the foreign totals in
     * shekel, dollar and euro, then the card name, the last digits and the last update. Each label
     * shows only when its amount does.
     */
    public void bindTransactions() {

        CreditCardDetailsData.TransactionItem item = details.getTransactions().get(0);
        bindAmount(binding.minimumBudget, item.getLocalDeals().getTotalShekel(dealsByDate ? date : null), true);
        binding.secondLabel.setVisibility(binding.minimumBudget.getVisibility());
        bindAmount(binding.thirdAmount, item.getForeignDeals().getTotalShekel(dealsByDate ? date : null), false);
        bindAmount(binding.firstAmount, item.getForeignDeals().getTotalDollar(), false);
        bindAmount(binding.secondAmount, item.getForeignDeals().getTotalEuro(), false);

        // The foreign-deals label shows when any of the three foreign totals is visible.
        boolean vis = binding.thirdAmount.getVisibility() == View.VISIBLE
                || binding.firstAmount.getVisibility() == View.VISIBLE
                || binding.secondAmount.getVisibility() == View.VISIBLE;

        binding.firstLabel.setVisibility(vis ? View.VISIBLE : View.GONE);

        bindAmount(binding.fifthLabel, card.getLastDigits(), true);
        bindAmount(binding.fourthLabel, card.getCardName(), true);
        bindAmount(binding.seventhLabel, details.getLastUpdate(), true);
        binding.sixthLabel.setVisibility(binding.seventhLabel.getVisibility());

        // The same totals are bound a second time into another group of views.
        bindAmount(binding.tenthAmount, item.getLocalDeals().getTotalShekel(dealsByDate ? date : null), true);
        bindAmount(binding.rent, item.getForeignDeals().getTotalShekel(dealsByDate ? date : null), false);
        bindAmount(binding.monthlyBudget, item.getForeignDeals().getTotalDollar(), false);
        bindAmount(binding.nextPaymentDate, item.getForeignDeals().getTotalEuro(), false);
    }

    /**
     * Hides the view for null or empty text, and for the exact string "0.00" when zeroAllowed is
     * false. For example, a foreign total of "0.00" is hidden, while a local one of "0.00" is
     * shown.
     */
    public void bindAmount(TextView textView, CharSequence amount, boolean zeroAllowed) {

        if (amount == null || amount.length() == 0 || (!zeroAllowed && amount.equals("0.00"))) {

            textView.setVisibility(View.GONE);

        } else {

            textView.setVisibility(View.VISIBLE);
            textView.setText(amount);
        }
    }

    /**
     * Fixes the fragment to a date and loads details for it with the previous charge type. The
     * title shows the date converted from dd.MM.yyyy to d.M.yy, or the raw string when it does not
     * parse.
     */
    public void setDate(String date) {

        this.date = date;

        try {

            binding.minimumTitle.setText(DateFormat.format(
                    "d.M.yy",
                    new SimpleDateFormat("dd.MM.yyyy").parse(this.date)));

        } catch (ParseException e) {

            binding.minimumTitle.setText(this.date);
        }

        CreditCardDetailsLoader
                .loadDetails(
                        (FibiApplication) getActivity().getApplication(),
                        card.getCardNumber(),
                        card.getPreviousChargeType(),
                        date,
                        new DetailsLoadCallback());
    }

    /**
     * Loading shows frameTwo and hides the content views. applyDetails and recoverable errors turn
     * it off.
     */
    public void setLoading(boolean isLoading) {

        binding.frameTwo.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.benefitsLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.moreDetailsLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.creditCardsList.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.commentsView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * Initial accessibility focus goes to the title. On API 22 and later, the upcoming tab is read
     * after the header layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ViewUtils.setAccessibilityFocus(binding.monthlyBudgetTitle, this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            binding.secondInvestmentCondition.setAccessibilityTraversalAfter(R.id.headerTitleLayout);
        }
    }

    /**
     * These values are restored in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_DATA", cardsData);
        outState.putParcelable("EXTRA_CARD_DETAILS_DATA", details);
        outState.putInt("EXTRA_CURRENT_REQUEST_INDEX", requestIndex);
        outState.putInt("EXTRA_INIT_POSITION", initPosition);
    }

    /**
     * Marks upcoming charges as pressed and past charges as unpressed, each description carrying
     * its charge date.
     */
    public void describeCharges() {

        binding.secondInvestmentCondition.setContentDescription(getString(R.string.conDesc_creditCards_upcomingCharges_PressedWithArg, dateFormat.format(card.getNextChargeDate())));
        binding.firstInvestmentCondition.setContentDescription(getString(R.string.conDesc_creditCards_pastCharges_unpressedWithArg, dateFormat.format(card.getPreviousChargeDate())));
    }

    /**
     * Sets the opposite pressed state, used when the past-charges tab is selected.
     */
    public void describeChargesSwapped() {

        binding.secondInvestmentCondition.setContentDescription(getString(R.string.conDesc_creditCards_upcomingCharges_unpressedWithArg, dateFormat.format(card.getNextChargeDate())));
        binding.firstInvestmentCondition.setContentDescription(getString(R.string.conDesc_creditCards_pastCharges_PressedWithArg, dateFormat.format(card.getPreviousChargeDate())));
    }
}
