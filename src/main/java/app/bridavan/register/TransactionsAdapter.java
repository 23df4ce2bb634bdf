/*
 * Renders a list of movement entities as timeline rows in a ListView. getView inflates a row only
 * when no recycled view is given and caches its child views in a holder stored as the view's tag.
 * Each call then sets colour, amount, date, type icon and timeline pieces from the entity and its
 * position. Every visibility is set on each call, so a recycled row keeps nothing from the row it
 * showed before. The row's accessibility description is built from the texts just displayed.
 */
package app.bridavan.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.data.BridaVanSocratesData;

import java.util.List;

public class TransactionsAdapter extends BaseAdapter{

    public Context context;
    /**
     * Held by reference; count, positions and display order come straight from this list.
     */
    public List<BridaVanSocratesData.OshMovementsEntity> entities;

    public TransactionsAdapter(Context context, List<BridaVanSocratesData.OshMovementsEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return this.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return (BridaVanSocratesData.OshMovementsEntity)this.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list's order or size changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = convertView;
        // A holder is created once per inflated row; recycled rows reuse the one stored in their
        // tag.
        if(convertView == null) {
            itemView = inflater.inflate(R.layout.immediate_balance_transaction_item_layout, null);
            TransactionViewHolder newHolder = new TransactionViewHolder();
            newHolder.amountInt = (TextView)itemView.findViewById(R.id.totalAmountInt);
            newHolder.amountCents = (TextView)itemView.findViewById(R.id.totalAmountCents);
            newHolder.dot = (ImageView)itemView.findViewById(R.id.dot);
            newHolder.dotToday = (ImageView)itemView.findViewById(R.id.dotToday);
            newHolder.timeline = (ImageView)itemView.findViewById(R.id.timeline);
            newHolder.timelineTop = (ImageView)itemView.findViewById(R.id.timelineTop);
            newHolder.timelineMiddle1 = (ImageView)itemView.findViewById(R.id.timelineMiddle1);
            newHolder.timelineMiddle2 = (ImageView)itemView.findViewById(R.id.timelineMiddle2);
            newHolder.timelineBottom1 = (ImageView)itemView.findViewById(R.id.timelineBottom1);
            newHolder.transDate = (TextView) itemView.findViewById(R.id.transDate);
            newHolder.typeImage = (ImageView)itemView.findViewById(R.id.typeImage);
            newHolder.transType = (TextView)itemView.findViewById(R.id.transType);
            itemView.setTag(newHolder);
        }

        BridaVanSocratesData.OshMovementsEntity entity = this.entities.get(position);
        TransactionViewHolder holder = (TransactionViewHolder)itemView.getTag();
        // Only the exact string "true" counts as positive; any other value, including a different
        // case, is treated as negative.
        boolean isPositive = entity.getIsPositive().equals("true");
        String amount;
        // Positive rows use colour t8, the benefit amount and green bullets; negative rows use t9,
        // the damage amount and red bullets.
        if(isPositive) {
            holder.amountInt.setTextColor((this.context != null ? this.context.getResources() : null).getColor(R.color.t8));
            amount = entity.getAmountBenefit();
            holder.dot.setImageResource(R.drawable.osh_timeline_bullet_green_table);
            holder.dotToday.setImageResource(R.drawable.osh_timeline_bullet_green_table_today);
        } else {
            holder.amountInt.setTextColor((this.context != null ? this.context.getResources() : null).getColor(R.color.t9));
            amount = entity.getAmountDamage();
            holder.dot.setImageResource(R.drawable.osh_timeline_bullet_red_table);
            holder.dotToday.setImageResource(R.drawable.osh_timeline_bullet_red_table_today);
        }

        // Index 0 is the whole part and index 1 the cents. Example: if splitAmount returns "1500"
        // and "25" for a negative movement, the whole-part view shows "-" before the formatted
        // 1500 and the cents view shows "25".
        String[] amountParts = AmountFormatter.splitAmount(amount);
        TextView amountIntView = holder.amountInt;

        StringBuilder builder = new StringBuilder().append(isPositive?"":"-").append(AmountFormatter.format(amountParts[0]));
        amountIntView.setText(builder.toString());

        holder.amountCents.setText(amountParts[1]);
        holder.transDate.setText(entity.getDate());
        // icons are chosen by the position of the movement type in its enum
        switch(entity.getTransactionType().ordinal()) {
            // Ordinal 1 gets the credit icon; 4 and 6 the security-in icon; 5 and 7 the
            // security-out icon; 8 and 9 the check icon. Any other ordinal, including 0, 2 and 3,
            // gets the generic icon, so reordering the enum changes the icons.
            case 1:
                holder.typeImage.setImageResource(R.drawable.osh_credit_icon_table);
                break;
            case 4:
            case 6:
                holder.typeImage.setImageResource(R.drawable.osh_security_in_icon_table);
                break;
            case 5:
            case 7:
                holder.typeImage.setImageResource(R.drawable.osh_security_out_icon_table);
                break;
            case 8:
            case 9:
                holder.typeImage.setImageResource(R.drawable.osh_check_icon_table);
                break;
            default:
                holder.typeImage.setImageResource(R.drawable.osh_generic_icon_table);
        }

        holder.transType.setText(entity.getType());
        boolean isToday = entity.isTodayTransaction();
        boolean isFirst = position == 0;
        boolean isLast = position == this.entities.size() - 1;
        holder.dotToday.setVisibility(isToday?View.VISIBLE:View.INVISIBLE);
        // INVISIBLE rather than GONE keeps each segment's space, so bullets stay aligned across
        // rows. Example: a single-row list is both first and last, so the top, bottom and both
        // middle segments are hidden.
        holder.timelineTop.setVisibility(isFirst?View.INVISIBLE:View.VISIBLE);
        holder.timelineBottom1.setVisibility(isLast?View.INVISIBLE:View.VISIBLE);
        holder.timeline.setVisibility(isLast?View.INVISIBLE:View.VISIBLE);
        // A today row hides both middle segments and shows the today bullet instead.
        holder.timelineMiddle1.setVisibility(isFirst || isToday?View.INVISIBLE:View.VISIBLE);
        holder.timelineMiddle2.setVisibility(isLast || isToday?View.INVISIBLE:View.VISIBLE);

        View mainItemLayout = itemView.findViewById(R.id.mainItemLayout);
        holder = (TransactionViewHolder)itemView.getTag();
        // Built from the texts just set, so the description matches what is shown, including the
        // leading minus.
        final AccessibilityDescriptionBuilder descriptionBuilder = new AccessibilityDescriptionBuilder(this.context);
        descriptionBuilder.addDate(holder.transDate.getText(), R.string.conDesc_transactionOnDateWithArg);
        descriptionBuilder.addSubject(holder.transType.getText(), R.string.conDesc_transactionNameWithArg);
        descriptionBuilder.addPrice(holder.amountInt.getText(), holder.amountCents.getText(), R.string.conDesc_sumWithArg, true, true);
        mainItemLayout.setContentDescription(descriptionBuilder.build());

        return itemView;
    }

    /**
     * Caches the child views found once per inflated row, so recycled rows skip the lookups.
     */
    public static class TransactionViewHolder {
        public TextView amountInt;
        public TextView amountCents;
        public ImageView dot;
        public ImageView dotToday;
        public ImageView timeline;
        public ImageView timelineTop;
        public ImageView timelineMiddle1;
        public ImageView timelineMiddle2;
        public ImageView timelineBottom1;
        public TextView transDate;
        public ImageView typeImage;
        public TextView transType;
    }

}
