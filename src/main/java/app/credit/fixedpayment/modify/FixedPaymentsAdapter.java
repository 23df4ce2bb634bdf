/*
 * Binds the list of cards and their fixed payments into RecyclerView rows. Each bind builds a
 * FixedPaymentStatus for the row and picks one of four RowType layouts from the card's active
 * state and the pending override. It then toggles view visibility and rewires a ConstraintSet for
 * that layout, fills the texts, and enables the buttons unless the card reports error "1". Row
 * clicks go to the listener, which must be a CreditCardFixedPaymentsActivity.FixedPaymentsHandler:
 * cancel opens CancelFixedPaymentsDialog, and change and join open the amount picker.
 */
package app.credit.fixedpayment.modify;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CreditCardFixedPaymentsBinding;
import app.intent.ViewUtils;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;
import com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments.CreditCardFixedPaymentsActivity;

public class FixedPaymentsAdapter extends RecyclerView.Adapter<FixedPaymentsAdapter.FixedPaymentViewHolder> {

    public FixedPaymentsListener listener;
    public ModifyCardFixedPaymentData data;

    /**
     * Static, so the converted 17dp margin is computed on the first bind and shared by every
     * adapter instance; 0 means it is not yet computed.
     */
    public static int statusMarginPx;

    public FixedPaymentsAdapter(ModifyCardFixedPaymentData data,
                                FixedPaymentsListener listener) {
        this.listener = listener;
        this.data = data;
    }

