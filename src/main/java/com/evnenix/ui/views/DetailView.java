/*
 * Shows an ordered list of DetailItem rows as child views of an inflated LinearLayout, picking a
 * layout and styling for each RowType. Callers pass a list to setData, which clears the container
 * and builds one view per item. Each row gets top padding from rowSpacing or a value tied to its
 * type, plus any side padding set beforehand. Custom rows and dividers come from the
 * CustomViewFactory and DividerListener, which must be set before setData or those rows are
 * dropped. On save, the current item list goes into SavedState through a Parcel, and on restore
 * setData rebuilds the rows from it.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.SpanUtils;
import app.ui.font.CustomFontSpan;
import app.ui.listeners2.DetailViewFontMap;
import app.ui.listeners2.DetailViewItemCreator;
import app.ui.listeners2.DetailViewSectionCreator;
import app.ui.listeners2.DetailViewSpannableCreator;

import com.evnenix.R;
import com.evnenix.data.InterestsInfoData;

import java.util.ArrayList;

public class DetailView extends RelativeLayout {

    /**
     * Holds the rendered rows; taken from the detail_view layout in init and emptied at the start
     * of every setData call.
     */
    public LinearLayout                       container;
    public Context                            context;
    /**
     * Extra pixels added to both the left and right padding of each row built by setData; 0 unless
     * setAddSidePaddingToRows was called.
     */
    public int                                addSidePadding = 0;
    /**
     * The list last passed to setData or restored from SavedState; SavedState keeps a reference to
     * this same list.
     */
    public ArrayList<DetailItem>              items         = new ArrayList<DetailItem>();
    /**
     * Top padding in pixels for rows without a type-specific value; set only when the view is
     * created with attributes, so it stays 0 for views built in code.
     */
    public int                                rowSpacing;
    public CustomViewFactory                  customViewFactory;
    public DividerListener                    dividerListener;

    /**
     * A row shown in the detail view
     */
    public static class DetailItem implements Parcelable {
        /**
         * Passed to CustomViewFactory.createView for CUSTOM_VIEW rows; setData reads it for no
         * other type.
         */
        public int     level;
        public String  label;
        public CharSequence     value;
        public RowType type;
        /**
         * Shown as-is for CUSTOM_SPANNABLE_TEXT rows in place of label and value.
         */
        public CharSequence spannedText;

        public static final Creator<DetailItem> CREATOR = new DetailViewSectionCreator();

        public DetailItem() {
            super();
        }

        /**
         * Reads fields in the order writeToParcel writes them: level, label, value, then the type
         * ordinal, where -1 stands for a null type.
         */
        public DetailItem(Parcel src) {
            this.level = src.readInt();
            this.label = src.readString();
            this.value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(src);
            int tmpType = src.readInt();
            this.type = tmpType == -1 ? null : RowType.values()[tmpType];
        }

        public DetailItem(RowType type) {
            super();
            this.type = type;
        }

        public DetailItem(RowType type, int level) {
            super();
            this.level = level;
            this.type = type;
        }

        public DetailItem(String label, CharSequence value, RowType type) {
            super();
            this.label = label;
            this.type = type;
            // A null value is stored as an empty string, so this constructor always leaves value
            // non-null.
            this.value = value != null ? value : "";

            //
            // We need this hack, because if the value starts with negative number - android display wrong format if the
            // language is RTL
            //
            if (value != null && value.length() > 1 && value.charAt(0) == '-' && Character.isDigit(value.charAt(1))) {
                final SpannableStringBuilder negativeNumberHack = new SpannableStringBuilder("\u200E");
                negativeNumberHack.append(value);
                this.value = negativeNumberHack;
            }
        }

        /**
         * Static accessors used by setData and buildSpannedText to read a row's level and value.
         */
        public static int getLevel(DetailItem item) {
            return item.level;
        }

        public static CharSequence getValue(DetailItem item) {
            return item.value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public RowType getType() {
            return this.type;
        }

        public String getValueText() {
            // Requires a non-null value; only the label-and-value constructor and setValue
            // guarantee one.
            return this.value.toString();
        }

        public void setValue(String value) {
            this.value = value != null ? value : "";
        }

        public void setSpannedText(SpannableStringBuilder spannableTex) {
            // A null builder is stored as an empty string.
            this.spannedText = spannableTex != null ? spannableTex : "";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.level);
            dest.writeString(this.label);
            TextUtils.writeToParcel(this.value, dest, flags);
            // The -1 marker lets the Parcel constructor restore a null type. Because ordinals tie
            // the encoding to RowType's declaration order, reordering the enum changes the meaning
            // of saved rows.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        }

    }

    /**
     * setData picks the layout, font span and top padding from this value; writeToParcel stores it
     * as an ordinal.
     */
    public static enum RowType {
        HALF_BOLD, BOLD, REGULAR, COMMENTS_AND_CLARIFICATIONS, DEPOSITS_BRERA, CUSTOM_VIEW, DIVIDER, CUSTOM_SPANNABLE_TEXT
    }

    /**
     * Supplies the view for DIVIDER rows; without a listener, setData skips those rows.
     */
    public interface DividerListener {
        View createDivider(LayoutInflater inflater, ViewGroup parent);
    }

    /**
     * Row carrying interest table data, rendered by setData with the deposit details layout.
     */
    public static class DepositsBreraRow extends DetailItem {

        public static final Creator<DepositsBreraRow> CREATOR = new DetailViewItemCreator();
        public InterestsInfoData.MessageEntity.InterestInfoEntity info;

        public DepositsBreraRow(InterestsInfoData.MessageEntity.InterestInfoEntity info) {
            super();
            this.info = info;
            this.type = RowType.DEPOSITS_BRERA;
        }

        public DepositsBreraRow(Parcel src) {
            super(src);
            this.info = src.readParcelable(InterestsInfoData.MessageEntity.InterestInfoEntity.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same base fields as DetailItem before appending info, matching the Parcel
            // constructor, which reads them through super and then reads info. SavedState relies
            // on this shared prefix to find the type.
            dest.writeInt(this.level);
            dest.writeString(this.label);
            TextUtils.writeToParcel(this.value, dest, flags);
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeParcelable(this.info, 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    public DetailView(Context context) {
        super(context);
        init(null, context);
    }

    public DetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public DetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    /**
     * Builds the label, one space, and then the value, with the span covering only the label
     * characters. For example, label "Rate" and value "3%" give "Rate 3%" with the span over
     * indices 0 to 4. A null label gives the value alone, and both null give an empty builder.
     */
    public final SpannableStringBuilder buildSpannedText(DetailItem detailItem, Object span) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        //
        // Label
        //
        if (detailItem.label != null) {
            ssb.append(detailItem.label).append(" ");

            if (span != null) {
                ssb.setSpan(span, 0, detailItem.label.length(), 0);
            }
        }

        //
        // Value
        //
        if (DetailItem.getValue(detailItem) != null) {
            ssb.append(DetailItem.getValue(detailItem));
        }

        return ssb;

    }

    public final SpannableStringBuilder buildText(DetailItem detailItem) {
        // Same text with no span, for rows whose font comes from their layout.
        return this.buildSpannedText(detailItem, null);
    }

    public void setAddSidePaddingToRows(float rowPadding) {
        // Stored in pixels and applied only by later setData calls; rows already built keep their
        // padding.
        addSidePadding = SpanUtils.dpToPx(getResources(), rowPadding);
    }

    public void setCustomViewListener(CustomViewFactory customViewListener) {
        this.customViewFactory = customViewListener;
    }

    public void setDividerListener(DividerListener dividerListener) {
        this.dividerListener = dividerListener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not produced by onSaveInstanceState go to the parent unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Rebuilds the rows from the restored list so the view shows the same rows as before it
        // was saved.
        this.items = savedState.items;

        if (this.items != null) {
            this.setData(this.items);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(this, superState);
    }

    /**
     * Inflates detail_view into this view and takes its containerView; it must run before setData,
     * which uses container and context.
     */
    public final void init(AttributeSet set, Context context) {
        this.context = context;
        LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inf.inflate(R.layout.detail_view, this, true);
        this.container = (LinearLayout) v.findViewById(R.id.containerView);

        // Without attributes, rowSpacing keeps its default of 0.
        if (set == null) { return; }
        TypedArray ta = getContext().obtainStyledAttributes(set, R.styleable.DetailView);
        // Reads index 0 of the DetailView styleable; when it is unset, 5dp is converted to pixels,
        // which gives 10 px at density 2.
        this.rowSpacing = ta.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        ta.recycle();

    }

    public void setData(ArrayList<DetailItem> resultsItems) {
        this.items = resultsItems;

        LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Clearing first makes a repeated setData call replace the rows instead of appending them.
        this.container.removeAllViews();

        for (int i = 0; i < resultsItems.size(); i++) {
            View itemView = null;
            DetailItem item = resultsItems.get(i);
            // Each item needs a non-null type, because switching on a null enum throws a
            // NullPointerException.
            switch (item.getType()) {
            case HALF_BOLD:
                itemView = inf.inflate(R.layout.detail_view_regular_text, null, false);
                TextView boldHalfView = (TextView) itemView.findViewById(R.id.text);
                // The medium font span covers only the label; the value keeps the layout's font.
                SpannableStringBuilder halfSpannedText = this.buildSpannedText(item, new CustomFontSpan(this.getContext(), R.string.reforma_medium));
                boldHalfView.setText(halfSpannedText);
                break;
            case REGULAR:
                itemView = inf.inflate(R.layout.detail_view_regular_text, null, false);
                TextView regularTextView = (TextView) itemView.findViewById(R.id.text);
                SpannableStringBuilder spannedText = this.buildText(item);
                regularTextView.setText(spannedText);
                break;
            case BOLD:
                itemView = inf.inflate(R.layout.detail_view_bold_text, null, false);
                TextView boldTextView = (TextView) itemView.findViewById(R.id.text);
                SpannableStringBuilder boldSpannedText = this.buildText(item);
                boldTextView.setText(boldSpannedText);
                break;
            case CUSTOM_VIEW:
                // Without a factory, itemView stays null and the row is skipped below.
                if (this.customViewFactory != null) {
                    LinearLayout parent = this.container;
                    LayoutInflater i2 = LayoutInflater.from(context);

                    itemView = this.customViewFactory.createView(i2, parent, DetailItem.getLevel(item));
                }
                break;
            case DIVIDER:
                if (this.dividerListener != null) {
                    LayoutInflater i3 = LayoutInflater.from(context);
                    LinearLayout parent2 = this.container;

                    itemView = this.dividerListener.createDivider(i3, parent2);
                }
                break;
            case COMMENTS_AND_CLARIFICATIONS:
                CommentsAndClarificationsView commentsAndClarificationsView = new CommentsAndClarificationsView(context);
                itemView = commentsAndClarificationsView;

                //
                // Value
                //
                commentsAndClarificationsView.setDirectionalText(item.getValueText(), 2);

                // A title is set only for a non-empty label.
                if (item.label != null && !item.label.isEmpty()) {
                    commentsAndClarificationsView.setTitle(item.label);
                }

                break;
            case DEPOSITS_BRERA:
                // The cast requires DEPOSITS_BRERA items to be DepositsBreraRow instances, as its
                // constructor and SavedState produce.
                final DepositsBreraRow depositsBreraRow = (DepositsBreraRow) item;
                itemView = inf.inflate(R.layout.deposit_depositing_details_brera_layout, null, false);

                TextView titleView = (TextView) itemView.findViewById(R.id.depositDepositingBreraTitle);
                titleView.setText(depositsBreraRow.info.tavlaTitle.tkfSubTtl);

                TextView valueOne = (TextView) itemView.findViewById(R.id.depositDepositingBreraValue1);
                // With no sub text, the row shows a two-column table: titles from ttlC1 and ttlC3,
                // and values built from each table line. Otherwise only the sub text goes into the
                // first value view.
                if (depositsBreraRow.info.tavlaTitle.tkfSubTxt == null) {
                    TextView titleOne = (TextView) itemView.findViewById(R.id.depositDepositingBreraTitle1);
                    titleOne.setText(depositsBreraRow.info.tavla.tavlaAmudot.ttlC1);

                    TextView titleTwo = (TextView) itemView.findViewById(R.id.depositDepositingBreraTitle2);
                    titleTwo.setText(depositsBreraRow.info.tavla.tavlaAmudot.ttlC3);

                    String valueOneStr = "";
                    String valueTwoStr = "";

                    for (InterestsInfoData.MessageEntity.InterestInfoEntity.TavlaEntity.TavlaLinesEntity tavlaLine : depositsBreraRow.info.tavla.tavlaLines) {

                        // The newline goes in only after existing text, so lines "A" and "B" give
                        // "A\nB" with no trailing newline.
                        if (!valueOneStr.isEmpty()) {
                            valueOneStr = ViewUtils.concatChar(valueOneStr, '\n');
                        }
                        if (!valueTwoStr.isEmpty()) {
                            valueTwoStr = ViewUtils.concatChar(valueTwoStr, '\n');
                        }

                        valueOneStr = ViewUtils.newStringBuilder(valueOneStr).append(tavlaLine.buildFirstLineText(context)).toString();
                        valueTwoStr = ViewUtils.newStringBuilder(valueTwoStr).append(tavlaLine.buildThirdLineText()).toString();
                    }

                    valueOne.setText(valueOneStr);

                    TextView valueTwo = (TextView) itemView.findViewById(R.id.depositDepositingBreraValue2);
                    valueTwo.setText(valueTwoStr);

                } else {
                    valueOne.setText(depositsBreraRow.info.tavlaTitle.tkfSubTxt);
                }

                break;
            case CUSTOM_SPANNABLE_TEXT:
                itemView = inf.inflate(R.layout.detail_view_regular_text, null, false);
                TextView customSpannableTextView = (TextView) itemView.findViewById(R.id.text);
                // A null spannedText displays as empty text.
                CharSequence customSpannableText = item.spannedText;
                customSpannableTextView.setText(customSpannableText);
                break;
            }

            // Rows that yield no view, such as CUSTOM_VIEW without a factory or DIVIDER without a
            // listener, add nothing.
            if (itemView == null) {
                continue;
            }

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Replaces the top padding. Custom views keep their own, deposit rows get 7dp, comment
            // rows get 12dp, and all others get rowSpacing. For example, at density 3 that is 21
            // px and 36 px.
            int padding = rowSpacing;
            switch (item.getType()) {
            case CUSTOM_VIEW:
                padding = itemView.getPaddingTop();
                break;
            case DEPOSITS_BRERA:
                padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
                break;
            case COMMENTS_AND_CLARIFICATIONS:
                padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
                break;
            }

            // Side padding is added to each row's existing left and right padding; bottom padding
            // is unchanged.
            itemView.setPadding(itemView.getPaddingLeft() + this.addSidePadding, padding,
                    itemView.getPaddingRight() + this.addSidePadding, itemView.getPaddingBottom());

            // Add the view to the correct layout
            this.container.addView(itemView);
        }
    }


    /**
     * Carries the row list through a Parcel. writeTypedList writes the count and then, for each
     * item, 0 for null or 1 followed by that item's writeToParcel output, which the Parcel
     * constructor mirrors.
     */
    public static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new DetailViewSpannableCreator();

        public ArrayList<DetailItem> items = new ArrayList<DetailItem>();

        public SavedState(DetailView v, Parcelable superState) {
            super(superState);
            // Keeps a reference to the view's list, not a copy.
            this.items = v.items;
        }

        public SavedState(Parcel in, DetailViewFontMap detailViewFontMap) {
            super(in);
            int count = in.readInt();
            for (int k = 0; k < count; k++) {
                if (in.readInt() == 0) {
                    this.items.add(null);
                    continue;
                }
                // The start position is kept so a DEPOSITS_BRERA row can be reread from the
                // beginning as a DepositsBreraRow, which also reads the trailing info. Without
                // this, info would be misread as the next item's marker.
                int start = in.dataPosition();
                DetailItem item = new DetailItem(in);
                if (item.getType() == RowType.DEPOSITS_BRERA) {
                    in.setDataPosition(start);
                    item = new DepositsBreraRow(in);
                }
                this.items.add(item);
            }
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeTypedList(this.items);
        }

    }

    /**
     * setData calls this once per CUSTOM_VIEW row and keeps the returned view's own top padding.
     */
    public interface CustomViewFactory {
        /**
         * @param inflater The View inflater object to get the view from
         * @param container The parent container of the new view
         * @param level The level of the row
         * @return A custom view to be added to the result container
         */
        public View createView(LayoutInflater inflater, LinearLayout container, int level);

    }

}
