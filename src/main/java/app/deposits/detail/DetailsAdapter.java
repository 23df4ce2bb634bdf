/*
 * Binds the list from buildDetailList to grid cells, each showing a title and a value; a value
 * whose item has a number or help title becomes a clickable span. Clicks reach the fragment
 * through the DefaultDataItemListener passed at construction. LinkClickListener asks the
 * activity's interest view model to load rates for the item's number and observes the result.
 * WebLinkClickListener starts FibiWebViewActivity with the item's help URL and title.
 */
package app.deposits.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.DepositDataItemBinding;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;

/**
 * Adapter for the data items of the selected deposit
 */
public final class DetailsAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given, without a copy; entries are null for details that were absent.
     */
    @NonNull
    public final ArrayList<DetailItem> items;

    /**
     * Both click listeners cast this to DepositDetailsFragment.DefaultDataItemListener, and when
     * it is null link clicks do nothing.
     */
    @Nullable
    public final DataItemListener listener;

    public DetailsAdapter(@NonNull ArrayList<DetailItem> dataList,@Nullable DataItemListener listener) {
        super();
        this.items = dataList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataHolder = (DataViewHolder) holder;
        // Keeps RecyclerView from putting this holder back in its pool for reuse at another
        // position.
        dataHolder.setIsRecyclable(false);
        DetailItem item = items.get(position);
        // A null item, from an absent detail, shows an empty title and value.
        dataHolder.binding.titleText.setText(item != null ? item.title : null);
        if((item != null ? item.getNumber() : null) != null || (item != null ? item.helpsysTitle : null) != null){
            TextView textView = dataHolder.binding.contentText;
            // Items without a help title open the interest rates, the others open the help page
            SpannableTextBuilder builder = new SpannableTextBuilder(item.getValue(),
                    TextUtils.isEmpty(item.helpsysTitle) ? new LinkClickListener(item) : new WebLinkClickListener(item));
            ViewUtils.resetAndSetOption(builder, 0);
            if(textView != null) {
                textView.setText(builder.text);
            }
            if (textView != null) {
                // LinkMovementMethod is what lets taps on the span reach its click listener.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        else{
            dataHolder.binding.contentText.setText(item != null ? item.getValue() : null);
        }
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.new_deposits_all_deposits_selected_deposit_data_item, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, so absent details still take up grid cells.
        return items.size();
    }

    public interface DataItemListener {
    }

    /*
     * Listener for clicks on the interest rates link
     */
    public final class LinkClickListener implements SpannableTextBuilder.OnSpanClickListener {

        @NonNull
        public DetailItem item;

        public LinkClickListener(@NonNull DetailItem currentData) {
            this.item = currentData;
        }

        @Override
        public void onSpanClick(View widget, int spanId) {
            // Each null check along the chain ends the click without effect: number, adapter
            // listener, fragment listener and the returned LiveData.
            String number = item.number;
            if (number != null) {
                final DataItemListener fListener = listener;
                if (fListener!= null) {
                    final DepositDetailsFragment.DepositDetailsListener listener = DepositDetailsFragment.getListener(((DepositDetailsFragment.DefaultDataItemListener)fListener).fragment);
                    if (listener != null) {
                        FibiNewDepositsToDepositActivity.DepositDetailsCallback callback = (FibiNewDepositsToDepositActivity.DepositDetailsCallback)listener;
                       // Casts the fragment's listener to DepositDetailsCallback to reach its
                       // activity, whose interest view model returns LiveData from
                       // loadInterestRates for this number.
                       LiveData interestRateViewModel =  FibiNewDepositsToDepositActivity.getInterestViewModel(
                                    ((FibiNewDepositsToDepositActivity.DepositDetailsCallback) listener).activity).loadInterestRates(number);
                       if (interestRateViewModel!=null)
                       {
                          // Observed with the callback's activity as lifecycle owner and a
                          // DetailsObserver built from callback.pik; each click adds a new
                          // observer.
                          interestRateViewModel.observe(callback.activity, callback.activity.new DetailsObserver(callback.pik));
                       }
                    }
                }
            }
        }
    }

    /*
     * Listener that opens the help page in a web view
     */
    public final class WebLinkClickListener implements SpannableTextBuilder.OnSpanClickListener{

        @NonNull
        public DetailItem item;

        public WebLinkClickListener(@NonNull DetailItem currentData) {
            this.item = currentData;
        }

        @Override
        public void onSpanClick(View widget, int spanId) {
            // Only the adapter's listener is checked here, because the fragment's own listener is
            // not needed to open the page.
            DataItemListener fListener = listener;
            if (fListener != null) {
                final DetailItem fItem = item;
               final String title = fItem.helpsysTitle;
                final String url = fItem.helpsysUrl;
                final DepositDetailsFragment fragment = ((DepositDetailsFragment.DefaultDataItemListener)fListener).fragment;
                Intent intent = new Intent(fragment.getActivity(), FibiWebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", title);
                // Started from the fragment, with the help URL and title under the URL and TITLE
                // extras.
                fragment.startActivity(intent, null);
            }
        }

    }

    public static final class DataViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final DepositDataItemBinding binding;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated item layout once, and onBindViewHolder writes titleText and
            // contentText through this binding.
            binding = DepositDataItemBinding.bind(itemView);
        }
    }
}
