/*
 * Row view for one loan-request detail. It inflates a layout with a title and two alternative
 * value views: a plain text value and a formatted amount. setDetailAmount and setDetailValue each
 * fill their own view and hide the other, so whichever is called last decides what the row shows.
 */
package com.evnenix.ui.loans.loans_request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LoanRequestDetailItemView extends FrameLayout {

      public AmountTextView amountView;
      public FibiFontTextView titleView;
      public FibiFontTextView valueView;

      /**
       * Every constructor inflates at once, so the three child fields are set before any setter
       * can run.
       */
      public LoanRequestDetailItemView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            initViews(context);
      }

      public LoanRequestDetailItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViews(context);
      }

      public LoanRequestDetailItemView(Context context) {
            super(context);
            initViews(context);
      }

      public void initViews(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot true, the layout's children are added to this FrameLayout and the
            // returned view is this layout itself, so the lookups search those children.
            View view = inflater.inflate(R.layout.loan_request_detail_item, this, true);
            titleView = (FibiFontTextView) view.findViewById(R.id.loanRequestDetailTitle);
            valueView = (FibiFontTextView) view.findViewById(R.id.loanRequestDetailValue);
            amountView = (AmountTextView) view.findViewById(R.id.loanRequestNisAmountValue);
      }

      /**
       * dec is passed to AmountTextView before the text is set. The amount view is shown and the
       * plain value view is hidden.
       */
      public void setDetailAmount(String amount, boolean dec) {
            amountView.setShouldAddDecimals(dec);
            amountView.setText(amount);
            // The currency is fixed at 0 for every amount, whatever the caller passes.
            amountView.setCurrency(0);
            amountView.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.GONE);
      }

      public void setDetailTitle(String title) {
            titleView.setText(title);
      }

      /**
       * Switches the row to plain text, hiding any amount set earlier.
       */
      public void setDetailValue(String value) {
            valueView.setText(value);
            amountView.setVisibility(View.GONE);
            valueView.setVisibility(View.VISIBLE);
      }

}
