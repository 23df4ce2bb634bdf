/*
 * Inflates the compact row for one recommended security into this LinearLayout and exposes its
 * name, icon, amount, price and total views as public fields.
 * ActiveRecommendationLayout.populateCompactItems builds one of these for each security and fills
 * the fields; this class sets no text itself.
 */
package app.oblania.recommview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ActiveRecommendationItemView extends LinearLayout {
    public FibiFontTextView companyName;
    public LayoutInflater inflater;
    public FibiFontTextView amountText;
    public FibiFontTextView exchangeText;
    public FibiFontTextView totalText;
    public ImageView buyIcon;


    public ActiveRecommendationItemView(Context context) {
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the row content is added under this view, and findViewById below
        // searches that content.
        View itemView = this.inflater.inflate(R.layout.oblania_active_recommendation_item, this, true);
        this.companyName =(FibiFontTextView)itemView.findViewById(R.id.active_recomm_company_name);
        this.buyIcon =(ImageView)itemView.findViewById(R.id.active_recomm_quatevikItemBuy);
        this.amountText = (FibiFontTextView)itemView.findViewById(R.id.active_recomm_amount_textview);
        this.exchangeText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_exchange_textview);
        this.totalText = (FibiFontTextView) itemView.findViewById(R.id.active_recomm_total_textview);

    }
}
