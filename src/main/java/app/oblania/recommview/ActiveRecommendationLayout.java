/*
 * Hosts a total line and a container that is rebuilt from a list of securities, in either compact
 * or expanded form. The constructor runs initViews, which inflates the layout before any setter or
 * populate method can be called. Each populate method clears the container, then creates one row
 * view per list entry in list order, formats its numbers through AmountFormatter and adds it.
 * Calling either method again therefore replaces the rows instead of appending to them. The
 * expanded form also reflects each security's transaction status and its executed quantity, price
 * and value.
 */
package app.oblania.recommview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.oblania.recommend.SecuritiesSectionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.OblaniaActiveRecommendationData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class ActiveRecommendationLayout extends LinearLayout {
    public FibiFontTextView totalSecurityView;
    public LinearLayout container;
    public LayoutInflater inflater;
    /**
     * Stored so that rows created later in the populate methods use the same context as this
     * layout.
     */
    public Context context;

    public ActiveRecommendationLayout(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.oblania_active_recommendation_layout, this, true);
        totalSecurityView = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_total_security);
        container = (LinearLayout) itemView.findViewById(R.id.active_recomm_container_layout);
    }

    public void setTotalSecurityTextView(String text) {
        totalSecurityView.setText(text);
    }

    public void populateCompactItems(List<OblaniaActiveRecommendationData.MessageEntity.OblaniaSecurityItemData> securityData, SecuritiesSectionFragment.SecurityType securityType) {
        // Clearing first means a repeated call, or a switch between compact and expanded form,
        // shows only the new list; an empty list leaves the container empty.
        container.removeAllViews();
        for (int i = 0; i < securityData.size(); i++) {
            ActiveRecommendationItemView itemView = new ActiveRecommendationItemView(context);
            OblaniaActiveRecommendationData.MessageEntity.OblaniaSecurityItemData data = securityData.get(i);
            itemView.companyName.setText(data.getName());
            // Quantity is formatted with 0 as the second argument, while price and total are
            // formatted with 2.
            itemView.amountText.setText(AmountFormatter.format(data.getQuantity(), 0));
            itemView.exchangeText.setText(AmountFormatter.format(data.getPrShaar(), 2));
            String totalText = AmountFormatter.format(data.getPrSchumMatbea(), 2);
            String totalCurrency = AmountFormatter.getCurrencySymbol(itemView.getContext(), data.getCurrencyCode());
            // right-to-left mark between amount and currency
            itemView.totalText.setText(totalText + "\u200f" + totalCurrency);

            // Only SecurityBuy picks the buy icon; any other type, including null, gets the sell
            // icon.
            int iconResource = (securityType == SecuritiesSectionFragment.SecurityType.SecurityBuy) ? R.drawable.buy_icon : R.drawable.sell_icon;
            itemView.buyIcon.setImageResource(iconResource);

            container.addView(itemView);
        }
    }

    public void populateExpandedItems(List<OblaniaActiveRecommendationData.MessageEntity.OblaniaSecurityItemData> securityData, SecuritiesSectionFragment.SecurityType securityType) {
        container.removeAllViews();
        for (int i = 0; i < securityData.size(); i++) {
            ActiveRecommendationExpandedView itemView = new ActiveRecommendationExpandedView(context);
            OblaniaActiveRecommendationData.MessageEntity.OblaniaSecurityItemData data = securityData.get(i);
            int iconResource = (securityType == SecuritiesSectionFragment.SecurityType.SecurityBuy) ? R.drawable.buy_icon : R.drawable.sell_icon;
            itemView.buyIcon.setImageResource(iconResource);
            itemView.companyName.setText(data.getName());
            itemView.amountText.setText(AmountFormatter.format(data.getQuantity(), 0));

            itemView.exchangeText.setText(AmountFormatter.format(data.getPrShaar(), 2));

            String totalText = AmountFormatter.format(data.getPrSchumMatbea(), 2);
            String totalCurrency = AmountFormatter.getCurrencySymbol(itemView.getContext(), data.getCurrencyCode());
            itemView.totalText.setText(totalText + "\u200f" + totalCurrency);
        // A status equal to FAILED, ignoring case, shows the status section and hides the bottom
        // section; INVISIBLE keeps the section's space in the layout, unlike GONE.
        if(data.getTransactionStatus().equalsIgnoreCase("FAILED")) {
          itemView.transactionStatusLayout.setVisibility(View.VISIBLE);
          itemView.bottomCubeLayout.setVisibility(View.INVISIBLE);
        }
          else {
          itemView.transactionStatusLayout.setVisibility(View.INVISIBLE);
          itemView.bottomCubeLayout.setVisibility(View.VISIBLE);
          // Executed values are written only for items that did not fail, and they use the same
          // currency code as the requested total.
          itemView.executedAmountText.setText(AmountFormatter.format(data.getExecutedQuantity(), 0));
          itemView.executedExchangeText.setText(AmountFormatter.format(data.getMeanExecutedPrice(), 2));
          String totalExecutedText = AmountFormatter.format(data.getExecutedValue(), 2);
          String totalExecutedCurrency = AmountFormatter.getCurrencySymbol(itemView.getContext(), data.getCurrencyCode());
          itemView.executedTotalText.setText(totalExecutedText + "\u200f" + totalExecutedCurrency);
          // Each executed value is parsed as a double, and a non-numeric string makes parseDouble
          // throw NumberFormatException. Example: an executed quantity of 10 with a mean price of
          // 0 and an executed value of 0 makes both flags true, so the amount and rate sections
          // are hidden. An executed quantity of 0, or a price of 12.5, keeps them visible.
          boolean executedAmountValidation=data.getExecutedQuantity() != null && Double.parseDouble(data.getExecutedQuantity()) > 0;
          boolean executedExchangeValidation=data.getMeanExecutedPrice() != null && Double.parseDouble(data.getMeanExecutedPrice()) == 0
              && data.getExecutedValue() != null && Double.parseDouble(data.getExecutedValue()) == 0;
          if(executedAmountValidation && executedExchangeValidation) {
            itemView.amountLayout.setVisibility(View.INVISIBLE);
            itemView.exchangeRateLayout.setVisibility(View.INVISIBLE);
          }

          else {
            itemView.amountLayout.setVisibility(View.VISIBLE);
            itemView.exchangeRateLayout.setVisibility(View.VISIBLE);
          }

        }
            container.addView(itemView);
        }
    }
}
