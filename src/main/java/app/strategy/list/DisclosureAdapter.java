/*
 * Shows trade disclosure details in a RecyclerView list, with up to two sections: a primary one
 * built from summary and details, and a secondary one from secondarySummary and secondaryDetails.
 * The constructor counts the rows and records where the second section starts, and
 * onBindViewHolder turns each row position back into a field by comparing it with the same layout:
 * eight fixed rows, then one five-row block per commission whose type is not 3. Type-3 commissions
 * appear only as description lines in the eighth fixed row. rowCount and secondSectionStart are
 * fixed at construction and must match the row arithmetic used during binding.
 */
package app.strategy.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

import app.model.Position;
import app.model.Strategy;

/**
 * Every row uses the same layout and view holder, so the row's meaning comes only from its
 * position.
 */
public class DisclosureAdapter extends RecyclerView.Adapter<DisclosureAdapter.DisclosureViewHolder> {
    /**
     * Position objects give expected price, currency, current balance and the commissions list,
     * while Strategy objects give the buy/sell flag, instrument and default quantity.
     */
    public Position summary, secondarySummary;
    public Context context;
    public Strategy details, secondaryDetails;
    /**
     * secondSectionStart is the first position of the secondary section, which is the number of
     * rows counted for the primary pair; rowCount is the total reported to the RecyclerView.
     */
    public int secondSectionStart, rowCount;

    public DisclosureAdapter(Context context, Position summary, Strategy details, Position secondarySummary, Strategy secondaryDetails) {
        rowCount = 0;
        this.secondSectionStart = 0;
        this.context = context;
        this.summary = summary;
        this.details = details;
        this.secondarySummary = secondarySummary;
        this.secondaryDetails = secondaryDetails;
        // Eight fixed rows per section, plus five rows for every commission that is not of type 3
        if (this.details != null) {
            rowCount = rowCount + 8;
            secondSectionStart = secondSectionStart + 8;
        }
        // Commission rows are counted whenever summary is non-null, whether or not details is, so
        // secondSectionStart can be non-zero with no primary fixed rows.
        if (this.summary !=null)
        {
            for (int i = 0; i < this.summary.commissions.size(); i++) {
                if (this.summary.commissions.get(i).type == 3){
                }
                else{
                    rowCount = rowCount + 5;
                    secondSectionStart = secondSectionStart + 5;
                }
            }
        }
        // Secondary rows increase only rowCount, because no section follows the secondary one and
        // so no later start offset is needed.
        if (this.secondaryDetails != null)
            rowCount = rowCount + 8;
        // Example: details non-null with primary commission types 1, 3, 2 gives 8 + 5 + 5 = 18
        // rows and secondSectionStart 18; secondaryDetails non-null with one type-3 commission
        // adds 8, so rowCount is 26 and the secondary rows are 18 to 25.
        if(secondarySummary!=null)
            for(int i1=0;i1<secondarySummary.commissions.size();i1++)
            {if (secondarySummary.commissions.get(i1).type == 3){ }
            else{
                rowCount=rowCount+5;
            }
            }
    }

