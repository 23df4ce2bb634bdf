package app.creditcard.controllers2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import app.databinding2.CreditCardControllersCardContentItemBinding;

import app.dialog.DividerItemDecoration;

import app.creditcard.controllers.CreditCardMainFragment;
import app.creditcard.controllers.CreditCardMenuItem;
import app.creditcard.controllers.CreditCardScreenData;
import app.creditcard.controllers.ControllerState;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the credit card controllers list.
 */
public final class CardsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the click listeners read it at click time, so they see its current
     * contents.
     */
    public ArrayList<CreditCardScreenData> cards;

    /**
     * These four fields hold only the adapters from the most recent onBindViewHolder call. Each
     * card's lists keep their own adapters through setAdapter.
     */
    public ActionsAdapter actionsAdapter;

    public ActionsAdapter subActionsAdapter;

    public CardsListener listener;

    public ControllersAdapter firstControllersAdapter;

    public ControllersAdapter secondControllersAdapter;

    /**
     * Listener supplied by the hosting screen.
     */
    public interface CardsListener {

    }

    /**
     * A click listener for clicking on an item  - that is, an action -
     * of a specific card recycler-view in the list.
     * When clicking on an item, we want to start performing the appropriate action.
     */
    public final class CardActionsClickListener implements ActionsAdapter.ActionClickListener {

        /**
         * Index of the card in cards, fixed when the row is bound; the id passed to onItemClick
         * indexes that card's actions list.
         */
        public final int position;

        public CardActionsClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onItemClick(int id) {
            CreditCardScreenData cardData = cards.get(position);
            CreditCardMenuItem actionItem = cardData.actions.get(id);
            // The listener given to the constructor must also implement ContentAdapterListener, or
            // this cast throws at click time; CardsListener itself declares no methods.
            final CreditCardMainFragment.ContentAdapterListener attachedView = (CreditCardMainFragment.ContentAdapterListener)listener;
            CreditCardMainFragment.handleActionFor(attachedView.getFragment(), actionItem);
        }
    }

    /**
     * A click listener for clicking on an item  - that is, a sub-action -
     * of a specific card recycler-view in the list.
     * When clicking on an item, we want to start performing the appropriate action.
     */
    public final class SubActionsClickListener implements ActionsAdapter.ActionClickListener {

        public final int position;

        public SubActionsClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onItemClick(int id) {
            CreditCardScreenData cardData = cards.get(position);
            // Ids from the sub-actions list index subActions, not actions, so this listener and
            // CardActionsClickListener are not interchangeable.
            final CreditCardMenuItem actionItem = cardData.subActions.get(id);
            final CreditCardMainFragment.ContentAdapterListener attachedView = (CreditCardMainFragment.ContentAdapterListener)listener;
            CreditCardMainFragment.handleActionFor(attachedView.getFragment(), actionItem);
        }
    }

    /**
     * A click listener for clicking on an item  - that is, a controller -
     * of a specific card recycler-view in the list.
     * When clicking on an item, we want to start performing the appropriate action.
     */
    public final class FirstControllersClickListener implements ControllersAdapter.ControllerClickListener {

        public final int position;

        public FirstControllersClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onItemClick(int id) {
            CreditCardScreenData cardData = cards.get(position);
            // Ids index controllersFirst; the second list has its own listener that reads
            // controllersSecond.
            final ControllerState action = cardData.controllersFirst.get(id);
            final CreditCardMainFragment.ContentAdapterListener frag = (CreditCardMainFragment.ContentAdapterListener)listener;
            final CreditCardMainFragment attachedView = frag.getFragment();
            CreditCardMainFragment.selectAction(attachedView, action);
        }
    }

    /**
     * A click listener for clicking on an item  - that is, a controller -
     * of a specific card recycler-view in the list.
     * When clicking on an item, we want to start performing the appropriate action.
     */
    public final class SecondControllersClickListener implements ControllersAdapter.ControllerClickListener {

        public final int position;

        public SecondControllersClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onItemClick(int id) {
            CreditCardScreenData cardData = cards.get(position);
            final ControllerState action = cardData.controllersSecond.get(id);
            final CreditCardMainFragment.ContentAdapterListener frag = (CreditCardMainFragment.ContentAdapterListener)listener;
            final CreditCardMainFragment attachedView = frag.getFragment();
            CreditCardMainFragment.selectAction(attachedView, action);
        }
    }

    /**
     * Implementation of the View-Holder.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {

        public CreditCardControllersCardContentItemBinding binding;

        /**
         * Constructor.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            binding = CreditCardControllersCardContentItemBinding.bind(itemView);
            // All four inner lists are set up once, when the holder is created, so each gets a
            // single divider decoration however often the holder is rebound.
            RecyclerView actionsList = binding.actionsRV;
            setupRecyclerView(actionsList);
            RecyclerView holdersList = binding.firstControllersRV;
            setupRecyclerView(holdersList);
            RecyclerView secondList = binding.secondControllers;
            setupRecyclerView(secondList);
            RecyclerView subActionsList = binding.subActionsRV;
            setupRecyclerView(subActionsList);

        }

        public final void setupRecyclerView(RecyclerView recyclerView) {
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            Drawable divider = ResourcesCompat.
                    getDrawable(context.getResources(),
                    R.drawable.transparent_divider_item_decoration_2dp_height, null);
            // A missing divider drawable fails here, when the holder is created, and not later
            // during drawing.
            if (divider == null) {
                throw new NullPointerException();
            }
            dividerItemDecoration.setDrawable(divider);
            // Spacing is drawn after the last row as well.
            dividerItemDecoration.showLastDivider = true;
            recyclerView.addItemDecoration(dividerItemDecoration);
            // The list's own size does not depend on its adapter contents.
            recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Constructor.
     */
    public CardsAdapter(ArrayList<CreditCardScreenData> cardsList,
                 CardsListener listener) {
        this.cards = cardsList;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.credit_card_controllers_card_content_item,
                        parent, false);

        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int cardPosition) {

       final CardViewHolder cardVH = (CardViewHolder) holder;
       CreditCardScreenData cardData = cards.get(cardPosition);
        // New adapters and listeners are made on every bind, each holding cardPosition. The card
        // is looked up again at click time, so if cards changes without a rebind, a click acts on
        // whatever card is now at that index.
        actionsAdapter = new ActionsAdapter(
                new CardActionsClickListener(cardPosition), cardData.actions);
        firstControllersAdapter = new ControllersAdapter(
                new FirstControllersClickListener(cardPosition), cardData.controllersFirst);
        secondControllersAdapter = new ControllersAdapter(
                new SecondControllersClickListener(cardPosition), cardData.controllersSecond);
        subActionsAdapter = new ActionsAdapter(
                new SubActionsClickListener(cardPosition), cardData.subActions);
        // A card with no title shows the default error; otherwise the title is the text shown.
        if(cardData.getTitle() == null) {
            cardVH.binding.errorView.hideError();
        }
        else{
            cardVH.binding.errorView.showError(cardData.getTitle());
        }

        RecyclerView actionsRecyclerView = cardVH.binding.actionsRV;
        bindActionsRecyclerView(actionsRecyclerView, cardData.actions, actionsAdapter);
        RecyclerView controllerRecyclerView = cardVH.binding.firstControllersRV;
        bindControllersRecyclerView(controllerRecyclerView, cardData.controllersFirst, firstControllersAdapter);
        controllerRecyclerView = cardVH.binding.secondControllers;
        bindControllersRecyclerView(controllerRecyclerView, cardData.controllersSecond, secondControllersAdapter);
        RecyclerView subActionsRecyclerView = cardVH.binding.subActionsRV;
        bindActionsRecyclerView(subActionsRecyclerView, cardData.subActions, subActionsAdapter);
    }

    /**
     * Binds a View onto a RecyclerView, handling the case where that data to bind is empty.
     * @param recyclerView the recycler view on which to bind the adapter
     * @param dataList the list of data to bind on the recycler view
     * @param adapter the adapter to bind on the recycler view
     */
    public final void bindActionsRecyclerView(final RecyclerView recyclerView, final List<? extends CreditCardMenuItem> dataList,
                                  final ActionsAdapter adapter) {
        // An empty list is hidden with GONE so it takes no space. The adapter is set in both
        // branches, so a recycled holder never keeps the previous card's adapter.
        if (dataList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds a View onto a RecyclerView, handling the case where that data to bind is empty.
     * @param recyclerView the recycler view on which to bind the adapter
     * @param dataList the list of data to bind on the recycler view
     * @param adapter the adapter to bind on the recycler view
     */
    public final void bindControllersRecyclerView(final RecyclerView recyclerView, final List<ControllerState> dataList,
                                  final ControllersAdapter adapter) {
        if (dataList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
