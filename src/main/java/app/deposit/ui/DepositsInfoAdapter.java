/*
 * Feeds an expandable list with interest tables. Each group is one InterestInfoEntity: its header
 * shows the table title, and its children are a column-title row followed by one row per
 * tavlaLines entry, or a single sub-title row instead. The constructor fixes the column layout
 * from the first entry. When that entry has all seven ttlC titles, every group is drawn as a
 * two-page grid and amudotPage picks which columns appear; otherwise up to five columns are shown,
 * with some titles merged. The page buttons change amudotPage and call refresh, and grid rows read
 * filledCount, which is set while the title row is drawn, so the title row must be built before
 * the rows beneath it.
 */
package app.deposit.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.deposit.amount.DepositRules;
import app.deposits.savings.DepositSavingsDetailsFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity;
import com.evnenix.data.InterestsInfoData.MessageEntity.InterestInfoEntity;

import java.util.List;

public class DepositsInfoAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final List<InterestInfoEntity> entries;
    /**
     * Read only by the DepositRules.isCodeGroupH check that shows the second child title.
     */
    public SugMutzarListEntity depositsEntity;
    /**
     * Null unless set from outside; refresh treats a non-null value as a
     * DepositSavingsDetailsFragment.AdapterCallbackHandler.
     */
    public PagingListener listener;
    /**
     * Number of filled title columns counted by the most recent title-row render; grid rows use it
     * to decide whether the first column gets double weight.
     */
    public int filledCount = 0;

    /**
     * Set once in the constructor from the first entry and applied to every group, not just the
     * first.
     */
    public boolean amudotLayout;
    /**
     * 0 or 1 in the paged layout and -1 otherwise; only the two page click listeners change it,
     * and only between 0 and 1.
     */
    public int amudotPage;

    /**
     * Declares no methods; refresh casts any non-null listener to AdapterCallbackHandler, so a
     * listener of another class ends in a ClassCastException.
     */
    public interface PagingListener
    {

    }

    public DepositsInfoAdapter(Context _context, List<InterestInfoEntity> _entries, SugMutzarListEntity _depositsEntity)
    {
        context = _context;
        entries = _entries;
        depositsEntity = _depositsEntity;

        // The paged layout is chosen only when entry 0 and its tavla and tavlaAmudot exist and all
        // of ttlC1 to ttlC7 are non-empty; one missing or empty title, or an empty list, gives the
        // five-column layout with amudotPage -1.
        if (entries.size()!=0 && entries.get(0)!=null && entries.get(0).tavla!=null && entries.get(0).tavla.tavlaAmudot!=null &&
                entries.get(0).tavla.tavlaAmudot.ttlC1!=null && entries.get(0).tavla.tavlaAmudot.ttlC1.length()>0 &&
                entries.get(0).tavla.tavlaAmudot.ttlC2!=null && entries.get(0).tavla.tavlaAmudot.ttlC2.length()>0 &&
                entries.get(0).tavla.tavlaAmudot.ttlC3!=null && entries.get(0).tavla.tavlaAmudot.ttlC3.length()>0 &&
                entries.get(0).tavla.tavlaAmudot.ttlC4!=null && entries.get(0).tavla.tavlaAmudot.ttlC4.length()>0 &&
                entries.get(0).tavla.tavlaAmudot.ttlC5!=null && entries.get(0).tavla.tavlaAmudot.ttlC5.length()>0 &&
                entries.get(0).tavla.tavlaAmudot.ttlC6!=null && entries.get(0).tavla.tavlaAmudot.ttlC6.length()>0 &&
                entries.get(0).tavla.tavlaAmudot.ttlC7!=null && entries.get(0).tavla.tavlaAmudot.ttlC7.length()>0) {
            amudotLayout = true;
            amudotPage = 0;
        }
        else
        {
            amudotLayout = false;
            amudotPage = -1;
        }
    }

    /**
     * Repaints after a page change: with a listener, the owning fragment rebuilds the interests
     * through populateInterests; without one, the list just redraws through notifyDataSetChanged.
     */
    public void refresh()
    {
       if (listener != null) {
            DepositSavingsDetailsFragment.AdapterCallbackHandler callbackHandler = (DepositSavingsDetailsFragment.AdapterCallbackHandler)listener;
            callbackHandler.fragment.populateInterests();
        }
        else
        {
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String text = null;

        // Group headers reuse convertView, unlike child rows, which are always inflated anew.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.deposits_type_info_group_item, null);
        }

        final InterestInfoEntity interestInfoEntity = entries.get(groupPosition);

        // The title prefers tkfTeur and falls back to tkfOrech when tkfTeur is null or empty.
        text = interestInfoEntity.tavlaTitle.tkfTeur;

        // check the tkfTeur value in order to set the correct UI
        if (text==null || text.isEmpty()) {
            text = interestInfoEntity.tavlaTitle.tkfOrech;
        }

        // When both are empty the view is returned without setting any text or visibility.
        if (text != null && !text.isEmpty()) {

            // make sure the layout is visible
            convertView.setVisibility(View.VISIBLE);

            // get the group title view
            TextView title = (TextView) convertView.findViewById(R.id.depositsInfoGroupTitle);

            title.setVisibility(View.VISIBLE);
            title.setText(text);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String text;

        final InterestInfoEntity interestInfoEntity = entries.get(groupPosition);

        // May be null; the paged branch below dereferences it, relying on every group having the
        // same titles as entry 0.
        final InterestInfoEntity.TavlaEntity.TavlaAmudotEntity tavlaAmudot = interestInfoEntity.tavla.tavlaAmudot;

        // Here tkfSubTxt only decides, together with tavlaAmudot, whether position 0 gets the
        // title layout; it is reused further down for the sub-title row.
        text = interestInfoEntity.tavlaTitle.tkfSubTxt;

        // position 0 holds the column titles of the grid,
        // the other positions hold either the sub-title or a grid line
        if (childPosition == 0 && (tavlaAmudot != null || text != null)) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Position 0 always inflates a fresh title layout and ignores convertView, because
            // each render sets column visibility and weights from scratch.
            convertView = inflater.inflate(R.layout.deposits_type_info_child_title_item, null);
            ImageView nextPageButton;
            ImageView prevPageButton;
            TextView changePeriodsPageTitle;

            // filledCount is reset here for every title-row render, so its value always reflects
            // the last group whose title row was drawn.
            filledCount = 0;
            if(amudotLayout){
                // The paged layout counts as fully filled, which triggers the wider first column
                // below.
                filledCount = 7;
                // Column 1 keeps ttlC1 on both pages; page 0 fills columns 2 to 5 with ttlC2 to
                // ttlC5.
                setColumnText(convertView, R.id.depositsInfoTitleChildCol1, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC1, null);
                if(amudotPage == 0) {
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol2, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC2, null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC3, null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol4, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC4, null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol5, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC5, null);
                } else if(amudotPage == 1) {
                    // Page 1 shows ttlC6 and ttlC7 in columns 2 and 3.
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol2, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC6, null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC7, null);
                    // A single space is non-empty, so setColumnText still makes columns 4 and 5
                    // visible and the grid keeps its five-column spacing on page 1.
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol4, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, " ", null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol5, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, " ", null);
                }

                LinearLayout.LayoutParams _paramsWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
                convertView.findViewById(R.id.depositsInfoTitleChildCol1).setLayoutParams(_paramsWeight);

            } else if (tavlaAmudot == null)
            {
                // With no tavlaAmudot the title row keeps only its titles and drops the columns
                // block.
                convertView.findViewById(R.id.depositsInfoTitleChildColumns).setVisibility(View.GONE);
            }
            else {

                boolean oneGoodEntity = false;

                // join the first two titles into the first column when the second column has no data
                try {
                    // Merging into column 1 happens only when ttlC2 is non-empty and the first
                    // line has neither lnc2Txt nor lnr2Ribit; for example, ttlC1 "A" and ttlC2 "B"
                    // become "A B" and count as one filled column. If tavlaLines is empty,
                    // getChild throws, the catch swallows it, and the separate-column path runs.
                    if (tavlaAmudot.ttlC2!=null && !tavlaAmudot.ttlC2.isEmpty() &&
                            ((getChild(groupPosition,0).lnc2Txt==null || getChild(groupPosition,0).lnc2Txt.isEmpty()) &&
                                    (getChild(groupPosition,0).lnr2Ribit==null || getChild(groupPosition,0).lnr2Ribit.isEmpty()))) {
                        filledCount++;
                        oneGoodEntity = true;
                        setColumnText(convertView, R.id.depositsInfoTitleChildCol1, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC1 + " " + tavlaAmudot.ttlC2, null);
                    }
                } catch (Throwable archError) {
                    // do nothing...
                }

                // Without a merge, ttlC1 and ttlC2 each count when non-empty and go to columns 1
                // and 2.
                if (oneGoodEntity==false) {
                    if (tavlaAmudot.ttlC1!=null && !tavlaAmudot.ttlC1.isEmpty())
                    {
                        filledCount++;
                    }
                    if (tavlaAmudot.ttlC2!=null && !tavlaAmudot.ttlC2.isEmpty())
                    {
                        filledCount++;
                    }
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol1, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC1, null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol2, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC2, null);
                }

                oneGoodEntity = false;

                // show the fourth title as a sub-title of the third column when the fourth column has no data
                try {
                    // When ttlC4 is non-empty but the first line has no lnr4Ribit, ttlC4 becomes
                    // the sub-title under ttlC3 in column 3; this counts as one column, and column
                    // 4 is left untouched.
                    if (tavlaAmudot.ttlC4!=null && !tavlaAmudot.ttlC4.isEmpty() &&
                            (getChild(groupPosition,0).lnr4Ribit==null || getChild(groupPosition,0).lnr4Ribit.isEmpty())) {
                        filledCount++;
                        oneGoodEntity = true;
                        setColumnText(convertView, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC3, tavlaAmudot.ttlC4);
                    }
                } catch (Throwable archError) {
                    // do nothing...
                }

                // Otherwise ttlC3 and ttlC4 are placed in their own columns and counted
                // separately.
                if (oneGoodEntity==false) {
                    if (tavlaAmudot.ttlC3!=null && !tavlaAmudot.ttlC3.isEmpty())
                    {
                        filledCount++;
                    }
                    if (tavlaAmudot.ttlC4!=null && !tavlaAmudot.ttlC4.isEmpty())
                    {
                        filledCount++;
                    }
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC3, null);
                    setColumnText(convertView, R.id.depositsInfoTitleChildCol4, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC4, null);
                }

                // ttlC5 always goes to column 5, and counts only when non-empty.
                if (tavlaAmudot.ttlC5!=null && !tavlaAmudot.ttlC5.isEmpty()) {
                    filledCount++;
                }
                setColumnText(convertView, R.id.depositsInfoTitleChildCol5, R.id.depositsInfoTitleChild, R.id.depositsInfoSubTitleChild, tavlaAmudot.ttlC5, null);
            }

            // With all five titles non-empty and no merge, the count is 5 and column 1 gets weight
            // 2; with both merges the count is 3 and column 1 keeps its layout weight.
            if (filledCount>=5) {
                LinearLayout.LayoutParams _paramsWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
                convertView.findViewById(R.id.depositsInfoTitleChildCol1).setLayoutParams(_paramsWeight);
            }

            convertView.setVisibility(View.VISIBLE);

            // set the layout title
            text = interestInfoEntity.tavlaTitle.tkfTeur;

            // check the tkfTeur value in order to set the correct UI
            if (text==null || text.isEmpty()) {
                // Same tkfTeur-then-tkfOrech fallback as the group header.
                text = interestInfoEntity.tavlaTitle.tkfOrech;
            }

            // get the child title view
            View childTitle = convertView.findViewById(R.id.depositsInfoChildTitle);
            // The first child title appears whenever a table title exists; the second also needs
            // the deposit to pass isCodeGroupH.
            childTitle.setVisibility((text != null && !text.isEmpty()) ? View.VISIBLE : View.GONE);

            View childTitle2 = convertView.findViewById(R.id.depositsInfoChildTitle2);

            childTitle2.setVisibility((text != null && !text.isEmpty() && DepositRules.isCodeGroupH(depositsEntity)) ? View.VISIBLE : View.GONE);

            nextPageButton = (ImageView) convertView.findViewById(R.id.gilboaNextPageBtn);
            prevPageButton = (ImageView) convertView.findViewById(R.id.gilboaPrevPageBtn);
            changePeriodsPageTitle = (TextView) convertView.findViewById(R.id.changePeriodsPagesTitle);

            // Page buttons exist only in the paged layout: page 0 shows next, page 1 shows
            // previous, and INVISIBLE keeps their space so the title does not shift.
            if(amudotLayout) {
                if (amudotPage == 0) {
                    nextPageButton.setVisibility(View.VISIBLE);
                    prevPageButton.setVisibility(View.INVISIBLE);
                } else if (amudotPage == 1) {
                    nextPageButton.setVisibility(View.INVISIBLE);
                    prevPageButton.setVisibility(View.VISIBLE);
                }
                changePeriodsPageTitle.setVisibility(View.VISIBLE);
                // New listeners are attached on every render; each one reads and changes this
                // adapter's amudotPage.
                nextPageButton.setOnClickListener(new NextPageClickListener());
                prevPageButton.setOnClickListener(new PrevPageClickListener());
            }

            // The title row's sub-title prefers tkfSubTtl and falls back to tkfSubTxt.
            text = interestInfoEntity.tavlaTitle.tkfSubTtl;
            if (text == null || text.isEmpty()) {
                text = interestInfoEntity.tavlaTitle.tkfSubTxt;
            }

            if(text != null && !text.isEmpty()) {
                TextView childSubTitle = (TextView) convertView.findViewById(R.id.depositsInfoChildSubTitle);
                childSubTitle.setVisibility(View.VISIBLE);
                childSubTitle.setText(text);
            }

        }
        else {

            // check if we have the sub-title or the child grid item
            if (text != null && interestInfoEntity.tavlaTitle.tkfSubTtl!=null && !interestInfoEntity.tavlaTitle.tkfSubTtl.isEmpty()) {

                // inflate the sub-title layout
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // This branch is the sub-title row used when getChildrenCount returns 2; it shows
                // tkfSubTxt in the first cell and no grid data.
                convertView = inflater.inflate(R.layout.deposits_type_info_child_item, null);

                // Passing the same id as column and title works because findViewById returns the
                // view itself when its own id matches.
                setColumnText(convertView, R.id.depositsInfoChildCol1, R.id.depositsInfoChildCol1, 0, text, null);

            }
            else {
                // Child positions are shifted by one because position 0 is the title row; child 3
                // shows tavlaLines index 2.
                final InterestInfoEntity.TavlaEntity.TavlaLinesEntity tavlaLinesEntity = getChild(groupPosition, childPosition - 1);

                // inflate the layout
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.deposits_type_info_child_item, null);

                // Uses filledCount from the last title row drawn, so rows widen column 1 to match
                // their header.
                if (filledCount>=5) {
                    LinearLayout.LayoutParams _paramsWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
                    convertView.findViewById(R.id.depositsInfoChildCol1).setLayoutParams(_paramsWeight);
                }

                // The first cell is always built by the line entity itself; null leaves the cell
                // unset.
                String text1 = tavlaLinesEntity.buildFirstLineText(context);
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                // In the paged layout the cells follow amudotPage, as the title row does: page 0
                // maps lnr2Ribit to lnr5Ribit onto cells 2 to 5.
                if(amudotLayout){
                    if (amudotPage == 0) {
                        if (tavlaLinesEntity.lnr2Ribit != null && !tavlaLinesEntity.lnr2Ribit.isEmpty()) {
                            text2 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr2Ribit, "");
                        }
                        if (tavlaLinesEntity.lnr3Ribit != null && !tavlaLinesEntity.lnr3Ribit.isEmpty()) {
                            text3 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr3Ribit, "");
                        }
                        if (tavlaLinesEntity.lnr4Ribit != null && !tavlaLinesEntity.lnr4Ribit.isEmpty()) {
                            text4 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr4Ribit, "");
                        }
                        if (tavlaLinesEntity.lnr5Ribit !=null && !tavlaLinesEntity.lnr5Ribit.isEmpty()) {
                            text5 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr5Ribit, "");
                        }
                    } else if(amudotPage == 1){
                        // Page 1 maps lnr6Ribit and lnr7Ribit onto cells 2 and 3.
                        if (tavlaLinesEntity.lnr6Ribit != null && !tavlaLinesEntity.lnr6Ribit.isEmpty()) {
                            text2 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr6Ribit, "");
                        }
                        if (tavlaLinesEntity.lnr7Ribit != null && !tavlaLinesEntity.lnr7Ribit.isEmpty()) {
                            text3 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr7Ribit, "");
                        }
                        // Spaces keep cells 4 and 5 visible under the blank page-1 titles.
                        text4 = " ";
                        text5 = " ";
                    }
                } else {
                    // In the five-column layout the third cell comes from buildThirdLineText
                    // instead of lnr3Ribit.
                    if (tavlaLinesEntity.lnr2Ribit != null && !tavlaLinesEntity.lnr2Ribit.isEmpty()) {
                        text2 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr2Ribit, "");
                    }
                    text3 = tavlaLinesEntity.buildThirdLineText();
                    if (tavlaLinesEntity.lnr4Ribit != null && !tavlaLinesEntity.lnr4Ribit.isEmpty()) {
                        text4 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr4Ribit, "");
                    }
                    // The fifth cell falls back to lnr5RibitSofTkuf when lnr5Ribit is null or
                    // empty.
                    if (tavlaLinesEntity.lnr5Ribit !=null && !tavlaLinesEntity.lnr5Ribit.isEmpty())
                    {
                        text5 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr5Ribit, "");
                    } else if(tavlaLinesEntity.lnr5RibitSofTkuf!=null && !tavlaLinesEntity.lnr5RibitSofTkuf.isEmpty()){
                        text5 = ViewUtils.appendTwoStrings(new StringBuilder(), tavlaLinesEntity.lnr5RibitSofTkuf, "");
                    }
                }

                // set the child cells of the grid
                if (text1 != null) {
                    // Null cells are skipped, so a row shows only the cells that have text.
                    setColumnText(convertView, R.id.depositsInfoChildCol1, R.id.depositsInfoChildCol1, 0, text1, null);
                }

                if (text2!=null)
                {
                    setColumnText(convertView, R.id.depositsInfoChildCol2, R.id.depositsInfoChildCol2, 0, text2, null);
                }

                if (text3!=null)
                {
                    setColumnText(convertView, R.id.depositsInfoChildCol3, R.id.depositsInfoChildCol3, 0, text3, null);
                }

                if (text4!=null)
                {
                    setColumnText(convertView, R.id.depositsInfoChildCol4, R.id.depositsInfoChildCol4, 0, text4, null);
                }

                if (text5!=null)
                {
                    setColumnText(convertView, R.id.depositsInfoChildCol5, R.id.depositsInfoChildCol5, 0, text5, null);
                }

                // Rows alternate colours by child position: the first data row, at position 1,
                // gets t1, and position 2 gets stocks_row_background.
                int backgroundResId = (childPosition % 2 == 0) ? R.color.stocks_row_background : R.color.t1;
                convertView.setBackgroundResource(backgroundResId);
            }

        }

        return convertView;
    }

    /**
     * Shows a column and sets its title only when the title is non-empty and the title view is
     * found inside the column; otherwise the column's visibility is left as inflated.
     */
    public final void setColumnText(View parent, int columnId, int titleId, int subTitleId, String title, String subTitle) {
        View columnView = parent.findViewById(columnId);

        if (columnView != null) {
            if (title != null && !title.isEmpty()) {
                TextView columnTextView = (TextView)columnView.findViewById(titleId);
                if (columnTextView != null) {

                    // set the column visibility to be true
                    columnView.setVisibility(View.VISIBLE);

                    columnTextView.setText(title);
                }
            }
        }

        // The sub-title is looked up inside the same column, and is shown and set only when it is
        // non-empty.
        if (subTitle != null && !subTitle.isEmpty())
        {
            TextView columnTextView = (TextView)columnView.findViewById(subTitleId);
            if (columnTextView != null) {
                columnTextView.setVisibility(View.VISIBLE);
                columnTextView.setText(subTitle);
            }
        }
    }

    /**
     * A group counts 2 children when tkfSubTxt is non-null and tkfSubTtl is non-empty (title row
     * plus sub-title row); otherwise it counts its lines plus one for the title row when
     * tavlaAmudot exists, so 3 lines with tavlaAmudot give 4.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        // a sub-title group has two children
        int count = (entries.get(groupPosition).tavlaTitle.tkfSubTxt!=null &&
                entries.get(groupPosition).tavlaTitle.tkfSubTtl!=null && !entries.get(groupPosition).tavlaTitle.tkfSubTtl.isEmpty()) ?
                        2 :

                        // count the number of child items
                    (entries.get(groupPosition).tavla.tavlaLines.size() + (entries.get(groupPosition).tavla.tavlaAmudot==null ? 0 : 1));

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entries.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return entries.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group has id 0; hasStableIds returns false, so the list does not rely on ids.
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are display only and cannot be selected.
        return false;
    }

    @Override
    public InterestInfoEntity.TavlaEntity.TavlaLinesEntity getChild(int groupPosition, int childPosition) {
        // Indexes tavlaLines directly with no offset; callers that count the title row subtract
        // one first.
        return entries.get(groupPosition).tavla.tavlaLines.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child has id 0, as with groups.
        return 0;
    }

    public class PrevPageClickListener implements View.OnClickListener
    {
        public PrevPageClickListener(){
        }

        @Override
        public void onClick(View v)
        {
            // Moving back works only from page 1; in the five-column layout, where amudotPage is
            // -1, the click does nothing.
            if(amudotPage == 1) {
                amudotPage = 0;
                refresh();
            }
        }
    }

    public class NextPageClickListener implements View.OnClickListener
    {
        public NextPageClickListener(){
        }

        @Override
        public void onClick(View v)
        {
            // Moving forward works only from page 0, so the paged layout never goes beyond two
            // pages.
            if(amudotPage == 0) {
                amudotPage = 1;
                refresh();
            }
        }
    }
}