    @NonNull
    @Override
    public FixedPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.credit_card_fixed_payments_recycler_pattern, parent, false);
        return new FixedPaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FixedPaymentViewHolder holder, int position) {
        Resources resources = holder.itemView.getResources();
        // Computed fresh on each bind from the current data, so a changed override shows up once
        // the row is rebound.
        FixedPaymentStatus paymentStatus = new FixedPaymentStatus(resources, data, position);
        ModifyCardFixedPaymentItem item = data.getCardDetails().get(position);
        RowType layoutItemType = null;
        // Same override lookup as FixedPaymentStatus: -1 stands for none, 0 for a pending
        // cancellation, and anything else for a new amount.
        Integer override = paymentStatus.data.getChangedFixedPayments().get(paymentStatus.index);
        if (override == null) override = FixedPaymentStatus.NO_UPDATE;
        boolean isDiscard = override.equals(FixedPaymentStatus.DISCARD);
        boolean isUpdate = !isDiscard && !override.equals(FixedPaymentStatus.NO_UPDATE);

        // With no active payment, a pending new amount gives JOINED and anything else
        // NO_ACTIVE_PAYMENT. An active payment gives ACTIVE_PAYMENT unless no new amount is
        // pending and either a cancel is pending or the server already requested 0. For example,
        // an active card with requested 0 and no override gives ACTIVE_PAYMENT_WISH_TO_CANCEL.
        if (paymentStatus.item.isNoActiveFixedPayment()) {
            if (isUpdate) {
                layoutItemType = RowType.JOINED;
            } else {
                layoutItemType = RowType.NO_ACTIVE_PAYMENT;
            }
        } else if (paymentStatus.item.isActiveFixedPayment()) {
            if (isUpdate ||
                    (!isDiscard &&
                    paymentStatus.data.getCardDetails().get(paymentStatus.index).getRequestedChargeAmountInt() != FixedPaymentStatus.DISCARD)) {
                layoutItemType = RowType.ACTIVE_PAYMENT;
            } else {
                layoutItemType = RowType.ACTIVE_PAYMENT_WISH_TO_CANCEL;
            }
        }

        // If the item reports neither state, the visibility and constraint steps are skipped and
        // the recycled row keeps its last layout, while the text binding below still runs.
        if (layoutItemType == null) {
            new RuntimeException("LayoutItemType is null");
        } else {
            // Every type sets all four views explicitly because a recycled row may come from a
            // different type.
            switch (layoutItemType) {
                case ACTIVE_PAYMENT:
                    holder.getBinding().group.setVisibility(View.VISIBLE);
                    holder.getBinding().amountView.setVisibility(View.VISIBLE);
                    holder.getBinding().subtitleView.setVisibility(View.GONE);
                    holder.getBinding().payButton.setVisibility(View.GONE);
                    break;
                case ACTIVE_PAYMENT_WISH_TO_CANCEL:
                    holder.getBinding().group.setVisibility(View.GONE);
                    holder.getBinding().amountView.setVisibility(View.VISIBLE);
                    holder.getBinding().subtitleView.setVisibility(View.GONE);
                    holder.getBinding().payButton.setVisibility(View.VISIBLE);
                    break;
                case NO_ACTIVE_PAYMENT:
                    holder.getBinding().subtitleView.setVisibility(View.VISIBLE);
                    holder.getBinding().payButton.setVisibility(View.VISIBLE);
                    holder.getBinding().group.setVisibility(View.GONE);
                    holder.getBinding().amountView.setVisibility(View.GONE);
                    break;
                case JOINED:
                    holder.getBinding().group.setVisibility(View.VISIBLE);
                    holder.getBinding().subtitleView.setVisibility(View.VISIBLE);
                    holder.getBinding().amountView.setVisibility(View.GONE);
                    holder.getBinding().payButton.setVisibility(View.GONE);
                    break;
            }

            if (statusMarginPx == 0) {
                statusMarginPx = SpanUtils.dpToPx(holder.itemView.getResources(), 17.0F);
            }
            ConstraintLayout rootLayout = (ConstraintLayout) holder.getBinding().getRoot();
            ConstraintSet constraintSet = new ConstraintSet();
            // Clones the row's current constraints and first clears every anchor that some type
            // reconnects, so links left by a previous type do not survive recycling.
            constraintSet.clone(rootLayout);
            constraintSet.clear(R.id.statusMessage, ConstraintSet.TOP);
            constraintSet.clear(R.id.changeBtn, ConstraintSet.END);
            constraintSet.clear(R.id.changeBtn, ConstraintSet.BASELINE);
            constraintSet.clear(R.id.cancelBtn, ConstraintSet.BASELINE);
            constraintSet.clear(R.id.status, ConstraintSet.START);
            constraintSet.clear(R.id.joinBtn, ConstraintSet.BASELINE);
            constraintSet.clear(R.id.joinBtn, ConstraintSet.END);
            // Restores the cancel button's start link from the values captured when the holder was
            // created, because ACTIVE_PAYMENT_WISH_TO_CANCEL clears it.
            if (holder.cancelStartToStart != ConstraintSet.UNSET) {
                constraintSet.connect(R.id.cancelBtn, ConstraintSet.START, holder.cancelStartToStart, ConstraintSet.START, holder.cancelStartMargin);
            } else if (holder.cancelStartToEnd != ConstraintSet.UNSET) {
                constraintSet.connect(R.id.cancelBtn, ConstraintSet.START, holder.cancelStartToEnd, ConstraintSet.END, holder.cancelStartMargin);
            }
            switch (layoutItemType) {
                case ACTIVE_PAYMENT:
                    constraintSet.connect(R.id.statusMessage, ConstraintSet.TOP, R.id.amount, ConstraintSet.BOTTOM, statusMarginPx);
                    constraintSet.connect(R.id.changeBtn, ConstraintSet.END, R.id.amount, ConstraintSet.START);
                    constraintSet.connect(R.id.changeBtn, ConstraintSet.BASELINE, R.id.amount, ConstraintSet.BASELINE);
                    constraintSet.connect(R.id.cancelBtn, ConstraintSet.BASELINE, R.id.amount, ConstraintSet.BASELINE);
                    break;
                case ACTIVE_PAYMENT_WISH_TO_CANCEL:
                    constraintSet.clear(R.id.cancelBtn, ConstraintSet.START);
                    constraintSet.connect(R.id.statusMessage, ConstraintSet.TOP, R.id.amount, ConstraintSet.BOTTOM, statusMarginPx);
                    constraintSet.connect(R.id.joinBtn, ConstraintSet.BASELINE, R.id.amount, ConstraintSet.BASELINE);
                    constraintSet.connect(R.id.joinBtn, ConstraintSet.END, R.id.amount, ConstraintSet.START);
                    break;
                case NO_ACTIVE_PAYMENT:
                    constraintSet.connect(R.id.statusMessage, ConstraintSet.TOP, R.id.status, ConstraintSet.BOTTOM, statusMarginPx);
                    constraintSet.connect(R.id.status, ConstraintSet.START, R.id.joinBtn, ConstraintSet.END);
                    break;
                case JOINED:
                    constraintSet.connect(R.id.statusMessage, ConstraintSet.TOP, R.id.status, ConstraintSet.BOTTOM, statusMarginPx);
                    constraintSet.connect(R.id.changeBtn, ConstraintSet.END, R.id.status, ConstraintSet.START);
                    constraintSet.connect(R.id.changeBtn, ConstraintSet.BASELINE, R.id.status, ConstraintSet.BASELINE);
                    constraintSet.connect(R.id.cancelBtn, ConstraintSet.BASELINE, R.id.status, ConstraintSet.BASELINE);
                    constraintSet.connect(R.id.status, ConstraintSet.START, R.id.changeBtn, ConstraintSet.END);
                    break;
            }
            constraintSet.applyTo(rootLayout);
        }

        holder.getBinding().icon.setImageResource(CreditProvider.getCardIconResource(item.getCodeCompany()));
        holder.getBinding().titleView.setText(item.getProviderName() + "\n" + item.getMsCard());
        // A null updatedAmount shows the "without" string; otherwise the number is appended to an
        // empty string as plain text.
        holder.getBinding().amountView.setText(paymentStatus.updatedAmount == null ? paymentStatus.resources.getString(R.string.without) : ViewUtils.appendObjectAndString(new StringBuilder(), paymentStatus.updatedAmount, ""));
        holder.getBinding().subtitleView.setText(resources.getString(R.string.have_not_joined));
        String detailText = paymentStatus.statusText;
        holder.getBinding().detailView.setText(detailText);
        // The detail line is hidden when there is no status text, so rows without a change take no
        // extra space.
        holder.getBinding().detailView.setVisibility(TextUtils.isEmpty(detailText) ? View.GONE : View.VISIBLE);
        // Card error "1" disables the three action buttons, even when no error text is shown.
        boolean isButtonsEnabled = !"1".equals(item.getCardError());
        holder.getBinding().payButton.setEnabled(isButtonsEnabled);
        holder.getBinding().continueButton.setEnabled(isButtonsEnabled);
        holder.getBinding().cancelButton.setEnabled(isButtonsEnabled);
    }

    /**
     * Only swaps the data reference that later binds and getItemCount read.
     */
    public void setData(ModifyCardFixedPaymentData data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.getCardDetails().size();
    }

    public class FixedPaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final CreditCardFixedPaymentsBinding binding;
        /**
         * The cancel button's original start constraint (target id and margin), captured before
         * any bind edits it; an UNSET value means that side was not used.
         */
        private final int cancelStartToStart;
        private final int cancelStartToEnd;
        private final int cancelStartMargin;

        public FixedPaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CreditCardFixedPaymentsBinding.bind(itemView);
            ConstraintLayout.LayoutParams cancelParams =
                    (ConstraintLayout.LayoutParams) itemView.findViewById(R.id.cancelBtn).getLayoutParams();
            cancelStartToStart = cancelParams.startToStart;
            cancelStartToEnd = cancelParams.startToEnd;
            cancelStartMargin = cancelParams.getMarginStart();
            binding.cancelButton.setOnClickListener(this);
            binding.continueButton.setOnClickListener(this);
            binding.payButton.setOnClickListener(this);
            // Screens above 560 dpi use font_size_3 and others font_size_4, and the pixel size is
            // applied to both the title and the detail line.
            boolean isLargeDevice = (binding.titleView.getResources().getDisplayMetrics().densityDpi > 560);
            @Dimension int fontSize = binding.titleView.getResources().getDimensionPixelSize(isLargeDevice ? R.dimen.font_size_3 : R.dimen.font_size_4);
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.detailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored without a listener; otherwise the listener is cast to
            // FixedPaymentsHandler, which throws for any other type.
            if (listener == null) return;
            int adapterPosition = getAdapterPosition();
            switch (v.getId()) {
                case R.id.cancelBtn: {
                    CreditCardFixedPaymentsActivity.FixedPaymentsHandler handler =
                            (CreditCardFixedPaymentsActivity.FixedPaymentsHandler) listener;
                    // Records the row on the handler before opening the dialog, because
                    // handler-side code reads selectedPosition later, as the keyboard fragment
                    // does when it writes the new amount.
                    handler.selectedPosition = adapterPosition;
                    CancelFixedPaymentsDialog dialog = CancelFixedPaymentsDialog.newInstance(
                            handler.paymentData.getCardDetails().get(adapterPosition),
                            handler.activity.getResources(), handler);
                    CreditCardFixedPaymentsActivity.showFragment(handler.activity, android.R.id.content,
                            CreditCardFixedPaymentsActivity.DIALOG_TAG, dialog, true);
                    break;
                }
                // Change and join both open the amount picker for this row.
                case R.id.changeBtn:
                    ((CreditCardFixedPaymentsActivity.FixedPaymentsHandler) listener).showAmountPicker(adapterPosition);
                    break;
                case R.id.joinBtn:
                    ((CreditCardFixedPaymentsActivity.FixedPaymentsHandler) listener).showAmountPicker(adapterPosition);
                    break;
            }
        }

        public CreditCardFixedPaymentsBinding getBinding() {
            return binding;
        }
    }

    /**
     * Declares no methods; the listener is only used through the cast to FixedPaymentsHandler.
     */
    public interface FixedPaymentsListener {
    }

    /**
     * The four row layouts chosen in onBindViewHolder; JOINED is a card without an active payment
     * that has a new amount pending.
     */
    enum RowType {
        ACTIVE_PAYMENT, ACTIVE_PAYMENT_WISH_TO_CANCEL, NO_ACTIVE_PAYMENT, JOINED
    }
}