    @Override
    public void onBindViewHolder(DisclosureViewHolder holder, final int rowPos) {
        // Binding only sets visibility, typeface and colour for the matching row and never
        // restores defaults. Keeping the holder out of the recycle pool stops a reused view from
        // showing another row's hidden fields or bold text.
        holder.setIsRecyclable(false);
        // Row tests are separate ifs rather than else-ifs, and at most one condition in each
        // section matches a given position.
        if(details!=null) {
            if (rowPos == 0) {
                holder.mainText.setTypeface(null, Typeface.BOLD);
                holder.contentText.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
                // buySell 0 selects colour t8 and the first heading text, and any other value
                // selects t9 and the second.
                if (details.buySell == 0) {
                    holder.mainText.setTextColor(context.getResources().getColor(R.color.t8));
                    holder.mainText.setText("קניית נייר ערך");
                } else {
                    holder.mainText.setTextColor(context.getResources().getColor(R.color.t9));
                    holder.mainText.setText("מכירת נייר ערך");
                }
            }

            if (rowPos == 1) {
                String paperName = details.instrument.name;
                holder.mainText.setText(R.string.levent_paper_name);
                holder.contentText.setText(paperName);
                holder.divider.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == 2) {
                String paperNumberString = String.valueOf(details.instrument.number);
                holder.mainText.setText(R.string.levent_paper_number);
                holder.contentText.setText(paperNumberString);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == 3) {
                String quantityString = details.defaultQuantity;
                // The quantity label resource depends on details.buySell, as chosen in
                // getQuantityText.
                holder.mainText.setText(getQuantityText());
                holder.contentText.setText(quantityString);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == 4) {
                // Rows 4, 6 and 7 and the commission blocks read summary rather than details, so
                // summary must be non-null whenever details is.
                String expectedPriceString = String.valueOf(summary.getExpectedPrice());
                String currency = summary.getCurrency();
                // Only the exact code "ILS" uses the sum_in_ils resource. Any other code is placed
                // before a fixed label, so "USD" produces "USD" followed by that label.
                if ("ILS".equals(currency)){
                    holder.mainText.setText(R.string.sum_in_ils);
                } else {
                    holder.mainText.setText(currency + "סכום ");
                }
                holder.contentText.setText(expectedPriceString);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == 5) {
                // The order type is always the literal "MRKT" and is not read from the strategy or
                // position.
                String orderType = "MRKT";
                holder.mainText.setText(R.string.levent_order_type);
                holder.contentText.setText(orderType);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }
            if (rowPos == 6) {
                String balanceString = String.valueOf(summary.getCurrentPosition());
                holder.mainText.setText(R.string.your_balance_in_this_security_is);
                holder.contentText.setText(balanceString);
                holder.bottomDivider.setVisibility(View.GONE);
                holder.secondBottomDivider.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
            }
            if (rowPos == 7) {
                StringBuilder valueBuilder = new StringBuilder();

                // Each type-3 commission contributes its description and a platform line
                // separator, including after the last one. With no type-3 commissions the row's
                // text is empty.
                for(int i =0; i<summary.commissions.size(); i++) {
                    if (summary.commissions.get(i).type == 3) {
                        valueBuilder.append(summary.commissions.get(i).getDescription());
                        valueBuilder.append(System.getProperty("line.separator"));
                    }
                }
                holder.mainText.setText(valueBuilder);
                holder.contentText.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }

            // loopRange counts the commissions that are not type 3, matching the five rows per
            // commission that the constructor added, so the blocks fill exactly the rows after row
            // 7.
            int loopRange =0;
                for (int j = 0; j < summary.commissions.size(); j++) {
                    if(summary.commissions.get(j).type == 3){
                    }
                    else{loopRange=loopRange +1;}
                }

            // Block b covers rows 8 + 5b through 12 + 5b, so for b = 1 that is rows 13 to 17. Each
            // block reads the b-th commission that is not of type 3.
            for (int b = 0; b < loopRange; b++) {
                // Example: for b = 2, aux is 10, so this block answers rows 18 to 22.
                int aux = b * 5;
                // blockIndex skips type-3 entries, so with types 3, 1, 2 block 0 reads index 1 and
                // block 1 reads index 2.
                int i = blockIndex(summary, b);

                // The title row turns the top divider on and shows the bottom divider to mark the
                // start of a commission block.
                if (rowPos == 8 + aux) {
                    String title = summary.commissions.get(i).getTitle();
                    holder.mainText.setText(title);
                    holder.contentText.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.secondBottomDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }
                if (rowPos == 9 + aux) {
                    String currency = summary.commissions.get(i).getCurrency();
                    holder.mainText.setText(R.string.levent_currency);
                    holder.contentText.setText(currency);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.secondBottomDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                }
                if (rowPos == 10 + aux) {
                    String commissionAmount = summary.commissions.get(i).getAmount();
                    holder.mainText.setText(R.string.commission_amount);
                    holder.contentText.setText(commissionAmount);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.secondBottomDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                }

                if (rowPos == 11 + aux) {
                    StringBuilder valueBuilder = new StringBuilder();
                    // The calculation lines are joined with a line separator after each one, and
                    // an empty array leaves the content blank.
                    String[] br = summary.commissions.get(i).calculationLines;
                    for(int j =0; j<summary.commissions.get(i).calculationLines.length; j++) {
                        valueBuilder.append(br[j]);
                        valueBuilder.append(System.getProperty("line.separator"));
                    }
                        holder.mainText.setText(R.string.levent_how_to_calculate);
                        holder.contentText.setText(valueBuilder);
                        holder.secondBottomDivider.setVisibility(View.GONE);
                        holder.descriptionText.setVisibility(View.GONE);
                        holder.bottomDivider.setVisibility(View.GONE);
                }

                // The charging-date row shows the bottom divider, which closes the block before
                // the next title row.
                if (rowPos == 12 + aux) {
                    String br = summary.commissions.get(i).getChargingDate();
                    holder.mainText.setText(R.string.levent_charging_date);
                    holder.contentText.setText(br);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.secondBottomDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }
            }
        }

        /////////////////////// secondary series /////////////////////////

        if(secondaryDetails!=null) {
            // Secondary positions are offset by secondSectionStart. When the primary pair
            // contributed no rows, that offset is 0 and the secondary header is row 0.
            if (rowPos == secondSectionStart + 0) {
                holder.mainText.setTypeface(null, Typeface.BOLD);
                holder.contentText.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
                if (secondaryDetails.buySell == 0) {
                    holder.mainText.setTextColor(context.getResources().getColor(R.color.t8));
                    holder.mainText.setText("קניית נייר ערך");
                } else {
                    holder.mainText.setTextColor(context.getResources().getColor(R.color.t9));
                    holder.mainText.setText("מכירת נייר ערך");
                }
            }

            if (rowPos == secondSectionStart + 1) {
                String paperName = secondaryDetails.instrument.name;
                holder.mainText.setText(R.string.levent_paper_name);
                holder.contentText.setText(paperName);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == secondSectionStart + 2) {
                String paperNumberString = String.valueOf(secondaryDetails.instrument.number);
                holder.mainText.setText(R.string.levent_paper_number);
                holder.contentText.setText(paperNumberString);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == secondSectionStart + 3) {
                String quantityString = secondaryDetails.defaultQuantity;
                // The label is chosen the same way as in getQuantityText, but from
                // secondaryDetails.buySell.
                holder.mainText.setText(secondaryDetails.buySell == 0 ? R.string.levent_quantity_in_units_buy : R.string.levent_quantity_in_units_sell);
                holder.contentText.setText(quantityString);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == secondSectionStart + 4) {
                // Like the primary section, these rows read secondarySummary, so it must be
                // non-null whenever secondaryDetails is.
                String expectedPriceString = String.valueOf(secondarySummary.getExpectedPrice());
                String currency = secondarySummary.getCurrency();
                if ("ILS".equals(currency)){
                    holder.mainText.setText(R.string.sum_in_ils);
                } else {
                    holder.mainText.setText(currency + "סכום ");
                }
                holder.contentText.setText(expectedPriceString);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }

            if (rowPos == secondSectionStart + 5) {
                String orderType = "MRKT";
                holder.mainText.setText(R.string.levent_order_type);
                holder.contentText.setText(orderType);
                holder.descriptionText.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }
            if (rowPos == secondSectionStart + 6) {
                String balanceString = String.valueOf(secondarySummary.getCurrentPosition());
                holder.mainText.setText(R.string.your_balance_in_this_security_is);
                holder.contentText.setText(balanceString);
                holder.bottomDivider.setVisibility(View.GONE);
                holder.secondBottomDivider.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
            }
            if (rowPos == secondSectionStart + 7) {
                StringBuilder valueBuilder = new StringBuilder();

                // Type-3 secondary commission descriptions are gathered here and get no block of
                // their own.
                for(int i =0; i<secondarySummary.commissions.size(); i++) {
                    if (secondarySummary.commissions.get(i).type == 3) {
                        valueBuilder.append(secondarySummary.commissions.get(i).getDescription());
                        valueBuilder.append(System.getProperty("line.separator"));
                    }
                }
                holder.mainText.setText(valueBuilder);
                holder.contentText.setVisibility(View.GONE);
                holder.descriptionText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }

            // help22 counts the secondary commissions that are not type 3, giving the number of
            // five-row blocks after the secondary fixed rows.
            int help22 =0;
            for (int j = 0; j < secondarySummary.commissions.size(); j++) {
                if(secondarySummary.commissions.get(j).type == 3){
                }
                else{help22=help22 +1;}
            }
            for (int b = 0; b < help22; b++) {
                int aux = b * 5;
                // blockIndex walks secondarySummary, so block numbering restarts at 0 for this
                // section.
                int i = blockIndex(secondarySummary, b);

                if (rowPos == secondSectionStart + 8 + aux) {
                    String title = secondarySummary.commissions.get(i).getTitle();
                    holder.mainText.setText(title);
                    holder.contentText.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.secondBottomDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }
                if (rowPos == secondSectionStart + 9 + aux) {
                    String currency = secondarySummary.commissions.get(i).getCurrency();
                    holder.mainText.setText(R.string.levent_currency);
                    holder.contentText.setText(currency);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                }
                if (rowPos == secondSectionStart + 10 + aux) {
                    String commissionAmount = secondarySummary.commissions.get(i).getAmount();
                    holder.mainText.setText(R.string.commission_amount);
                    holder.contentText.setText(commissionAmount);
                    holder.descriptionText.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                }

                if (rowPos == secondSectionStart + 11 + aux) {
                    StringBuilder valueBuilder = new StringBuilder();
                    String[] br = secondarySummary.commissions.get(i).calculationLines;
                    for(int j =0; j<secondarySummary.commissions.get(i).calculationLines.length; j++) {
                        valueBuilder.append(br[j]);
                        valueBuilder.append(System.getProperty("line.separator"));
                    }
                    holder.mainText.setText(R.string.levent_how_to_calculate);
                    holder.contentText.setText(valueBuilder);
                    holder.bottomDivider.setVisibility(View.GONE);
                    holder.descriptionText.setVisibility(View.GONE);
                }

                if (rowPos == secondSectionStart + 12 + aux) {
                    String br = secondarySummary.commissions.get(i).getChargingDate();
                    holder.mainText.setText(R.string.levent_charging_date);
                    holder.contentText.setText(br);
                    holder.descriptionText.setVisibility(View.GONE);
                    // No bottom divider under the last row of the list
                    if (rowPos < rowCount - 1) {
                        holder.bottomDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomDivider.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * This returns a string resource id rather than text. It reads details, so it applies only to
     * the primary section, where details is non-null.
     */
    public final int getQuantityText() {
        return details.buySell == 0 ? R.string.levent_quantity_in_units_buy : R.string.levent_quantity_in_units_sell;
    }

    /**
     * Returns the list index of the block-th commission whose type is not 3, or -1 if none.
     */
    private static int blockIndex(Position position, int block) {
        // The list is scanned from the start on each call, so each block lookup costs time linear
        // in the number of commissions.
        for (int k = 0; k < position.commissions.size(); k++) {
            // The && short-circuits, so block is decremented only for commissions that are not
            // type 3. Example: with types 3, 1, 2 and block 1, index 0 is skipped, index 1 moves
            // block to 0, and index 2 is returned.
            if (position.commissions.get(k).type != 3 && block-- == 0) {
                return k;
            }
        }
        // -1 is returned when fewer non-type-3 commissions exist than the requested block number.
        return -1;
    }

    @Override
    public DisclosureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself, while
        // parent still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.disclosure_icon, parent, false);
        return new DisclosureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at construction. Reassigning the public summary or details fields
        // later does not change the number of rows.
        return rowCount;
    }

    /**
     * This is an inner class, so it can use the adapter's context to load the font asset.
     */
    class DisclosureViewHolder extends RecyclerView.ViewHolder {
        public TextView mainText;
        public TextView contentText;
        public TextView descriptionText;
        public View divider, bottomDivider;
        public View secondBottomDivider;

        public DisclosureViewHolder(View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.main_text);
            contentText = itemView.findViewById(R.id.content_text);
            descriptionText = itemView.findViewById(R.id.description_text);
            divider = itemView.findViewById(R.id.divider_disclosure);
            bottomDivider = itemView.findViewById(R.id.divider_disclosure_bottom);
            secondBottomDivider = itemView.findViewById(R.id.divider_disclosure_bottom_second);
            // The asset path comes from the levent_reforma_regular string resource. Because
            // holders are never recycled, this font is loaded again for each holder created.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.levent_reforma_regular));
            mainText.setTypeface(typeface);
            contentText.setTypeface(typeface);
            descriptionText.setTypeface(typeface);
        }
    }
}
