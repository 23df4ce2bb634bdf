/*
 * Feeds an expandable list with a card's transactions, split into up to four groups: local deals,
 * local deals with another charge date, foreign deals, and foreign deals with another charge date.
 * The constructor keeps only the groups whose deals, filtered by the given currency, are not
 * empty, and every later lookup reads that kept list by group position. Each group's children are
 * its filtered deals plus one extra child, the total row. The create methods inflate rows and
 * store holder objects as view tags, and the bind methods fill those holders. Swipe listeners
 * write a deal's open state back into the data, so a recycled row can restore it on the next bind.
 */
package app.creditcard.transactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditCardDetailsData;
import com.evnenix.ui.views.SwipeView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.navigation.AmountFormatter;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import java.util.ArrayList;

public class CreditCardTransactionsAdapter extends BaseExpandableListAdapter{

    /**
     * The four deal collections are read once from the transaction item. Any of them may be null,
     * and the constructor and getChildrenCount then treat that group as absent.
     */
    public final CreditCardDetailsData.TransactionItem.LocalDeals localDeals;
    public final CreditCardDetailsData.TransactionItem.LocalDeals otherDateLocalDeals;
    public final CreditCardDetailsData.TransactionItem.ForeignDeals foreignDeals;
    public final CreditCardDetailsData.TransactionItem.ForeignDeals foreignOtherDateDeals;
    /**
     * Group position i maps to sections.get(i). Only the constructor fills this list, in the fixed
     * order local, local other date, foreign, foreign other date. For example, when only foreign
     * deals exist, group 0 is FOREIGN_TRANSACTIONS.
     */
    public ArrayList<TransactionSection> sections;
    public final Context context;
    /**
     * Every filterByChargeDate call gets this same currency, so child counts, row positions and
     * totals all refer to the same filtered lists.
     */
    public final String currency;

