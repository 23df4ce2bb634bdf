/*
 * Shows order-card items in a RecyclerView and keeps two lists: the full list and the visible list
 * that CreditCardFilter replaces. Each bind fills a row with the title and a help icon. It then
 * loads the card image from CardImageViewModel, using the bitmap if it is ready, observing it if
 * it is still loading, or showing a generic drawable. It also adds a details link built from the
 * company, type and club codes. Row clicks cast linkListener to CreditCardListFragment.LinkOpener
 * to reach the owning fragment, so the adapter must be built with one. One click opens a fees
 * dialog; the other stores the chosen card's full-list index and starts step 2.
 */
package app.creditcard.order;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.databinding2.CreditCardStep1Binding;
import app.creditcard.transactions.CardImageViewModel;

import com.evnenix.R;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardItem;
import com.evnenix.ui.views.LinkView;

import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CardViewHolder> implements Filterable {

    /**
     * Source list for filtering. When no filter is active, visibleItems refers to this same
     * object, and the click handler checks reference identity to tell whether a filter is active.
     */
    public List<OrderCreditCardItem> allItems;
    public List<OrderCreditCardItem> visibleItems;

    public OnLinkClickListener linkListener;
    public CardImageViewModel imageViewModel;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public CreditCardAdapter(List<OrderCreditCardItem> cardsToPresent, OnLinkClickListener linkListener, CardImageViewModel imageViewModel, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.allItems = cardsToPresent;
        this.visibleItems = this.allItems;
        this.linkListener = linkListener;
        this.imageViewModel = imageViewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Static accessors let CreditCardFilter read the full list and replace the visible list.
     */
    public static List<OrderCreditCardItem> getVisibleItems(CreditCardAdapter adapter) {
        return adapter.visibleItems;
    }

    public static List<OrderCreditCardItem> setVisibleItems(CreditCardAdapter adapter, List<OrderCreditCardItem> items) {
        adapter.visibleItems = items;
        return items;
    }

    public static List<OrderCreditCardItem> getAllItems(CreditCardAdapter adapter) {
        return adapter.allItems;
    }

    /**
     * Points both lists at the new items, which drops any active filter. The caller must notify
     * the adapter afterwards.
     */
    public void setItems(List<OrderCreditCardItem> items) {
        this.allItems = items;
        this.visibleItems = items;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached here because RecyclerView attaches each row itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.order_credit_card_step1_pattern, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Resources ctx = holder.itemView.getResources();

        // Positions index the visible list, not the full list.
        OrderCreditCardItem card = visibleItems.get(position);

        holder.getBinding().title.setText(card.getCardDesc());

        holder.getBinding().arrow.setImageResource(R.drawable.white_question_mark_gray_bg_icon);

        // The spinner shows by default and is hidden only where the image outcome is known. In the
        // branch that observes, it stays visible until a later bind.
        holder.getBinding().progressBar.setVisibility(View.VISIBLE);

        // A non-null value is shown at once. A state other than -1 observes the LiveData, and the
        // observer redraws every row, so the next bind takes the first branch. A state of -1 uses
        // the generic card drawable.
        LiveData<Bitmap>  imageLiveData = imageViewModel.getCardImage(card.getCompanyCode(), card.getCardType(), card.getClubCode());
        if (imageLiveData != null && imageLiveData.getValue() != null) {
            Bitmap image = imageLiveData.getValue();
            holder.getBinding().icon.setImageBitmap(image);
            holder.getBinding().progressBar.setVisibility(View.GONE);
            holder.getBinding().icon.setVisibility(View.VISIBLE);
        } else if (imageViewModel.getCardImageState(card.getCompanyCode(), card.getCardType(), card.getClubCode()) != -1){
            if (imageLiveData != null) {
                // Each bind of a row still waiting for its image adds another observer. All of
                // them are tied to lifecycleOwner.
                imageLiveData.observe(lifecycleOwner, new ImageObserver());
            }
        } else {
           holder.getBinding().icon.setImageResource(R.drawable.credit_card_general_big);
            holder.getBinding().progressBar.setVisibility(View.GONE);
            holder.getBinding().icon.setVisibility(View.VISIBLE);
        }

        LinkView linkView = holder.getBinding().link;
        linkView.setListener(linkListener);
        linkView.setText(ctx.getString(R.string.order_credit_card_for_additional_details));
        // The URL string resource is formatted with the card key made from the three codes.
        linkView.setLinkTarget(ctx.getString(R.string.order_credit_card_additional_details_url,
            ViewUtils.makeCardKey(card.getCompanyCode(), card.getCardType(), card.getClubCode())));
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new CreditCardFilter(this);
    }

    /**
     * Ignores the received bitmap and only refreshes the whole list.
     */
    private class ImageObserver implements androidx.lifecycle.Observer<Bitmap> {
        @Override
        public void onChanged(Bitmap t) {
            notifyDataSetChanged();
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CreditCardStep1Binding binding;

        CreditCardStep1Binding getBinding() {
            return binding;
        }

        public CardViewHolder(View view) {
            super(view);
            binding = CreditCardStep1Binding.bind(view);
            // Both views route to onClick, which chooses the action by view id.
            binding.button.setOnClickListener(this);
            binding.arrow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.help_iv:
                    int position = getAdapterPosition();
                    // Casting requires linkListener to be a LinkOpener, which exposes the
                    // fragment. Any other listener type throws ClassCastException here.
                    final CreditCardListFragment.LinkOpener opener = (CreditCardListFragment.LinkOpener) linkListener;
                    // The fee text comes from the fragment adapter's visible list at the tapped
                    // position.
                    ViewUtils.showMessageDialog(opener.fragment.getActivity(),
                            opener.fragment.getResources().getString(R.string.order_credit_card_card_fees_title),
                            opener.fragment.getResources().getString(R.string.order_credit_card_card_fees_content,
                                    opener.fragment.adapter.visibleItems.get(position).getCardFees()));
                    break;

                case R.id.order_btn:
                    int adapterPosition = getAdapterPosition();

                    // While filtered, map the shown position back to the full list
                    if (visibleItems != allItems) {
                        OrderCreditCardItem card = visibleItems.get(adapterPosition);
                        // For example, with the full list [A, B, C, D] filtered to [B, D], tapping
                        // position 1 gives D, which maps to 3. indexOf uses equals, so duplicate
                        // items resolve to the first match.
                        adapterPosition = allItems.indexOf(card);
                    }

                    final CreditCardListFragment.LinkOpener myListener = (CreditCardListFragment.LinkOpener) linkListener;
                    myListener.fragment.hideKeyboard(myListener.fragment.getActivity().getCurrentFocus());
                    // The selection is stored on the fragment's order data as a full-list index.
                    myListener.fragment.orderData.setSelectedCardIndex(adapterPosition);
                    // Loading is shown before step 2 is requested. The result observer is bound to
                    // the fragment's lifecycle.
                    myListener.fragment.host.indicateLoading(true);
                    myListener.fragment.viewModel.prepareStep2().observe(myListener.fragment, myListener.fragment.new OrderResultObserver());
                    break;
            }
        }
    }

    /**
     * Marker type, so the adapter accepts only listeners declared for it.
     */
    public interface OnLinkClickListener extends LinkView.LinkActionListener {}
}
