/*
 * Binds extend-validity items into rows of a RecyclerView, one row layout per item.
 * onCreateViewHolder inflates the row and the holder looks up its eight views once.
 * onBindViewHolder then fills those cached views from the item at the given position and stripes
 * the row background by position. Both the context and the item list are held in public fields,
 * and the list is read directly on every count and bind call.
 */
package app.signatures.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.AmountFormatter;
import app.navigation.DatePattern;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesExtendValidityResponseData;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows show each item's amount, current and new validity dates, nickname, payee
 * name, service type and account.
 */
public class ExtendValidityIsraelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Used as given, not copied, so changes to the caller's list show on the next bind; it must
     * not be null, since getItemCount calls size() on it.
     */
    public List<SignaturesExtendValidityResponseData.ExtendValidityItem> items;

    public ExtendValidityIsraelAdapter(Context context,
                                  List<SignaturesExtendValidityResponseData.ExtendValidityItem> extendValidityList) {
        this.context = context;
        this.items = extendValidityList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.extend_validity_row_pattern_israel, parent, false);
        return new ExtendValidityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds an ExtendValidityViewHolder whatever
        // the viewType.
        ExtendValidityViewHolder h = (ExtendValidityViewHolder) holder;
        SignaturesExtendValidityResponseData.ExtendValidityItem item = items.get(position);
        // Stripes rows by index, not by item state: position 0 gets t1, position 3 gets t7.
        boolean activeRow = position % 2 == 0;
        h.itemView.setBackgroundColor(context.getResources().getColor(activeRow ? R.color.t1 : R.color.t7));
        h.amountView.setText(item.getMaxAmount());
        // An unlimited new validity shows the fixed resource text instead of a date, so
        // getTrTokefNew is only formatted when a date is expected.
        String newValidDate = item.isTokefNewUnLimited()
                ? context.getString(R.string.signatures_unlimited_validity)
                : ViewUtils.formatDate(item.getTrTokefNew(), DatePattern.DDMMYYYY_WithSlash);
        h.newValidDateView.setText(newValidDate);
        String validDate = ViewUtils.formatDate(item.getTrTokefCurrent(), DatePattern.DDMMYYYY_WithSlash);
        h.validDateView.setText(validDate);
        h.nicknameView.setText(item.getNickName());
        h.payeePersonNameView.setText(item.getName());
        h.serviceTypeView.setText(item.getServiceType());
        // Bank, branch and the getMch value are collected in that order and passed to
        // AmountFormatter.join with "-" as the separator.
        List<String> accountParts = new ArrayList<>();
        accountParts.add(item.getBank());
        accountParts.add(item.getBranch());
        accountParts.add(item.getMch());
        h.accountView.setText(AmountFormatter.join(accountParts, "-"));
        // The business-name view is shown only when it currently holds text; otherwise GONE
        // collapses it so it takes no space in the row.
        int visibility = TextUtils.isEmpty(h.payeeBusinessNameView.getText())
                ? View.GONE
                : View.VISIBLE;
        h.payeeBusinessNameView.setVisibility(visibility);
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    public class ExtendValidityViewHolder extends RecyclerView.ViewHolder {

        public AmountTextView amountView;
        public FibiFontTextView newValidDateView;
        public FibiFontTextView validDateView;
        public FibiFontTextView nicknameView;
        public FibiFontTextView payeePersonNameView;
        public FibiFontTextView payeeBusinessNameView;
        public FibiFontTextView serviceTypeView;
        public FibiFontTextView accountView;

        public ExtendValidityViewHolder(View itemView) {
            super(itemView);
            amountView = (AmountTextView) itemView.findViewById(R.id.draftSumOfTransferAmountView);
            newValidDateView = (FibiFontTextView) itemView.findViewById(R.id.draftNewValidDateTextView);
            validDateView = (FibiFontTextView) itemView.findViewById(R.id.draftValidDateTextView);
            nicknameView = (FibiFontTextView) itemView.findViewById(R.id.draftNicknameTextView);
            payeePersonNameView = (FibiFontTextView) itemView.findViewById(R.id.payeePersonNameTextView);
            payeeBusinessNameView = (FibiFontTextView) itemView.findViewById(R.id.payeeBuisnessNameTextView);
            serviceTypeView = (FibiFontTextView) itemView.findViewById(R.id.draftServiceTypeTextView);
            accountView = (FibiFontTextView) itemView.findViewById(R.id.draftAccountTextView);
        }
    }
}
