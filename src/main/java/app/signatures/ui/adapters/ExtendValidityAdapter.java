/*
 * Binds a list of extend-validity items into RecyclerView rows that all use one layout, whatever
 * the view type. onCreateViewHolder inflates the row and the holder looks up its text views once.
 * onBindViewHolder then fills them for each position through the holder's static accessors and
 * colours rows alternately. The item list is kept by reference, so changes to it show only after
 * the RecyclerView is notified, and getItemCount needs it non-null.
 */
package app.signatures.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import app.intent.ViewUtils;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesExtendValidityResponseData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class ExtendValidityAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read directly in getItemCount and onBindViewHolder; the bound position indexes straight into
     * it.
     */
    public List<SignaturesExtendValidityResponseData.ExtendValidityItem> items;


    public ExtendValidityAdapter(Context context, List<SignaturesExtendValidityResponseData.ExtendValidityItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout =  R.layout.signatures_extend_validity_row_pattern_foreign;
        View view =  ViewUtils.inflateLayout(parent, layout, parent, false);
        return new ExtendValidityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExtendValidityViewHolder currentHolder = (ExtendValidityViewHolder) holder;
        SignaturesExtendValidityResponseData.ExtendValidityItem data = items.get(position);

        // Stripes the rows: positions 0, 2 and 4 get colour t1 and positions 1, 3 and 5 get t7.
        // Setting the colour on every bind also resets the colour a recycled row may carry.
        boolean even = position % 2 == 0;

        currentHolder.itemView.setBackgroundColor(context.getResources().getColor(even ? R.color.t1 : R.color.t7));

            // An unlimited item shows the fixed unlimited-validity string in place of a date;
            // otherwise getTrTokefNew is formatted with DDMMYYYY_WithSlash.
            if(data.isTokefNewUnLimited()){
                ExtendValidityViewHolder.getNewValidDateText(currentHolder).setText(context.getString(R.string.signatures_unlimited_validity));
            }
            else{
                ExtendValidityViewHolder.getNewValidDateText(currentHolder).setText(ViewUtils.formatDate(data.getTrTokefNew(), DatePattern.DDMMYYYY_WithSlash));
            }
            // Every remaining field is written on each bind, so no text from a previously bound
            // item survives recycling.
            ExtendValidityViewHolder.getBankText(currentHolder).setText(data.getBank());
            ExtendValidityViewHolder.getCountryText(currentHolder).setText(data.getState());
            ExtendValidityViewHolder.getPayeePersonNameText(currentHolder).setText(data.getName());
            ExtendValidityViewHolder.getCurrencyText(currentHolder).setText(data.getCurrency());
            ExtendValidityViewHolder.getDealNumberText(currentHolder).setText(data.getDealNum());
            ExtendValidityViewHolder.getAccountText(currentHolder).setText(data.getMch());

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
     return items.size();
    }


    /**
     * Holds the row's text views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    public class ExtendValidityViewHolder extends RecyclerView.ViewHolder {

        public FibiFontTextView newValidDateText;
        public FibiFontTextView bankText;
        public FibiFontTextView countryText;
        public FibiFontTextView currencyText;
        public FibiFontTextView dealNumberText;
        public FibiFontTextView payeePersonNameText;
        public FibiFontTextView accountText;



        /**
         * Looks up views by id in the inflated row. A missing id leaves that field null, and the
         * matching setText call in onBindViewHolder would then fail.
         */
        public ExtendValidityViewHolder(View view) {
            super(view);
            payeePersonNameText = view.findViewById(R.id.payeePersonNameTextView);
            FibiFontTextView payeeBuisnessNameText = view.findViewById(R.id.payeeBuisnessNameTextView);
            newValidDateText = view.findViewById(R.id.draftNewValidDateTextView);
            bankText = view.findViewById(R.id.draftBankTextView);
            countryText = view.findViewById(R.id.draftCountryTextView);
            currencyText = view.findViewById(R.id.draftCurrencyTextView);
            dealNumberText = view.findViewById(R.id.draftDealNumberTextView);
            accountText = view.findViewById(R.id.draftAccountTextView);
        }

        /**
         * The accessors take the holder as an argument; onBindViewHolder reaches every field
         * through them rather than directly.
         */
        public static FibiFontTextView getNewValidDateText(ExtendValidityViewHolder holder) {
            return holder.newValidDateText;
        }

        public static FibiFontTextView getBankText(ExtendValidityViewHolder holder) {
            return holder.bankText;
        }
        public static FibiFontTextView getCountryText(ExtendValidityViewHolder holder) {
            return holder.countryText;
        }

        public static FibiFontTextView getPayeePersonNameText(ExtendValidityViewHolder holder) {
            return holder.payeePersonNameText;
        }

        public static FibiFontTextView getCurrencyText(ExtendValidityViewHolder holder) {
            return holder.currencyText;
        }

        public static FibiFontTextView getDealNumberText(ExtendValidityViewHolder holder) {
            return holder.dealNumberText;
        }

        public static FibiFontTextView getAccountText(ExtendValidityViewHolder holder) {
            return holder.accountText;
        }
    }

}
