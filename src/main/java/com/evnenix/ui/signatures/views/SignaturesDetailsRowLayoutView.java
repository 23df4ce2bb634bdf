/*
 * Row view that inflates signatures_details_item_row_view and fills it from one
 * SignaturesDetailsRowData through setDetailsRow. The title, subtitle and description appear only
 * when non-empty. Detail entries become single pair rows or two-column rows in detailsContainer,
 * and a checkbox is shown when it has text. Rows are appended, never cleared, so filling the same
 * view twice adds the rows again.
 */
package com.evnenix.ui.signatures.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.listeners2.DetailTwoColumnView;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.GeneralDetailData;
import com.evnenix.data.signatures.SignaturesDetailsRowData;
import com.evnenix.ui.views.PairKeyAndValueItemView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class SignaturesDetailsRowLayoutView extends LinearLayout {

    public FibiFontTextView subTitleView;
    public FibiFontTextView titleView;
    public FibiFontTextView descriptionView;
    public LinearLayout detailsContainer;
    public FibiFontCheckBox checkBox;

    /**
     * With empty text the checkbox keeps whatever visibility the layout gave it. With no listener
     * it becomes non-clickable, so it shows the stored checked state only.
     */
    private void setCheckbox(SignaturesDetailsRowData rowData) {
        String checkBoxText = rowData.getCheckBoxText();
        if (!TextUtils.isEmpty(checkBoxText)) {
            checkBox.setVisibility(VISIBLE);
            checkBox.setText(checkBoxText);
            checkBox.setChecked(rowData.isChecked());
            if (rowData.getListener() != null) {
                checkBox.setOnCheckedChangeListener(rowData.getListener());
            } else {
                checkBox.setClickable(false);
            }
        }
    }

    public SignaturesDetailsRowLayoutView(Context context) {
        super(context);
        initView(context, null);
    }

    public SignaturesDetailsRowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SignaturesDetailsRowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns this view itself, so the lookups below search
        // its new children.
        View mainView = inflater.inflate(R.layout.signatures_details_item_row_view, this, true);

        titleView = mainView.findViewById(R.id.headerTitleRowTextView);
        subTitleView = mainView.findViewById(R.id.subTitleRowTextView);
        detailsContainer = mainView.findViewById(R.id.detailsRowContainerLayout);
        descriptionView = mainView.findViewById(R.id.descriptionRowTextView);
        checkBox = mainView.findViewById(R.id.rowCheckBox);
    }

    public void setTitle(String title) { setTextOrHide(titleView, title); }

    public void setDescription(String descriptionText) { setTextOrHide(descriptionView, descriptionText); }

    public void setSubTitle(String subTitle) { setTextOrHide(subTitleView, subTitle); }

    /**
     * key must be non-null because isEmpty() is called on it; an empty key hides the key text view
     * so only the value shows.
     */
    public void addPairRow(String key, String value) {
        PairKeyAndValueItemView pairRow = new PairKeyAndValueItemView(getContext());
        pairRow.setPair(key, value);
        if (key.isEmpty()) {
            pairRow.findViewById(R.id.keyItemTextView).setVisibility(View.GONE);
        }
        // Copies the container's layout params and adds a 6 dp top margin between rows.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(detailsContainer.getLayoutParams());
        layoutParams.topMargin = SpanUtils.dpToPx(getResources(), 6);
        pairRow.setLayoutParams(layoutParams);

        detailsContainer.addView(pairRow);
    }

    public void addTwoColumnRow(String key1, String value1, String key2, String value2) {
        DetailTwoColumnView twoColumnRow = new DetailTwoColumnView(getContext());
        twoColumnRow.leftColumn.setPair(key1, value1);
        twoColumnRow.rightColumn.setPair(key2, value2);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(detailsContainer.getLayoutParams());
        layoutParams.topMargin = SpanUtils.dpToPx(getResources(), 6);
        twoColumnRow.setLayoutParams(layoutParams);
        detailsContainer.addView(twoColumnRow);
    }

    /**
     * A null or empty list makes the container INVISIBLE, so it still takes up space.
     */
    public void addDetailRows(ArrayList<GeneralDetailData> details) {
        if (details == null || details.isEmpty()) {
            detailsContainer.setVisibility(View.INVISIBLE);
            return;
        }

        for (GeneralDetailData row : details) {
            boolean twoColumnsForSure = row.isMandatory();
            String key1 = row.getKey();
            String value1 = row.getValue();
            String key2 = row.getKey2();
            String value2 = row.getValue2();

            // Each entry is routed by case. Mandatory, or key1 present, with key2 present gives a
            // two-column row, even if key1 is null. Mandatory, or key1 present, without key2 gives
            // a pair row keyed by key1 or by "", which hides the key. Only key2 present gives a
            // pair row from key2 and value2, and otherwise nothing is added. For example,
            // mandatory true with both keys null gives a pair row showing value1 alone.
            if (twoColumnsForSure || key1 != null) {
                if (key2 != null) {
                    addTwoColumnRow(key1, value1, key2, value2);
                } else {
                    addPairRow(key1 != null ? key1 : "", value1);
                }
            } else if (key2 != null) {
                addPairRow(key2, value2);
            }
        }
    }

    /**
     * The order matches the row layout: title, subtitle, details, description, then checkbox.
     */
    public void setDetailsRow(SignaturesDetailsRowData row) {
        setTitle(row.getTitle());
        setSubTitle(row.getSubTitle());
        addDetailRows(row.getDetailData());
        setDescription(row.getDescription());
        setCheckbox(row);
    }

    /**
     * A null or empty string sets the view to GONE, so it takes no space.
     */
    public final void setTextOrHide(FibiFontTextView view, String str) {
        if (!TextUtils.isEmpty(str)) {
            view.setText(str);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }
}
