/*
 * Inflates the expanded layout for one recommended security into this LinearLayout and keeps
 * references to its child views in public fields. ActiveRecommendationLayout.populateExpandedItems
 * creates one of these for each security. It writes the requested and executed amount, price and
 * total straight into these fields. The four LinearLayout fields are the sections that the caller
 * shows or hides, depending on the transaction status and the executed values.
 */
package app.oblania.recommview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ActiveRecommendationExpandedView extends LinearLayout {
    public FibiFontTextView companyName;
    public LayoutInflater inflater;
    public FibiFontTextView amountText;
    public FibiFontTextView exchangeText;
    public FibiFontTextView totalText;
    /**
     * The three executed text fields are filled only when the transaction status is not FAILED.
     */
    public FibiFontTextView executedAmountText;
    public FibiFontTextView executedExchangeText;
    public FibiFontTextView executedTotalText;
    public ImageView buyIcon;
  public LinearLayout amountLayout;
  public LinearLayout exchangeRateLayout;
  public LinearLayout bottomCubeLayout;
  public LinearLayout transactionStatusLayout;

    public ActiveRecommendationExpandedView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent with attachToRoot true adds the inflated content as a child of
        // this view, and inflate then returns this view itself, so the lookups below search the
        // new content.
        View itemView = inflater.inflate(R.layout.oblania_active_recommendation_expanded_item, this, true);
        companyName = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_company_name);
        buyIcon = (ImageView) itemView.findViewById(R.id.active_recomm_quatevikItemBuy);
        amountText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_amount_text_view);
        exchangeText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_exchange_text_view);
        totalText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_total_text_view);
        executedAmountText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_amount_executed_text_view);
        executedExchangeText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_exchange_executed_text_view);
        executedTotalText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_total_executed_text_view);
      amountLayout = (LinearLayout) itemView.findViewById(R.id.amountLinearLayout);
      exchangeRateLayout= (LinearLayout) itemView.findViewById(R.id.exchangeRateLinearLayout);
      bottomCubeLayout= (LinearLayout) itemView.findViewById(R.id.bottomCubeLinearLayout);
      transactionStatusLayout= (LinearLayout) itemView.findViewById(R.id.transactionStatusLinearLayout);
    }

}
