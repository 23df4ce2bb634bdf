/*
 * Shows an optional title and description above a list of icon-and-text rows. initViews inflates
 * the row layout into this view and hides the title and description until non-null text is set.
 * Each addInfoRow call turns an InfoRowStyle into an icon, a text colour, an optional bold
 * typeface and a linkify flag. It then configures a new TextWithImageView, pads its top according
 * to shouldAddTopPadding and paddingBetweenItems, and appends it to containerLayout. Padding
 * settings are read when each row is added, so they must be set before the rows they should
 * affect.
 */
package com.evnenix.ui.signatures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.TextWithImageView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesInfoRowLayoutView extends LinearLayout {

    public enum InfoRowStyle {
        InfoArrowYellow,
        InfoArrowYellow_Bold,
        InfoArrowYellowWithLine,

        InfoArrowBlue,
        InfoArrowBlueWithLine,

        InfoBox_White_Bold,
        InfoBoxWhiteYellowIcon,

        InfoBox_Black_Bold,
        InfoBox_Black,

        InfoBoxBoldRedIconWhiteText,
        InfoBoxBoldRedIcon
    }

    /**
     * Parent of every row appended by addInfoRow; assigned once in initViews from the inflated
     * layout.
     */
    public LinearLayout containerLayout;

    public FibiFontTextView titleTextView;
    public FibiFontTextView descriptionTextView;

    //Whether each added row gets a top padding
    public boolean shouldAddTopPadding = true;

    /**
     * Top padding in dp for each new row, read only when shouldAddTopPadding is true; null makes
     * addInfoRow fall back to a fixed 17 pixels.
     */
    public Float paddingBetweenItems = null;

    public SignaturesInfoRowLayoutView(Context context) {
        super(context);
        initViews(context, null);
    }

    public SignaturesInfoRowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SignaturesInfoRowLayoutView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view and returns
     * this view as fillMeIn, so the lookups below search those new children. The title and
     * description start GONE so they take no space until text arrives.
     */
    public void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View fillMeIn = inflater.inflate(R.layout.signatures_details_with_info_item_row_view, this, true);

        titleTextView = fillMeIn.findViewById(R.id.infoRowTitleTextView);
        descriptionTextView = fillMeIn.findViewById(R.id.infoRowDescriptionTextView);
        titleTextView.setVisibility(View.GONE);
        descriptionTextView.setVisibility(View.GONE);

        containerLayout = fillMeIn.findViewById(R.id.infoRowContainerLayout);
    }

    /**
     * res is a colour resource id, resolved to a colour value before it is applied.
     */
    public void setDescriptionTextColor(int res) {
        descriptionTextView.setTextColor(getResources().getColor(res));
    }

    /**
     * A null description is ignored and leaves the view hidden if it was never set; an empty
     * string still makes it visible. Nothing here hides it again.
     */
    public void setInfoDescription(String description) {
        if(description != null) {
            descriptionTextView.setText(description);
            descriptionTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the title view is resized; res is a dimension resource already resolved to pixels, so
     * COMPLEX_UNIT_PX keeps it from being scaled a second time.
     */
    public void setInfoTextSize(int res) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(res));
    }

    /**
     * Same null rule as setInfoDescription: null is ignored, and any other string shows the title.
     */
    public void setInfoTitle(String title) {
        if(title != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Affects only rows added after this call; rows already in containerLayout keep their padding.
     */
    public void setPaddingBetweenItems(float paddingInDP) {
        this.paddingBetweenItems = paddingInDP;
    }

    public void setShouldAddTopPadding(boolean shouldAddTopPadding) {
        this.shouldAddTopPadding = shouldAddTopPadding;
    }

    public void addInfoRow(String description, InfoRowStyle infoRowStyle) {

        //Prepare params
        int imageRes;
        int textColorRes;
        String typefacePath = null;
        int backgroundRes = 0;
        boolean needsLinkify;


        TextWithImageView textWithImageView = new TextWithImageView(getContext());
        textWithImageView.setLinkId(-1);

        //Init
        imageRes = R.drawable.link_blue_arrow;
        textColorRes = R.color.t3;
        needsLinkify = false;

        //Set props for different styles
        switch (infoRowStyle) {
            case InfoArrowYellow: {
                imageRes = R.drawable.ellipse_arrow_left_yellow;
                textColorRes = R.color.message;
            }
            break;
            case InfoArrowYellow_Bold: {
                imageRes = R.drawable.ellipse_arrow_left_yellow;
                textColorRes = R.color.message;
                typefacePath = getResources().getString(R.string.reforma_medium);
            }
            break;
            case InfoArrowYellowWithLine: {
                imageRes = R.drawable.ellipse_arrow_left_yellow;
                textColorRes = R.color.message;
                needsLinkify = true;
            }
            break;
            case InfoArrowBlue: {
                imageRes = R.drawable.link_blue_arrow;
                textColorRes = R.color.dusk_blue;
            }
            break;
            case InfoArrowBlueWithLine: {
                imageRes = R.drawable.link_blue_arrow;
                textColorRes = R.color.dusk_blue;
                needsLinkify = true;
            }
            break;
            case InfoBox_White_Bold: {
                imageRes = R.drawable.box_copy_16;
                textColorRes = R.color.t1;
                typefacePath = getResources().getString(R.string.reforma_medium);
            }
            break;
            case InfoBoxWhiteYellowIcon: {
                imageRes = R.drawable.box_copy_16;
                textColorRes = R.color.t1;
            }
            break;
            case InfoBox_Black: {
                imageRes = R.drawable.box_copy_16;
            }
            break;
            case InfoBox_Black_Bold: {
                imageRes = R.drawable.box_copy_16;
                typefacePath = getResources().getString(R.string.reforma_medium);
            }
            break;
            case InfoBoxBoldRedIconWhiteText:
                imageRes = R.drawable.signatures_statuses_red_error;
                textColorRes = R.color.t1;
                typefacePath = getResources().getString(R.string.reforma_medium);
            break;
            default: {
                imageRes = R.drawable.signatures_statuses_red_error;
                //Red bold icon
                typefacePath = getResources().getString(R.string.reforma_medium);
            }
        }

        //Apply props and add to layout
        textWithImageView.setContent(description, imageRes, backgroundRes, textColorRes, typefacePath, needsLinkify);


        // setPadding replaces all four sides, so a padded row also loses any left, right or bottom
        // padding. Example: paddingBetweenItems 8 at density 2.0 gives 8 × 2.0 + 0.5 = 16.5, cast
        // to 16 pixels; adding 0.5 before truncating rounds positive values to the nearest pixel.
        // The fallback of 17 is raw pixels and is not scaled by density.
        if (shouldAddTopPadding) {
            float densityMultiplier = getResources().getDisplayMetrics().density;

            if (paddingBetweenItems != null) {
                textWithImageView.setPadding(0, (int) (paddingBetweenItems * densityMultiplier + 0.5f), 0, 0);
            } else {
                textWithImageView.setPadding(0, 17, 0, 0);
            }
        }

        // Rows appear in the order addInfoRow is called, each appended after the last.
        containerLayout.addView(textWithImageView);
    }
}
