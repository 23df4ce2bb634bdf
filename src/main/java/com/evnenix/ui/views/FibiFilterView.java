/*
 * A dropdown filter control. It has a header row with a title, a toggle icon and a divider, an
 * optional label, and a vertical list of option rows that can be shown or hidden. Colors, fonts
 * and sizes are read from XML attributes once, at construction, and stored in fields that
 * applyItemStyle later uses for each row's normal or selected look. populateOptions inflates one
 * row per option and tags each row with its index. A click on a row goes to selectOption, which
 * restyles the old and new rows, writes the formatted option into the title, shows that option's
 * icon and collapses the list. A FilterListener set with setListener hears about each selection
 * and each expand or collapse.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import app.databinding2.FilterLabelBinding;
import app.databinding2.IconRowBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FibiFilterView extends LinearLayout {

    public Context context;
    public LayoutInflater layoutInflater;
    public FilterLabelBinding binding;


    public String[] options;
    public FilterListener listener;
    /**
     * -1 means nothing is selected; populateOptions resets it to -1, and selectOption sets it only
     * as its last step.
     */
    public int selectedIndex = -1;
    public LinearLayout filterList;
    /**
     * A String.format pattern that takes the chosen option's text as its one argument. With "Sort:
     * %s" and "Date" the title becomes "Sort: Date"; when the attribute is absent it is "%s", so
     * the option text is shown unchanged.
     */
    public String selectedItemFormat;
    /**
     * These item and selected colors and fonts are only stored here; applyItemStyle reads them
     * each time a row is built or its selection changes.
     */
    public int itemBackgroundColor;
    public int itemTextColor;
    public String itemFont;
    public int selectedBackgroundColor;
    public int selectedTextColor;
    public String selectedFont;
    /**
     * Runs parallel to options, one drawable id per option, where 0 means the option has no icon.
     */
    public int[] icons;
    /**
     * Resource id of the list background, or -1 when the attribute is absent; it is kept so
     * setFilterLayout can apply it again to a replacement list.
     */
    public int filterListFrame;

    public FibiFilterView(Context context) {
        super(context);
        this.context = context;
        // Each constructor stores context before init, because init uses it to get the inflater.
        init(null, 0);
    }

    public FibiFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs, 0);
    }

    public FibiFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs, defStyle);
    }

    public void init(AttributeSet attrs, int defStyle) {


        // Kept in a field because makeTextItem inflates every option row with it.
        layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the filter_view layout becomes this LinearLayout's children.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.filter_view, this, true);

        binding.filterView.getRoot().setOnClickListener(new MenuToggleListener());
        // This must be assigned before setAttrs, because setViewsStyle sets this list's
        // background.
        filterList = binding.filterListLayout;
        setAttrs(attrs);

    }


    private class MenuToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A visible list gets collapsed and a hidden one expanded; setCollapsed also notifies
            // the listener.
            boolean shouldHide = filterList.getVisibility() == VISIBLE;
            setCollapsed(shouldHide);
        }
    }

    private void setAttrs(AttributeSet attrs) {
        // No default style or style resource is given, so any attribute missing from attrs falls
        // back to the default value passed to each getter below.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.FibiFilterView, 0, 0);

        // Only setViewsStyle, setLabel and setFilterText change views right away; setItem,
        // setSelectedItem and setSelectedFilterItemFormat only fill fields used later.
        setViewsStyle(typedArray);
        setLabel(typedArray);
        setFilterText(typedArray);
        setItem(typedArray);
        setSelectedItem(typedArray);
        setSelectedFilterItemFormat(typedArray);

    }

    private void setFilterListFrame(@DrawableRes int frame) {
        // -1 is the getResourceId default when no frame is set; 0 clears the background.
        filterList.setBackgroundResource(frame == -1 ? 0 : frame);
    }

    private void setFilterText(TypedArray typedArray) {
        setFilterText(typedArray.getString(3));
        setFilterTextColor(typedArray.getColor(4
                , getResources().getColor(R.color.gray700)));

        // getDimension returns pixels as a float, and the cast drops the fraction. The fallback is
        // also in pixels, which matches the PX unit in setFilterTextSize.
        setFilterTextSize((int) typedArray.getDimension(6
                , getResources().getDimensionPixelSize(R.dimen.font_size_7)));

        String filterTextFont = typedArray.getString(5);
        // If no font is given, the header title uses the reforma_regular string resource.
        setFilterTextFont(filterTextFont == null
                ? getResources().getString(R.string.reforma_regular)
                : filterTextFont);
    }

    private void setFilterText(String filterText) {
        binding.filterView.label.setText(filterText);
    }

    private void setFilterTextColor(@ColorInt int color) {
        binding.filterView.label.setTextColor(color);
    }

    private void setFilterTextFont(String filterTextFont) {
        binding.filterView.label.setFont(filterTextFont);
    }

    private void setFilterTextSize(int fontSize) {
        // PX is used because the size is already in pixels; an sp unit would scale it a second
        // time.
        binding.filterView.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }


    private void setItem(TypedArray attributes) {
        itemTextColor = attributes.getColor(9
                , getResources().getColor(R.color.gray800));
        itemBackgroundColor = attributes.getColor(7
                , getResources().getColor(R.color.t1));

        itemFont = attributes.getString(8);
        if (itemFont == null) {
            itemFont = getResources().getString(R.string.reforma_regular);
        }
    }

    private void setLabel(TypedArray attributes) {
        // The label is hidden unless the attribute is true. Its text, color and size are read only
        // when it is shown.
        boolean shouldShowLabel = attributes.getBoolean(18, false);
        setLabelVisibility(shouldShowLabel);

        if (shouldShowLabel) {
            String labelText = attributes.getString(10);
            setLabelText(labelText);

            @ColorInt
            int accentColor = attributes.getColor(11
                    , getResources().getColor(R.color.stock_tab_text_color));
            setLabelTextColor(accentColor);

            int labelTextSize = (int) attributes
                    .getDimension(12,
                            getResources().getDimensionPixelSize(R.dimen.font_size_3));
            setLabelTextSize(labelTextSize);
        }
    }

    private void setLabelTextColor(@ColorInt int color) {
        binding.label.setTextColor(color);
    }


    private void setLabelTextSize(int textSize) {
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


    private void setLineColor(@ColorInt int color) {
        // The header divider is painted as a solid color.
        binding.filterView.divider.setBackgroundColor(color);
    }


    private void setSelectedFilterItemFormat(TypedArray attributes) {
        // getString returns null when the attribute is absent, which triggers the "%s" fallback.
        selectedItemFormat = attributes.getString(16);
        if (selectedItemFormat == null) {
            selectedItemFormat = "%s";
        }
    }

    private void setSelectedItem(TypedArray attributes) {
        selectedTextColor = attributes.getColor(17
                , getResources().getColor(R.color.blue700));
        selectedBackgroundColor = attributes
                .getColor(14
                        , getResources().getColor(R.color.gray350));

        // When no selected font is set, it falls back to reforma_medium, while normal rows fall
        // back to reforma_regular.
        selectedFont = attributes.getString(15);
        if (selectedFont == null) {
            selectedFont = getResources().getString(R.string.reforma_medium);
        }
    }


    /**
     * Selecting the index that is already selected only collapses the list and does not call
     * onOptionSelected. Otherwise, with row 1 selected and row 3 tapped: row 1 gets the normal
     * style, row 3 gets the selected style, the title becomes the format applied to options[3],
     * the icon follows icons[3], and the list collapses.
     */
    public final void selectOption(int pos, View view) {
        if (selectedIndex == pos) {
            collapseMenu();
            return;
        }

        // The bounds check skips restyling when the old index no longer has a child, for example
        // after setFilterLayout switched to a shorter list.
        if (selectedIndex != -1 && selectedIndex < filterList.getChildCount()) {
            View ti = filterList.getChildAt(selectedIndex);
            applyItemStyle(ti, false);
        }

        applyItemStyle(view, true);
        // pos must be a valid index into both options and icons.
        String selectedOption = options[pos];

        setTitle(String.format(selectedItemFormat, selectedOption));
        int selectedIcon = icons[pos];

        // An icon id of 0 hides the title's right icon, so only options that have an icon show one
        // in the header.
        if (selectedIcon != 0) {
            binding.filterView.rightIcon.setVisibility(VISIBLE);
            binding.filterView.rightIcon.setImageResource(selectedIcon);
        }else {
            binding.filterView.rightIcon.setVisibility(GONE);
        }

        // The list collapses before the selection callback, so the listener gets
        // onMenuToggled(false) before onOptionSelected.
        setCollapsed(true);

        if (listener != null) {
            listener.onOptionSelected(this, pos);
        }

        // Assigned after the callback, so inside onOptionSelected selectedIndex still holds the
        // previous value.
        selectedIndex = pos;
    }

    /**
     * The view must contain filterViewItemTitle and filterViewItemLayout. The title gets the color
     * and font, and the layout gets the background.
     */
    public final void applyItemStyle(View view, boolean isSelected) {
        applyTextColor(((FibiFontTextView) view.findViewById(R.id.filterViewItemTitle)),
                isSelected ? selectedTextColor : itemTextColor);

        setLayoutBackground(((LinearLayout) view.findViewById(R.id.filterViewItemLayout)),
                isSelected ? selectedBackgroundColor : itemBackgroundColor);

        applyFont(((FibiFontTextView) view.findViewById(R.id.filterViewItemTitle)),
                isSelected ? selectedFont : itemFont);
    }

    public void setLayoutBackground(LinearLayout layout, int color) {
        layout.setBackgroundColor(color);
    }

    public void applyTextColor(FibiFontTextView textView, int textColor) {
        textView.setTextColor(textColor);
    }


    public void applyFont(FibiFontTextView textView, String font) {
        textView.setFont(font);
    }

    /**
     * Collapse the options list
     */
    public void collapseMenu() {
        // Like every setCollapsed call, this also fires onMenuToggled.
        setCollapsed(true);
    }

    private void setViewsStyle(TypedArray attributes) {
        // -1 marks a missing icon; setIcon turns it into 0.
        int icon = attributes.getResourceId(1, -1);
        setIcon(icon);

        filterListFrame = attributes.getResourceId(2, -1);
        setFilterListFrame(filterListFrame);

        @ColorInt
        int lineColor = attributes.getColor(13
                , getResources().getColor(R.color.gray400));
        setLineColor(lineColor);
    }

    /**
     * Collapse or expand the options list
     */
    public final void setCollapsed(boolean collapsed) {
        // GONE takes the list out of layout. The toggle icon is flipped vertically while expanded,
        // and its content description switches between the open and close strings.
        this.filterList.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        binding.filterView.leftIcon.setScaleY(collapsed ? 1 : -1);
        binding.filterView.leftIcon.setContentDescription(
                collapsed
                        ? getResources().getString(R.string.conDesc_openMenu)
                        : getResources().getString(R.string.conDesc_closeMenu));

        // The listener fires on every call, even when the visibility did not change.
        if (listener != null)
            listener.onMenuToggled(this, !collapsed);
    }

    /**
     * @return whether the options list is currently visible
     */
    public boolean isMenuVisible() {
        return filterList.getVisibility() == VISIBLE;
    }

    /**
     * Sets a custom layout for the options list. Its items must declare the IDs
     * filterViewItemTitle and filterViewItemLayout
     */
    public void setFilterLayout(LinearLayout layout) {
        // Only the reference changes: rows already in the old list stay there, and later
        // populateOptions, toggles and selections use the new list.
        this.filterList = layout;
        setFilterListFrame(filterListFrame);
    }

    /**
     * Sets the options to be displayed in the dropdown menu
     */
    public void setFilterOptionsList(String[] list) {
        // A new int array holds only zeros, so none of these options show an icon.
        int[] icons = new int[list.length];
        populateOptions(list, icons);
    }

    /**
     * Sets the menu toggle icon displayed in the title
     */
    public void setIcon(@DrawableRes int icon) {
        // -1 is turned into 0, which clears the image.
        binding.filterView.leftIcon.setImageResource(icon == -1 ? 0 : icon);
    }


    public void setLabelText(String labelText) {
        binding.label.setText(labelText);
    }

    public void setLabelVisibility(boolean labelVisibility) {
        binding.label.setVisibility(labelVisibility ? VISIBLE : GONE);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int pos) {
        // The row is the child at pos; list children line up with options because populateOptions
        // adds the rows in order.
        selectOption(pos, filterList.getChildAt(pos));
    }


    public void setTitle(String title) {
        binding.filterView.label.setText(title);
    }

    public void setSpannableTitle(SpannableStringBuilder builder) {
        binding.filterView.label.setText(builder);
    }

    /**
     * Clears the current selection and populates the options with the given list and icons
     *
     * @param options options to populate
     */
    public void populateOptions(String[] options, int[] icons) {
        // Cleared first so that selectOption does not restyle a row from the old list. icons must
        // be at least as long as options.
        selectedIndex = -1;
        this.options = options;
        this.icons = icons;
        // removeAllViewsInLayout does not request a layout itself; the addView calls below do.
        filterList.removeAllViewsInLayout();

        for (int i = 0; i < options.length; i++) {
            // Each row gets its index i, which is used as its tag and for its click.
            filterList.addView(makeTextItem(filterList, options[i], icons[i], i));
        }
    }

    private View makeTextItem(LinearLayout options, String text, @DrawableRes int icon, int pos) {
        // Inflated with no parent, so the row's root layout attributes are not applied; addView
        // gives the row the list's default parameters.
        IconRowBinding iconRowBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.filter_view_item, null, false);


        // Every new row starts in the unselected style.
        applyItemStyle(iconRowBinding.getRoot(), false);

        // An icon of 0 hides the row's icon view; otherwise the view shows the given drawable.
        int visibility = icon == 0 ? View.GONE : View.VISIBLE;
        if (visibility == View.VISIBLE) {
            iconRowBinding.iconView.setImageResource(icon);
        }
        iconRowBinding.iconView.setVisibility(visibility);

        iconRowBinding.titleText.setText(text);
        // The boxed index stored here is read back by OptionClickListener.
        iconRowBinding.getRoot().setTag(pos);
        iconRowBinding.getRoot().setOnClickListener(new OptionClickListener());
        return iconRowBinding.getRoot();
    }

    private class OptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Unboxes the Integer tag that makeTextItem set on the row.
            int pos = (int) v.getTag();
            selectOption(pos, v);
        }
    }


    /**
     * Callbacks arrive on the view that raised them; see selectOption for the order in which they
     * fire.
     */
    public interface FilterListener {
        /**
         * Called whenever an option is selected
         */
        void onOptionSelected(FibiFilterView filterView, int pos);


        /**
         * Called when the menu is expanded or collapsed
         */
        void onMenuToggled(FibiFilterView filterView, boolean expanded);
    }
}
