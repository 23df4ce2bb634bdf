/*
 * Binds future-transfer items to swipeable rows in a RecyclerView, with an optional trailing
 * progress row when another page can be fetched. Binding that last row copies paging keys from the
 * activity's current transfer data into its request params and starts the next load, guarded by
 * the activity's in-progress flag. Each row's swipe state is kept by position in swipeManager: the
 * open-state listener writes it and onBindViewHolder reads it. Clicks on a row, or on its revealed
 * cancel cover, go through actionListener to the activity.
 */
package app.obvaro.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.DatePattern;
import app.session.IntSetParcel;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.data.future_transfers.ObvaRoDataItem;
import com.evnenix.ui.future_transfers.ObvaRoTransactionsActivity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.SwipeView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class ObvaRoTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    class TransactionViewHolder extends RecyclerView.ViewHolder {

        public SwipeView swipeView;
        public FibiFontTextView payeeText;
        public AmountTextView amountView;
        public FibiFontTextView dateTakenText;
        public FibiFontTextView dateToExecuteText;
        public FibiFontTextView statusText;
        public FibiFontTextView commentText;

        /**
         * Builds the cover view in code (the cancel-order label, colours and text size from
         * resources) and hands it to the SwipeView as its covered layout. It then wires the click
         * and open-state listeners once for the life of the holder.
         */
        public TransactionViewHolder(final View itemView) {
            super(itemView);
            swipeView = (SwipeView) itemView.findViewById(R.id.obvaRo_transactionCell_swipeView);
            Context context = itemView.getContext();
            FibiFontTextView coverLayout = new FibiFontTextView(context);
            coverLayout.setText(context.getString(R.string.cancel_order_2_lines));
            coverLayout.setFont(context.getString(R.string.reforma_medium));
            coverLayout.setBackground(new ColorDrawable(context.getResources().getColor(R.color.t2)));
            coverLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_6));
            coverLayout.setGravity(Gravity.CENTER);
            coverLayout.setTextColor(context.getResources().getColor(R.color.t4));
            swipeView.setCoveredLayout(coverLayout);
            payeeText = (FibiFontTextView) itemView.findViewById(R.id.obvaRo_TransactionCell_Payee);
            amountView = (AmountTextView) itemView.findViewById(R.id.obvaRo_TransactionCell_AmountView);
            amountView.setLeftSize(amountView.getContext().getResources().getDimensionPixelSize(R.dimen.font_size_4));
            amountView.setShouldAddDecimals(true);
            dateTakenText = (FibiFontTextView) itemView.findViewById(R.id.obvaRo_TransactionCell_DateTaken);
            dateToExecuteText = (FibiFontTextView) itemView.findViewById(R.id.obvaRo_TransactionCell_DateToExecute);
            statusText = (FibiFontTextView) itemView.findViewById(R.id.obvaRo_TransactionCell_Status);
            commentText = (FibiFontTextView) itemView.findViewById(R.id.obvaRo_TransactionCell_Comment);

            swipeView.setSwipeViewClickListener(new SwipeClickListener());
            swipeView.setOnOpenStateChangedListener(new SwipeOpenStateListener());
        }

        private class SwipeOpenStateListener implements SwipeView.OpenStateListener {
            @Override
            public void onOpenStateChanged(SwipeView pSwipeView, boolean pOpen) {
                // Records the state under the adapter position so that a later bind of that
                // position, which checks swipeManager.values, reopens or closes the row to match.
                getAdapter().swipeManager.setSelected(getAdapterPosition(), pOpen);
            }
        }

        private class SwipeClickListener implements SwipeView.SwipeViewClickListener {

            @Override
            public void onSwipeViewClick(View item) {
                ObvaRoActionListener listener = getAdapter().actionListener;
                // actionListener may be null until setListener supplies it. When it is set, it
                // must be a TransactionsSelectionListener, since it is cast to that type.
                if (listener != null) {
                    ((ObvaRoTransactionsActivity.TransactionsSelectionListener) listener).showTransfersDialog(getAdapterPosition(), transactions);
                }
            }

            @Override
            public void onCoveredLayoutClick(View swipeView) {
                TransactionViewHolder viewHolder = TransactionViewHolder.this;
                ObvaRoTransactionsAdapter adapter = viewHolder.getAdapter();
                ObvaRoActionListener listener = adapter.actionListener;
                if (listener != null) {
                    // Looks the item up by the holder's current adapter position, so the position
                    // reflects the row as it stands now rather than when it was bound.
                    ObvaRoDataItem item = adapter.transactions.get(viewHolder.getAdapterPosition());
                    ((ObvaRoTransactionsActivity.TransactionsSelectionListener) listener).activity.openCancel(item);
                }
            }
        }

        /**
         * Lets the inner listener classes reach the adapter's shared fields.
         */
        ObvaRoTransactionsAdapter getAdapter() {
            return ObvaRoTransactionsAdapter.this;
        }
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View progressBarView) {
            super(progressBarView);
        }
    }

    /**
     * Declares no methods; callers cast it to the activity's TransactionsSelectionListener to use
     * it.
     */
    interface ObvaRoActionListener {
    }

    /**
     * The two values only need to differ; getItemViewType and onCreateViewHolder must use the same
     * pair.
     */
    private static final int TYPE_TRANSACTION = 22;
    private static final int TYPE_PROGRESS_BAR = 21;

    public List<ObvaRoDataItem> transactions;
    public IntSetParcel swipeManager;
    public ObvaRoActionListener actionListener;
    public boolean showProgressBar;

    /**
     * The list comes straight from data.getObvaRoList(). swipeManager starts as a new
     * IntSetParcel, which the fragment may replace with a saved one.
     */
    public ObvaRoTransactionsAdapter(ObvaRoData data, boolean showProgressBar, ObvaRoActionListener actionListener) {
        transactions = data.getObvaRoList();
        this.showProgressBar = showProgressBar;
        this.actionListener = actionListener;
        swipeManager = new IntSetParcel();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row just past the last transaction is the progress row. Example: with 5 transactions
        // and showProgressBar true, getItemCount is 6 and position 5 binds as progress.
        int type = (position == transactions.size()) ? TYPE_PROGRESS_BAR : TYPE_TRANSACTION;

        switch (type) {
            case TYPE_PROGRESS_BAR: {
                ObvaRoTransactionsActivity.TransactionsSelectionListener activityListener = (ObvaRoTransactionsActivity.TransactionsSelectionListener) this.actionListener;

                // The in-progress flag stops repeated binds of the progress row from starting
                // overlapping loads, and it is set before the load begins.
                if (!ObvaRoTransactionsActivity.isInProgress(activityListener.activity)) {
                    ObvaRoTransactionsActivity.setInProgress(activityListener.activity, true);

                    // Paging keys and counters are copied from the activity's current transfer
                    // data into the request before loadTransfersFor, so the request continues from
                    // where that data ended.
                    ObvaRoTransactionsActivity.getRequestParams(activityListener.activity).setShlvibud("N");
                    ObvaRoTransactionsActivity.getRequestParams(activityListener.activity).setMispDaf(ObvaRoTransactionsActivity.getTransferData(activityListener.activity).getMispDaf());
                    ObvaRoTransactionsActivity.getRequestParams(activityListener.activity).setKeydafNext(ObvaRoTransactionsActivity.getTransferData(activityListener.activity).getKeyDafNext());
                    ObvaRoTransactionsActivity.getRequestParams(activityListener.activity).setKeydafPrev(ObvaRoTransactionsActivity.getTransferData(activityListener.activity).getKeyDafPrev());
                    ObvaRoTransactionsActivity.getRequestParams(activityListener.activity).setKeyDaf(ObvaRoTransactionsActivity.getTransferData(activityListener.activity).getKeyDaf());
                    ObvaRoTransactionsActivity.getRequestParams(activityListener.activity).setLineCtr(ObvaRoTransactionsActivity.getTransferData(activityListener.activity).getLineCtr());
                    ObvaRoTransactionsActivity.loadTransfersFor(activityListener.activity, false);
                }
                break;
            }
            case TYPE_TRANSACTION: {
                final TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
                ObvaRoDataItem obvaRo = this.transactions.get(position);

                Resources resources = holder.itemView.getResources();

                viewHolder.payeeText.setText(obvaRo.getMutavName());
                viewHolder.amountView.setText(obvaRo.getSchum());
                viewHolder.amountView.setCurrency(0);

                // Reformats the raw date from the DDMMYYYY_WithSlash pattern to DDMMYY_WithDots,
                // then wraps it in the localized prefix text.
                String takenDate = ViewUtils.formatDate(obvaRo.getTrOrder(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYY_WithDots);
                viewHolder.dateTakenText.setText(buildDateSpan(resources, takenDate, R.string.future_transfers_date_taken, null));

                String executeDate = ViewUtils.formatDate(obvaRo.getTrExecute(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYY_WithDots);
                // Only the execution date gets the extra t3 colour; the taken date passes null and
                // keeps the view's own colour.
                viewHolder.dateToExecuteText.setText(buildDateSpan(resources, executeDate, R.string.future_transfers_date_to_execute, R.color.t3));

                // Status text view
                TextView status = viewHolder.statusText;
                String str = obvaRo.getStatus();
                SpannableString spannableString = new SpannableString(str);

                int statusCodeValue = obvaRo.getStatusCodeValue();
                int[] statusArray = resources.getIntArray(R.array.future_transfers_statuses_ids);
                // Falls back to the last index when the status code is not listed. Example: ids
                // {1, 2, 5} with code 2 give index 1, and code 7 gives index 2. The colour array
                // is indexed in parallel, so both arrays must keep the same order and length.
                int statusIndex = statusArray.length - 1;

                for (int i = 0; i < statusArray.length; i++) {
                    if (statusArray[i] == statusCodeValue) {
                        statusIndex = i;
                        break;
                    }
                }
                TypedArray colorsArray = resources.obtainTypedArray(R.array.future_transfers_statuses_cell_text_colors);
                int colorInt = colorsArray.getResourceId(statusIndex, 0);
                // A TypedArray must be recycled after use; the resource id is read out first.
                colorsArray.recycle();

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resources.getColor(colorInt));
                // The colour span covers the whole status string.
                spannableString.setSpan(foregroundColorSpan, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                status.setText(spannableString);

                viewHolder.commentText.setText(obvaRo.getReason());
                // Only cancelable items can be swiped open to reveal the cancel cover.
                viewHolder.swipeView.setOpenable(obvaRo.isCancelable());
                // Holders are recycled, so the state must be set explicitly on each bind;
                // otherwise a row could show the open state left over from another position.
                if (swipeManager.values.contains(position)) {
                    viewHolder.swipeView.setOpened();
                } else {
                    viewHolder.swipeView.setClosed();
                }
                break;
            }
        }
    }

    /**
     * Formats the prefix resource with the date as its argument, finds the date inside the result
     * with indexOf, and styles just that range: font_size_9, roboto_light, and an optional colour.
     * The resource must contain the date argument, or indexOf gives -1 and the span range is
     * invalid. Example: an 8-character date after a 6-character prefix gives first 6 and last 14.
     */
    public final SpannableString buildDateSpan(Resources resources, String date, int prefixResId, Integer colorResId) {
        int spanSize = resources.getDimensionPixelSize(R.dimen.font_size_9);
        String prefixFormat = resources.getString(prefixResId, date);
        int first = prefixFormat.indexOf(date);
        int last = first + date.length();
        SpannableString result = new SpannableString(prefixFormat);
        result.setSpan(new AbsoluteSizeSpan(spanSize), first, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(new TypefaceSpan(resources.getString(R.string.roboto_light)), first, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (colorResId != null) {
            result.setSpan(new ForegroundColorSpan(resources.getColor(colorResId)), first, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // getItemViewType yields only these two types, so one branch always assigns viewHolder.
        switch (pViewType) {
            case TYPE_TRANSACTION: {
                View v = layoutInflater.inflate(R.layout.future_transfer_transaction_swipe_cell, parent, false);
                viewHolder = new TransactionViewHolder(v);
                break;
            }
            case TYPE_PROGRESS_BAR: {
                View view = layoutInflater.inflate(R.layout.lazy_scroll_progress_bar_item, parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the progress row only while showProgressBar is true.
        int itemCount = transactions.size();
        if (showProgressBar) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
       // Must match the rule in onBindViewHolder. When showProgressBar is false, no position
       // reaches transactions.size(), so every row is a transaction.
       return (position == transactions.size()) ? TYPE_PROGRESS_BAR : TYPE_TRANSACTION;
    }
}