    public CreditCardTransactionsAdapter(Context context , CreditCardDetailsData.TransactionItem transactionItem ,String currency){
        this.sections = new ArrayList<>();
        this.context = context;
        this.localDeals = transactionItem.getLocalDeals();
        this.otherDateLocalDeals = transactionItem.getLocalDealsSHTF();
        this.foreignDeals = transactionItem.getForeignDeals();
        this.foreignOtherDateDeals = transactionItem.getForeignDealsSHTF();
        this.currency = currency;

        // A group is added only when its collection exists and has at least one deal for this
        // currency, so no kept group consists of a total row alone.
        if(localDeals != null && localDeals.filterByChargeDate(currency).size() > 0) {
            sections.add(TransactionSection.LOCAL_TRANSACTIONS);
        }
        if(otherDateLocalDeals != null && otherDateLocalDeals.filterByChargeDate(currency).size() > 0) {
            sections.add(TransactionSection.LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE);
        }
        if(foreignDeals != null && foreignDeals.filterByChargeDate(currency).size() > 0) {
            sections.add(TransactionSection.FOREIGN_TRANSACTIONS);
        }
        if(foreignOtherDateDeals != null && foreignOtherDateDeals.filterByChargeDate(currency).size() > 0) {
            sections.add(TransactionSection.FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        switch (sections.get(groupPosition)){
            case LOCAL_TRANSACTIONS : {

            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Holds the views of the total row. It is stored as that row's tag, so a recycled total row
     * can be bound again without looking up its views.
     */
    private class TotalAmountViews{
        public FibiFontTextView shekelTotalInt;
        public FibiFontTextView shekelTotalRemainder;
        public FibiFontTextView dollarTotalInt;
        public FibiFontTextView dollarTotalRemainder;
        public FibiFontTextView euroTotalInt;
        public FibiFontTextView euroTotalRemainder;
        public LinearLayout dollarTotalLayout;
        public LinearLayout euroTotalLayout;
    }

    /**
     * position records which filtered deal the row is showing. The open state listeners read it
     * back through the row's tag to update that deal.
     */
    private class DealViewHolder{
        public int position;
        public SwipeView swipeView;
        public FibiFontTextView noteView;
    }

    private class LocalDealViewHolder extends DealViewHolder{
        public FibiFontTextView dateView;
        public FibiFontTextView transactionNameView;
        public FibiFontTextView totalAmountInt;
        public FibiFontTextView totalAmountRemainder;
        public ImageView digitalPaymentIcon;

    }

    private class ForeignDealViewHolder extends DealViewHolder{
        public FibiFontTextView dateView;
        public FibiFontTextView transactionNameView;
        public FibiFontTextView chargeAmountInt;
        public FibiFontTextView chargeAmountRemainder;
        public FibiFontTextView dealAmountInt;
        public FibiFontTextView dealAmountRemainder;
        public FibiFontTextView dealAmountSymbol;
        public FibiFontTextView chargeAmountSymbol;
        public FibiFontTextView coinTypeSymbol;
        public ImageView digitalPaymentIcon;
    }

    /**
     * Finds a symbol by comparing the name with the localized names in the string resources, so
     * the incoming name must match the resource text exactly. Unknown names give null, and
     * bindForeignItem handles that case.
     */
    public final String getCurrencySymbol(String currency){
        if(currency.equals(context.getString(R.string.nis))){
            return context.getString(R.string.nis_symbol);
        }
        else if(currency.equals(context.getString(R.string.usa_dollar))){
            return context.getString(R.string.dollar_symbol);
        }
        else if(currency.equals(context.getString(R.string.euro))){
            return context.getString(R.string.euro_symbol);
        }
        else{
            return null;
        }
    }

    /**
     * The last child of a group becomes the total row, and every other child becomes a deal row.
     * Local and local other-date groups share one path, and the two foreign groups share another.
     * After binding, deal rows get a zebra background and every row gets the text gathered in
     * builder.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LocalDealViewHolder localDealViewHolder = null;
        ForeignDealViewHolder foreignDealViewHolder = null;
        // A new TotalAmountViews is made on each call. It is filled only when a total row is
        // inflated here, and otherwise it is replaced by the recycled row's tag.
        TotalAmountViews  totalAmountViews = new TotalAmountViews();
        View childView = convertView;
        // Binding adds spoken text to this builder, and build() reads it near the end of this
        // method, so binding must come first.
        AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(context);
        TransactionSection currentSection = sections.get(groupPosition);
/**
 * Check if the child view is already exists (the user scrolls down and then get back) or if it is the first time the view appears
 */
        if(convertView == null){
            switch (currentSection){
                case LOCAL_TRANSACTIONS: case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE:{
                    localDealViewHolder = new LocalDealViewHolder();
                    childView = createLocalItemView(localDealViewHolder , totalAmountViews , inflater , isLastChild);
                    bindLocalItem(localDealViewHolder,totalAmountViews,childPosition,isLastChild,currentSection,builder);
                    break;
                }
                case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE :case FOREIGN_TRANSACTIONS : {
                    foreignDealViewHolder = new ForeignDealViewHolder();
                    childView = createForeignItemView(foreignDealViewHolder, totalAmountViews, inflater, isLastChild);
                    bindForeignItem(foreignDealViewHolder,totalAmountViews,childPosition,isLastChild,currentSection);
                    break;
                }
            }
        }
        else{
            switch (currentSection){
                case LOCAL_TRANSACTIONS: case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE:{
                    // A recycled view may carry a holder of another kind, such as a total row
                    // reused for a deal row, or a foreign row reused in a local group. The failed
                    // cast is caught, a matching view is inflated, and that new view is returned
                    // in place of convertView.
                    try{
                        if(isLastChild)
                            totalAmountViews = (TotalAmountViews)convertView.getTag();
                        else
                            localDealViewHolder = (LocalDealViewHolder)convertView.getTag();

                    }
                    catch (ClassCastException c){
                        localDealViewHolder = new LocalDealViewHolder();
                        childView = createLocalItemView(localDealViewHolder , totalAmountViews , inflater , isLastChild);
                    }
                    bindLocalItem(localDealViewHolder,totalAmountViews,childPosition,isLastChild,currentSection,builder);
                    break;
                }
                case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE :case FOREIGN_TRANSACTIONS : {
                    // Same recovery as the local case: if the recycled tag is not the expected
                    // foreign holder or total views, a new foreign or total row is inflated.
                    try{
                        if(isLastChild)
                            totalAmountViews = (TotalAmountViews)convertView.getTag();
                        else
                            foreignDealViewHolder = (ForeignDealViewHolder)convertView.getTag();

                    }
                    catch (ClassCastException c){
                        foreignDealViewHolder = new ForeignDealViewHolder();
                        childView = createForeignItemView(foreignDealViewHolder,totalAmountViews,inflater,isLastChild);
                    }
                    bindForeignItem(foreignDealViewHolder,totalAmountViews,childPosition,isLastChild,currentSection);
                    break;
                }
            }


        }

        /* Update item's color */
        CreditCardDetailsData.TransactionItem.LocalDeals items;
        int numItems;

        // numItems repeats the getChildrenCount rule: filtered deals plus one for the total row.
        switch (sections.get(groupPosition)){
            case LOCAL_TRANSACTIONS : {
                items = localDeals;
                numItems = items.filterByChargeDate(currency).size() + 1;
                break;

            }
            case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE : {
                items = otherDateLocalDeals;
                numItems = items.filterByChargeDate(currency).size() + 1;
                break;

            }
            case FOREIGN_TRANSACTIONS : {
                items = foreignDeals;
                numItems = items.filterByChargeDate(currency).size() + 1;
                break;

            }
            case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE : {
                items = foreignOtherDateDeals;
                numItems = items.filterByChargeDate(currency).size() + 1;
                break;

            }
            default : numItems = 0;
        }

        // Example: with 3 deals numItems is 4. Positions 0 and 2 get white, position 1 gets grey,
        // and position 3, the total, is left as inflated.
        if(childPosition < numItems - 1) { // the last item (the total row) keeps its own background
            if(childPosition % 2 == 0)
                childView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_mid));
            else
                childView.setBackground(context.getResources().getDrawable(R.drawable.bg_grey_zebra_mid));
        }

        // The total row takes its description on the root. A deal row puts it on the inner view
        // with id scrollViewAllItemLayout, so both deal layouts must contain that id.
        if(isLastChild) {
            childView.setContentDescription(builder.build());
        }
        else {
            View view = childView.findViewById(R.id.scrollViewAllItemLayout);
            view.setContentDescription(builder.build());
        }
        return childView;
    }

    /**
     * Inflates either the total row or a foreign deal row and stores the holder as the root's tag.
     * The inner views are looked up inside the SwipeView. ForeignOpenStateListener reads the
     * holder from the SwipeView's parent, so that parent must be this tagged root.
     */
    public final View createForeignItemView(ForeignDealViewHolder holder, TotalAmountViews totalAmountViews , LayoutInflater inflater , boolean isLastChild){
        View childView = null;
        if (isLastChild) {
            childView = createTotalAmountView(inflater , totalAmountViews);
        } else {
            childView = inflater.inflate(R.layout.credit_card_foregin_transaction_item, null);
            childView.setTag(holder);
            holder.swipeView = (SwipeView) childView.findViewById(R.id.creditCardForeignTransactionsSwipeView);
            holder.dateView = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionDate);
            holder.transactionNameView = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionTextView);
            holder.chargeAmountInt = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionChargeAmountInt);
            holder.chargeAmountRemainder = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionChargeAmountRemainder);
            holder.chargeAmountSymbol = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardTransactionChargeAmountSymbol);
            holder.coinTypeSymbol = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardTransactionDealCoinTypeSymbol);
            holder.dealAmountInt = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionDealAmountInt);
            holder.dealAmountRemainder = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionDealAmountRemainder);
            holder.dealAmountSymbol = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardForeignTransactionDealAmountSymbol);
            holder.noteView = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardLocalTransactionNoteTextView);
            holder.digitalPaymentIcon = (ImageView) holder.swipeView.findViewById(R.id.digitalPaymentIcon);
        }

        return childView;
    }

    /**
     * Local counterpart of createForeignItemView, with a single amount instead of separate deal
     * and charge amounts. LocalOpenStateListener relies on the same tagged root.
     */
    public final View createLocalItemView(LocalDealViewHolder holder, TotalAmountViews totalAmountViews , LayoutInflater inflater , boolean isLastChild){
        View childView = null;
        if (isLastChild) {
            childView = createTotalAmountView(inflater, totalAmountViews);
        } else {
            childView = inflater.inflate(R.layout.credit_card_local_transaction_item, null);
            childView.setTag(holder);
            holder.swipeView = (SwipeView) childView.findViewById(R.id.creditCardLocalTransactionsSwipeView);
            holder.dateView = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardLocalTransactionDate);
            holder.transactionNameView = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardLocalTransactionTextView);
            holder.totalAmountInt = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardLocalTransactionTotalAmountInt);
            holder.totalAmountRemainder = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardLocalTransactionRemainder);
            holder.noteView = (FibiFontTextView) holder.swipeView.findViewById(R.id.creditCardLocalTransactionNoteTextView);
            holder.digitalPaymentIcon = (ImageView) holder.swipeView.findViewById(R.id.digitalPaymentIcon);
        }
        return childView;
    }

    /**
     * Every group uses this one total layout. The passed TotalAmountViews becomes its tag, and the
     * bind methods fill it afterwards.
     */
    public final View createTotalAmountView(LayoutInflater inflater , TotalAmountViews view){
        View childView = inflater.inflate(R.layout.credit_card_transaction_details_total_amount_layout, null);
        childView.setTag(view);

        view.shekelTotalInt = (FibiFontTextView) childView.findViewById(R.id.creditCardShekelTotalInt);
        view.shekelTotalRemainder = (FibiFontTextView) childView.findViewById(R.id.creditCardShekelTotalAmountRemainder);
        view.dollarTotalInt = (FibiFontTextView) childView.findViewById(R.id.creditCardDollarTotalInt);
        view.dollarTotalRemainder = (FibiFontTextView) childView.findViewById(R.id.creditCardDollarTotalAmountRemainder);
        view.euroTotalInt = (FibiFontTextView) childView.findViewById(R.id.creditCardEuroTotalInt);
        view.euroTotalRemainder = (FibiFontTextView) childView.findViewById(R.id.creditCardEuroTotalAmountRemainder);
        view.dollarTotalLayout = (LinearLayout) childView.findViewById(R.id.totalAmountDollarLayout);
        view.euroTotalLayout = (LinearLayout) childView.findViewById(R.id.totalAmountEuroLayout);


        return childView;
    }

    /**
     * Stores a local deal's open state in its data item when the user swipes, so bindLocalItem can
     * restore the row with setOpened or setClosed after the row is recycled.
     */
    private class LocalOpenStateListener implements SwipeView.OpenStateListener {

        public TransactionSection section;

        public LocalOpenStateListener(TransactionSection section){
            this.section = section;
        }

        @Override
        public void onOpenStateChanged(SwipeView swipeView, boolean isOpen) {
            CreditCardDetailsData.TransactionItem.LocalDeals localDeals = null;

            // The section given at bind time picks which local collection holds the deal. For any
            // other section localDeals stays null and nothing is stored.
            switch (section){
                case LOCAL_TRANSACTIONS : {
                    localDeals = getLocalDeals(CreditCardTransactionsAdapter.this);
                    break;
                }
                case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE : {
                    localDeals = getOtherDateLocalDeals(CreditCardTransactionsAdapter.this);
                    break;
                }
            }
            if(localDeals != null) {
                // The holder comes from the tag on the SwipeView's parent. Its position indexes
                // the same currency-filtered list that the row was bound from.
                View parent = (View) swipeView.getParent();
                LocalDealViewHolder dealViewHolder = (LocalDealViewHolder) parent.getTag();
                int pos = dealViewHolder.position;
                ((CreditCardDetailsData.TransactionItem.Deal) (localDeals.filterByChargeDate(CreditCardTransactionsAdapter.getCurrency(CreditCardTransactionsAdapter.this)).get(pos))).setIsOpen(isOpen);
            }
        }
    }

    /**
     * Foreign counterpart of LocalOpenStateListener. It picks the foreign collection from the
     * section and updates the deal at the holder's position.
     */
    private class ForeignOpenStateListener implements SwipeView.OpenStateListener {

        public TransactionSection section;

        public ForeignOpenStateListener(TransactionSection section){
            this.section = section;
        }

        @Override
        public void onOpenStateChanged(SwipeView swipeView, boolean isOpen) {
           CreditCardDetailsData.TransactionItem.LocalDeals foreignDeals = null;

           switch (section){
               case FOREIGN_TRANSACTIONS : {
                   foreignDeals = getForeignDeals(CreditCardTransactionsAdapter.this);
                   break;
               }
               case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE : {
                   foreignDeals = getOtherDateForeignDeals(CreditCardTransactionsAdapter.this);
                   break;
               }
            }
            if(foreignDeals != null) {
                // Same lookup as the local listener: parent tag, then holder position, then the
                // deal in the filtered list.
                View parent = (View) swipeView.getParent();
                ForeignDealViewHolder dealViewHolder = (ForeignDealViewHolder) parent.getTag();
                int pos = dealViewHolder.position;
                ((CreditCardDetailsData.TransactionItem.Deal) (foreignDeals.filterByChargeDate(CreditCardTransactionsAdapter.getCurrency(CreditCardTransactionsAdapter.this)).get(pos))).setIsOpen(isOpen);
            }
        }
    }

    /**
     * Stored as the tag of a group header view, so a recycled header only needs new text.
     */
    private class GroupViewHolder{
        public FibiFontTextView headerView;
    }

    /**
     * Header text depends only on the section kept at this group position, not on how many deals
     * it holds.
     */
    public final void bindGroupHeader(int groupPosition, GroupViewHolder  holder) {
        switch (sections.get(groupPosition)) {
            case LOCAL_TRANSACTIONS : {
                holder.headerView.setText(context.getString(R.string.local_transactions));
                break;
            }
            case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE : {
                holder.headerView.setText(context.getString(R.string.local_transactions_other_charge_dates));
                break;
            }
            case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE : {
                holder.headerView.setText(context.getString(R.string.foregin_transactions_other_charge_dates));
                break;
            }
            case FOREIGN_TRANSACTIONS : {
                holder.headerView.setText(context.getString(R.string.foregin_transactions));
                break;
            }
        }
    }

    /**
     * Fills either the local total row or a local deal row, using the collection that matches the
     * section. Spoken text is added to builder as it goes, for getChildView to apply.
     */
    public final void bindLocalItem(LocalDealViewHolder holder,TotalAmountViews totalAmountViews,int position,boolean isLastChild,TransactionSection section,AccessibilityDescriptionBuilder builder){
        CreditCardDetailsData.TransactionItem.LocalDeals localDeals = null;

        switch (section){
            case LOCAL_TRANSACTIONS : {
                localDeals = getLocalDeals(CreditCardTransactionsAdapter.this);
                break;
            }
            case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE : {
                localDeals = getOtherDateLocalDeals(CreditCardTransactionsAdapter.this);
                break;
            }
        }

        // A local total shows only the shekel amount. The dollar and euro lines are hidden because
        // the same total layout serves foreign groups, and a recycled total may still show them.
        if (isLastChild) {
            String[] amountArray = AmountFormatter.splitAmount(localDeals.getTotalShekel(currency));
            totalAmountViews.shekelTotalInt.setText(amountArray[0]);
            totalAmountViews.shekelTotalRemainder.setText(amountArray[1]);
            totalAmountViews.dollarTotalLayout.setVisibility(View.GONE);
            totalAmountViews.euroTotalLayout.setVisibility(View.GONE);

            builder.addString(R.string.conDesc_total);
            builder.addPrice(totalAmountViews.shekelTotalInt.getText(),
                    totalAmountViews.shekelTotalRemainder.getText(),
                    R.string.conDesc_sumWithArg, false, true);
        } else {
            CreditCardDetailsData.TransactionItem.Deal item;
            // position indexes the currency-filtered list, matching getChildrenCount, so it runs
            // from 0 to the deal count minus one.
            item = (CreditCardDetailsData.TransactionItem.Deal)(localDeals.filterByChargeDate(currency).get(position));
            // The two parts returned by splitAmount fill the paired Int and Remainder views, first
            // part first.
            String[] totalAmountArray = AmountFormatter.splitAmount(item.getChargeAmount());

            holder.dateView.setText(item.getDate());
            holder.transactionNameView.setText(item.getName());
            holder.totalAmountInt.setText(totalAmountArray[0]);
            holder.totalAmountRemainder.setText(totalAmountArray[1]);


            String type = item.getWalletType();
            // The icon is made visible first because a recycled row may have hidden it for an
            // earlier deal with code "000". That code hides it again. Two other codes each pick
            // their own icon, and any other code gets a generic icon.
            holder.digitalPaymentIcon.setVisibility(View.VISIBLE);

            switch (type){
                case "000":{
                    holder.digitalPaymentIcon.setVisibility(View.GONE);
                    break;
                }
                case "001":{
                    holder.digitalPaymentIcon.setImageResource(R.drawable.digital_wallet_fibipay_icon);
                    break;
                }
                case "002":{
                    holder.digitalPaymentIcon.setImageResource(R.drawable.digital_wallet_applepay_icon);
                    break;
                }
                default:
                {
                    holder.digitalPaymentIcon.setImageResource(R.drawable.digital_wallet_other_icon);
                    break;
                }
            }

            // The spoken order is name, date, amount, then note. A null note is passed as an empty
            // string.
            builder.addSubject(holder.transactionNameView.getText(), R.string.conDesc_transactionNameWithArg);
            builder.addDate(holder.dateView.getText(), R.string.conDesc_transactionOnDateWithArg);
            builder.addPrice(holder.totalAmountInt.getText(),
                    holder.totalAmountRemainder.getText(),
                    R.string.conDesc_sumWithArg, false, true);
            builder.addText(context.getString(R.string.conDesc_note, item.getNotes() != null ? item.getNotes() : ""));

            // The position is stored on the holder so the swipe listener can find the deal this
            // row now shows.
            holder.position = position;
            String note = item.getNotes();
            // Only rows with a non-empty note can be swiped open. Other rows are made not openable
            // and lose their listener, so a recycled row stops updating a deal it no longer shows.
            if(note != null && note.length() > 0){
                holder.noteView.setText(item.getNotes());
                holder.swipeView.setOpenable(true);
                holder.swipeView.setOnOpenStateChangedListener(new LocalOpenStateListener(section));
                if(item.isOpen()){
                    holder.swipeView.setOpened();
                }
                else
                    holder.swipeView.setClosed();
            }
            else {
                holder.noteView.setText(null);
                holder.swipeView.setOpenable(false);
                holder.swipeView.setOnOpenStateChangedListener(null);
            }
        }
    }

    /**
     * Foreign counterpart of bindLocalItem. The total row shows shekels plus optional dollar and
     * euro lines. A deal row shows the deal amount in its own currency next to the charged amount.
     */
    public final void bindForeignItem(ForeignDealViewHolder holder,TotalAmountViews totalAmountViews,int position,boolean isLastChild,TransactionSection section){
        CreditCardDetailsData.TransactionItem.ForeignDeals foreignDeals = null;
        switch (section){
            case FOREIGN_TRANSACTIONS : {
                foreignDeals = this.foreignDeals;
                break;
            }
            case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE : {
                foreignDeals = this.foreignOtherDateDeals;
                break;
            }
        }
        if (isLastChild) {
            String[] shekelArray = AmountFormatter.splitAmount(foreignDeals.getTotalShekel(currency));
            totalAmountViews.shekelTotalInt.setText(shekelArray[0]);
            totalAmountViews.shekelTotalRemainder.setText(shekelArray[1]);

            String dollarTotal = foreignDeals.getTotalDollar();
            String euroTotal = foreignDeals.getTotalEuro();


            // The dollar line is shown only when its total is non-null, non-empty and differs from
            // the zero_amount resource text. Otherwise the line is hidden, which also clears a
            // line left visible by a recycled view.
            if (dollarTotal != null && dollarTotal.length() > 0 && !dollarTotal.equals(context.getString(R.string.zero_amount))) {
                totalAmountViews.dollarTotalLayout.setVisibility(View.VISIBLE);
                String[] dollarArray = AmountFormatter.splitAmount(foreignDeals.getTotalDollar());
                totalAmountViews.dollarTotalInt.setText(dollarArray[0]);
                totalAmountViews.dollarTotalRemainder.setText(dollarArray[1]);
            }
            else
                totalAmountViews.dollarTotalLayout.setVisibility(View.GONE);


            // The euro line follows the same rule as the dollar line.
            if (euroTotal != null && euroTotal.length() > 0 && !euroTotal.equals(context.getString(R.string.zero_amount))) {
                totalAmountViews.euroTotalLayout.setVisibility(View.VISIBLE);
                String[] euroArray = AmountFormatter.splitAmount(foreignDeals.getTotalEuro());
                totalAmountViews.euroTotalInt.setText(euroArray[0]);
                totalAmountViews.euroTotalRemainder.setText(euroArray[1]);
            }
            else
                totalAmountViews.euroTotalLayout.setVisibility(View.GONE);
        }
        else {
            CreditCardDetailsData.TransactionItem.Deal item;
            // As in bindLocalItem, position indexes the currency-filtered list of this foreign
            // collection.
            item = (CreditCardDetailsData.TransactionItem.Deal)(foreignDeals.filterByChargeDate(currency).get(position));
            String[] dealAmountArray = AmountFormatter.splitAmount(item.getDealAmount());
            String[] chargeAmountArray = AmountFormatter.splitAmount(item.getChargeAmount());
            // Either symbol may be null when the currency name matches none of the three resource
            // names.
            String dealCurrencySymbol = getCurrencySymbol(item.getDealCurrency());
            String chargeCurrencySymbol = getCurrencySymbol(item.getChargeCurrency());

            holder.dateView.setText(item.getDate());
            holder.transactionNameView.setText(item.getName());

            String type = item.getWalletType();

            if(type.equals("000")){
                holder.digitalPaymentIcon.setVisibility(View.GONE);
            }
            else if(type.equals("001")) {
                holder.digitalPaymentIcon.setImageResource(R.drawable.digital_wallet_fibipay_icon);
            }
            else if(type.equals("002")) {
                holder.digitalPaymentIcon.setImageResource(R.drawable.digital_wallet_applepay_icon);
            }
            else {
                holder.digitalPaymentIcon.setImageResource(R.drawable.digital_wallet_other_icon);
            }


            // When no symbol is known, the coin type view falls back to the raw currency name,
            // while dealAmountSymbol receives the null symbol.
            if(dealCurrencySymbol != null)
                holder.coinTypeSymbol.setText(dealCurrencySymbol);
            else
                holder.coinTypeSymbol.setText(item.getDealCurrency());
            holder.dealAmountSymbol.setText(dealCurrencySymbol);
            holder.dealAmountInt.setText(dealAmountArray[0]);
            holder.dealAmountRemainder.setText(dealAmountArray[1]);
            holder.chargeAmountSymbol.setText(chargeCurrencySymbol);
            holder.chargeAmountInt.setText(chargeAmountArray[0]);
            holder.chargeAmountRemainder.setText(chargeAmountArray[1]);

            // Set before the listener is attached, so ForeignOpenStateListener resolves the deal
            // this row currently shows.
            holder.position = position;
            String note = item.getNotes();
            // The same openable rule as local rows: only a non-empty note makes the row swipeable
            // and attaches the listener.
            if(note != null && note.length() > 0){
                holder.noteView.setText(item.getNotes());
                holder.swipeView.setOpenable(true);
                holder.swipeView.setOnOpenStateChangedListener(new ForeignOpenStateListener(section));
                if(item.isOpen()){
                    holder.swipeView.setOpened();
                }
                else
                    holder.swipeView.setClosed();
            }
            else {
                holder.noteView.setText(null);
                holder.swipeView.setOpenable(false);
                holder.swipeView.setOnOpenStateChangedListener(null);
            }
            holder.swipeView.setRound(isLastChild);
        }
    }

    /**
     * The count is the filtered deal count plus one for the total row. Example: 2 deals give 3
     * children, with positions 0 and 1 for deals and position 2 for the total, which is the child
     * the list reports as last.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        CreditCardDetailsData.TransactionItem.LocalDeals deals;
        switch (sections.get(groupPosition)){
            case LOCAL_TRANSACTIONS : {
                deals = localDeals;
                break;
            }
            case LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE : {
                deals = otherDateLocalDeals;
                break;
            }
            case FOREIGN_TRANSACTIONS : {
                deals = foreignDeals;
                break;
            }
            case FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE : {
                deals = foreignOtherDateDeals;
                break;
            }
            default : { deals = null; }
        }
        // A missing collection gives no children. The constructor's filtering normally keeps such
        // groups out of sections anyway.
        if(deals == null)
            return 0;
        return deals.filterByChargeDate(currency).size() + 1; /* items AND total*/
    }

    @Override
    public Object getGroup(int groupPosition) {
        switch (sections.get(groupPosition)){
            case LOCAL_TRANSACTIONS : {

            }
        }
        return null;
    }

    /**
     * The group count is the number of sections kept by the constructor, from 0 to 4.
     */
    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * The first group uses the header layout without a top margin, and later groups use the one
     * with a margin. A recycled header reuses its tagged holder and only gets new text.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View groupView = null;
        if(convertView == null){
            groupView = groupPosition == 0 ?
                    inflater.inflate(R.layout.base_group_view_header,null) :
                    inflater.inflate(R.layout.base_group_view_header_top_margin,null);
            GroupViewHolder holder = new GroupViewHolder();
            groupView.setTag(holder);
            holder.headerView = (FibiFontTextView) groupView.findViewById(R.id.groupViewHeaderTextView);
            bindGroupHeader(groupPosition , holder);
        }
        else {
            groupView = convertView;
            bindGroupHeader(groupPosition , (GroupViewHolder) groupView.getTag());
        }
        return groupView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Static accessors that take the adapter explicitly. The listener classes and bindLocalItem
     * call them with CreditCardTransactionsAdapter.this.
     */
    public static CreditCardDetailsData.TransactionItem.LocalDeals getLocalDeals(CreditCardTransactionsAdapter _this) {
        return _this.localDeals;
    }

    public static CreditCardDetailsData.TransactionItem.LocalDeals getOtherDateLocalDeals(CreditCardTransactionsAdapter _this) {
        return _this.otherDateLocalDeals;
    }

    /**
     * The listeners use this to filter with the same currency the rows were bound with, so their
     * positions match.
     */
    public static String getCurrency(CreditCardTransactionsAdapter _this) {
        return _this.currency;
    }

    public static CreditCardDetailsData.TransactionItem.ForeignDeals getForeignDeals(CreditCardTransactionsAdapter _this) {
        return _this.foreignDeals;
    }

    public static CreditCardDetailsData.TransactionItem.ForeignDeals getOtherDateForeignDeals(CreditCardTransactionsAdapter _this) {
        return _this.foreignOtherDateDeals;
    }

    /**
     * Kinds of transaction group. The order of groups on screen comes from the constructor's
     * checks, not from the order of these constants.
     */
    public enum TransactionSection{
        LOCAL_TRANSACTIONS,
        LOCAL_TRANSACTIONS_OTHER_CHARGE_DATE,
        FOREIGN_TRANSACTIONS,
        FOREIGN_TRANSACTIONS_OTHER_CHARGE_DATE
    }


}
