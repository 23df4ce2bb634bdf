/*
 * Caches the views of one card row in the second modify-card step: an icon, the card text, a
 * description line, and paired label and value views for the old charge day and the new day of
 * month. Each lookup runs once, in the constructor, and is kept in a final field. Binding code
 * then reads these fields directly instead of searching the view tree on every bind.
 */
package app.creditcard.modify;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CardInfoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cardIcon;
    public final FibiFontTextView cardText;
    public final FibiFontTextView newDayLabel;
    public final FibiFontTextView newDayOfMonthView;
    public final FibiFontTextView oldChargeDayLabel;
    public final FibiFontTextView oldChargeDayView;
    public final FibiFontTextView descriptionText;

    public CardInfoViewHolder(View view) {
        super(view);
        this.cardIcon = (ImageView) view.findViewById(R.id.ModifyCreditCards_step2_icon);
        this.cardText = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_step2_cardTextView);
        this.newDayOfMonthView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_step2_newDayOfMonth);
        this.oldChargeDayView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_step2_oldChargeDayOfMonth);
        this.oldChargeDayLabel = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_step2_oldChargeDayOfMonthLabel);
        this.newDayLabel = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_step2_newDayOfMonthLabel);
        this.descriptionText = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_step2_descriptionLineTV);
    }
}
