/*
 * Inflates one commission row and fills it from a single commission record. setData copies the
 * type, amount, currency name and charge date into their text views as received, without
 * formatting them. initViews runs from the constructor, so all five text views exist before
 * setData is called.
 */
package app.oblania.recommview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.OblaniaSummaryRecommendationData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SummaryCommissionView extends LinearLayout {
    public FibiFontTextView titleView;
    public FibiFontTextView sumView;
    public FibiFontTextView currencyView;
    public FibiFontTextView methodView;
    public FibiFontTextView timeView;
    public LayoutInflater inflater;

    public SummaryCommissionView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.oblania_summary_recommendation_commission_item, this, true);
        titleView = (FibiFontTextView) itemView.findViewById(R.id.commissionTitle);
        sumView = (FibiFontTextView) itemView.findViewById(R.id.commissionSum);
        currencyView = (FibiFontTextView) itemView.findViewById(R.id.commissionCurrency);
        methodView = (FibiFontTextView) itemView.findViewById(R.id.commissionMethod);
        timeView = (FibiFontTextView) itemView.findViewById(R.id.commissionTime);

    }

    /**
     * Each call overwrites all five texts, so one view can be refilled with another record.
     */
    public void setData(OblaniaSummaryRecommendationData.MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData data) {
        titleView.setText(data.getCommissionType());
        // The amount is shown as the record returns it and is not passed through AmountFormatter,
        // unlike the amounts in the recommendation layouts.
        sumView.setText(data.getCommissionAmount());
        currencyView.setText(data.getCurrencyName());
        // Only the calculation method goes through join, with a newline as the
        // separator.
        methodView.setText(AmountFormatter.join(data.getCalculationMethod(), "\n"));
        timeView.setText(data.getChargeDate());
    }
}
