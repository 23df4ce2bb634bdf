/*
 * Shows credit lines as table rows in a RecyclerView, alternating the background color by
 * position. Each row shows the rate, the amount, a fixed "valid to" label and the trimmed
 * validity. A tap on a row casts the listener to the presenter's TableRowSelectionForwarder. It
 * then takes the credit line at the tapped position from that fragment's own response and passes
 * it, with the prime rate, to the agreement callback.
 */
package app.creditline;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CreditLinePresenterTableBinding;
import app.credit.response.CreditResponse;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.credit_line.CreditLineActivity;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to TableRowViewHolder.
 */
public class CreditLineTableAdapter extends RecyclerView.Adapter {

    /**
     * Used for display and count only; the click handler reads the fragment's list instead, and
     * the two agree when the fragment passes its own list.
     */
    public List<CreditResponse.CreditMessage.CreditLine> items;
    public TableRowSelectionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same row layout is used for every view type.
        return new TableRowViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.credit_line_presenter_table_pattern, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        final TableRowViewHolder viewHolder = (TableRowViewHolder) holder;
        Resources resources = viewHolder.itemView.getResources();
        final CreditResponse.CreditMessage.CreditLine item = items.get(i);

        // set correct background
        int colorRes = i % 2 == 0 ? R.color.t1 : R.color.gray650;
        final int backgroundColor = resources.getColor(colorRes);
        viewHolder.binding.getRoot().setBackgroundColor(backgroundColor);

        // set data
        viewHolder.binding.codeText.setText(item.creditLineRate);
        viewHolder.binding.nameText.setText(item.creditLineAmount);
        viewHolder.binding.amountText.setText(resources.getString(R.string.credit_line_valid_to));
        // The validity is trimmed before display; a null value throws here.
        viewHolder.binding.valueText.setText(item.creditLineValidity.trim());
    }

    @Override
    public int getItemCount() {
        // The count is the list size; a null list throws.
        return items.size();
    }

    /**
     * A marker interface with no methods; clicks reach the callbacks through the cast in
     * TableRowClickListener.
     */
    public interface TableRowSelectionListener {
    }

    public CreditLineTableAdapter(List<CreditResponse.CreditMessage.CreditLine> items, TableRowSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class TableRowViewHolder extends RecyclerView.ViewHolder {

        public CreditLinePresenterTableBinding binding;

        public TableRowViewHolder(View itemView) {

            super(itemView);

            binding = CreditLinePresenterTableBinding.bind(itemView);
            // Set once per holder when it is created, so the position is read at tap time rather
            // than captured at bind time.
            itemView.setOnClickListener(new TableRowClickListener());
        }

        private class TableRowClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {

                final TableRowViewHolder holder = TableRowViewHolder.this;
                final TableRowSelectionListener selectionListener = CreditLineTableAdapter.this.listener;
                // Gives the holder's current adapter position, or NO_POSITION, which is -1, while
                // the row is being removed.
                final int position = holder.getAdapterPosition();

                // the listener forwards to the presenter fragment and its callbacks
                final CreditLinePresenterFragment.TableRowSelectionForwarder forwarder =
                        (CreditLinePresenterFragment.TableRowSelectionForwarder) selectionListener;
                // The cast above throws ClassCastException for any listener other than
                // TableRowSelectionForwarder.
                final CreditLinePresenterFragment.PresenterCallbacks callbacks = forwarder.fragment.callbacks;

                // pass the credit line and prime rate
                final CreditResponse.CreditMessage.CreditLine creditLine =
                        (CreditResponse.CreditMessage.CreditLine) forwarder.fragment.creditLine.getCreditLines().get(position);
                // The prime rate comes from the response message rather than from the tapped line.
                final String primeRate = ((CreditResponse.CreditMessage) forwarder.fragment.creditLine.message).primeRate;

                ((CreditLineActivity.AgreementCallback) callbacks).showAgreement(creditLine, primeRate);
            }
        }
    }
}
