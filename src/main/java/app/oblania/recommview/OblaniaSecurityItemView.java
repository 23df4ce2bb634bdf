/*
 * Renders one security order row of a summary recommendation. The constructor inflates the row
 * layout into this LinearLayout and caches its child views. setData then fills those views from
 * one security item, formatting amounts, the validity date and a list of commission rows. setData
 * can be called again on the same view, because the commission container is emptied before new
 * rows are added. showDivider and clearMainMargins change the row's look and can be called any
 * time after construction.
 */
package app.oblania.recommview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.OblaniaSummaryRecommendationData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OblaniaSecurityItemView extends LinearLayout {

    public FibiFontTextView securityName;
    public FibiFontTextView securityNumber;
    public FibiFontTextView securityAmount;
    public FibiFontTextView securityTotal;
    public FibiFontTextView securityType;
    public FibiFontTextView limitExchange;
    public LinearLayout limitExchangeLayout;
    public FibiFontTextView baseExchange;
    public FibiFontTextView lastExchange;
    public FibiFontTextView expiredDate;
    public FibiFontTextView moreInfo;
    public LinearLayout commissionContainer;
    public FibiFontTextView commissionText;

    public LinearLayout mainLayout;

    public LayoutInflater inflater;
    public Context context;

    public OblaniaSecurityItemView(Context context) {
        super(context);
        // initViews must run before setData, since setData writes to the views it looks up here.
        initViews(context);
    }

    public void setData(OblaniaSummaryRecommendationData.MessageEntity.OblaniaSummarySecurityItemData data) {
        securityName.setText(data.getSecurityName());
        securityNumber.setText(data.getSecurityNumber());
        // The order size goes through a string resource format, so the resource decides the
        // wording around the number.
        securityAmount.setText(context.getString(R.string.security_amount_number, data.getOrderSize()));
        // The currency is shown as its symbol when AmountFormatter returns one. An empty result
        // falls back to the raw currency code, and if that is empty too, no currency text follows
        // the amount.
        String currencyCode = AmountFormatter.getCurrencySymbol(getContext(), data.getCurrencyCode());
        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = data.getCurrencyCode();
        }
        // The total is the value with two decimals, then the Unicode right-to-left mark, a space
        // and the currency text.
        securityTotal.setText(AmountFormatter.formatAmount(data.getValue(), 2) + "\u200F" + " " + (TextUtils.isEmpty(currencyCode) ? "" : currencyCode));
        securityType.setText(data.getOrderType());
        if (!TextUtils.isEmpty(data.getOrderPrice())) {
            limitExchange.setText(AmountFormatter.formatAmount(data.getOrderPrice(), 2));
            limitExchangeLayout.setVisibility(View.VISIBLE);
        } else {
            // This method hides this layout when no price is given and shows it again when one is.
            limitExchangeLayout.setVisibility(View.GONE);
        }
        // The base rate is shown with no decimals, unlike the other amounts in this row, which use
        // two.
        baseExchange.setText(AmountFormatter.formatAmount(data.getBaseRate(), 0));
        lastExchange.setText(AmountFormatter.formatAmount(data.getPercentFromLastRate(), 2));
        // The valid-until value is a timestamp in milliseconds
        String validUntil = data.getValidUntil();
        String validUntilText = "";
        if (validUntil != null) {
            // Long.valueOf throws NumberFormatException for a non-numeric string. The date is
            // formatted in the device's default time zone, so one timestamp can show as different
            // days on different devices.
            validUntilText = new SimpleDateFormat("dd.MM.yyyy").format(new Date(Long.valueOf(validUntil)));
        }
        expiredDate.setText(validUntilText);
        moreInfo.setText(context.getString(R.string.security_more_info, data.getSecurityBalance()));
        // The commission caption is shown only for a non-null, non-empty text, and in either case
        // the commission rows below are rebuilt.
        if (data.getCommissionListText() != null && data.getCommissionListText().length() > 0) {
            commissionText.setText(data.getCommissionListText());
            commissionText.setVisibility(View.VISIBLE);
        } else {
            commissionText.setVisibility(View.GONE);
        }
        // Removing the old rows first keeps repeated setData calls from stacking commission rows.
        // The list must be non-null to iterate, and an empty list leaves the container empty.
        commissionContainer.removeAllViews();
        for (OblaniaSummaryRecommendationData.MessageEntity.OblaniaSummarySecurityItemData.OblaniaCommissionData commissionData : data.getCommissionList()) {
            SummaryCommissionView commissionView = new SummaryCommissionView(context);
            commissionView.setData(commissionData);
            commissionContainer.addView(commissionView);
        }
    }

    /**
     * Draws a divider above this row, separating it from the row before.
     */
    public void showDivider() {
        setDividerDrawable(getResources().getDrawable(R.drawable.gray_divider_item_decoration));
        setShowDividers(SHOW_DIVIDER_BEGINNING);
    }

    public void clearMainMargins() {
        // The cast assumes mainLayout sits inside a LinearLayout. Setting the params back after
        // zeroing all four margins makes the change take effect on the next layout.
        LayoutParams params = (LayoutParams) mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mainLayout.setLayoutParams(params);
    }

    public void initViews(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view and the
        // returned view is this view itself.
        View view = inflater.inflate(R.layout.oblania_summary_recommendation_security_item, this, true);
        mainLayout = (LinearLayout) view.findViewById(R.id.securityItemMainLayout);
        securityName = (FibiFontTextView) view.findViewById(R.id.securityName);
        securityNumber = (FibiFontTextView) view.findViewById(R.id.securityNumber);
        securityAmount = (FibiFontTextView) view.findViewById(R.id.securityAmount);
        securityTotal = (FibiFontTextView) view.findViewById(R.id.securityTotal);
        securityType = (FibiFontTextView) view.findViewById(R.id.securityType);
        limitExchange = (FibiFontTextView) view.findViewById(R.id.securityLimitExchange);
        limitExchangeLayout = (LinearLayout) view.findViewById(R.id.securityLimitExchangeLayout);
        baseExchange = (FibiFontTextView) view.findViewById(R.id.securityBaseExchange);
        lastExchange = (FibiFontTextView) view.findViewById(R.id.securityLastExchange);
        expiredDate = (FibiFontTextView) view.findViewById(R.id.securityExpiredDate);
        moreInfo = (FibiFontTextView) view.findViewById(R.id.securityMoreInfo);

        commissionContainer = (LinearLayout) view.findViewById(R.id.securityItemCommissionContainer);
        commissionText = (FibiFontTextView) view.findViewById(R.id.securityCommissionText);
    }
}
