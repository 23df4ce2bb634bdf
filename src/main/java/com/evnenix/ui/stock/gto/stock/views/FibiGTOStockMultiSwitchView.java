/*
 * A segmented selector of three or four text options where tapping one marks it selected,
 * deselects the rest and reports its index to an optional listener. initView inflates the layout
 * from getLayoutId and collects the options into selectionViews, whose length is 3 or 4 depending
 * on whether the layout has selection3. It then wires the click listeners and applies the styled
 * attributes, and every later method indexes into that array. selectedPosition starts at -1,
 * meaning nothing is selected. coloredSelection decides whether selection also changes text colour
 * and font.
 */
package com.evnenix.ui.stock.gto.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FibiGTOStockMultiSwitchView extends LinearLayout
{
    public interface OnSelectionChangedListener
    {
        void onSelected(int selectedSelection);
    }

    public int selectedPosition = -1;
    public Context context;
    public FibiFontTextView[] selectionViews;
    public OnSelectionChangedListener listener;


    public void initView(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Whatever layout getLayoutId returns must contain selection0 to selection2, while
        // selection3 is optional.
        View view = inflater.inflate(getLayoutId(), this, true);
        FibiFontTextView option1TextView = (FibiFontTextView) view.findViewById(R.id.selection0);
        FibiFontTextView option2TextView = (FibiFontTextView) view.findViewById(R.id.selection1);
        FibiFontTextView option3TextView = (FibiFontTextView) view.findViewById(R.id.selection2);
        FibiFontTextView option4TextView = (FibiFontTextView) view.findViewById(R.id.selection3);

        // The fourth option exists only in layouts that define it
        if (option4TextView != null)
        {
            selectionViews = new FibiFontTextView[]{option1TextView, option2TextView, option3TextView, option4TextView};

            option4TextView.setOnClickListener(new SelectionClickListener(3));
        }
        else
        {
            selectionViews = new FibiFontTextView[]{option1TextView, option2TextView, option3TextView};
        }

        option1TextView.setOnClickListener(new SelectionClickListener(0));
        option2TextView.setOnClickListener(new SelectionClickListener(1));
        option3TextView.setOnClickListener(new SelectionClickListener(2));

        // With null attrs, as from the one-argument constructor, the defaults below apply: not
        // single line, coloured selection on, padding 0.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FibiGTOStockMultiSwitchView);

        // The indices 0, 1 and 2 are positions within the FibiGTOStockMultiSwitchView styleable,
        // so reordering its attributes changes which value lands where.
        setItemTextSingleLine(a.getBoolean(2, false));
        coloredSelection = a.getBoolean(0, true);
        setItemPadding(a.getDimensionPixelSize(1, 0));

        a.recycle();
    }

    public FibiGTOStockMultiSwitchView(Context context)
    {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FibiGTOStockMultiSwitchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public FibiGTOStockMultiSwitchView(Context context, AttributeSet attrs, int defStyleRes)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }


    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener)
    {
        this.listener = listener;
    }

    /**
     * All four positions are refreshed, and updateSelection skips index 3 when only three views
     * exist. For example, 1 selects view 1 and deselects 0, 2 and 3, while -1 deselects every
     * option. The listener is not called here; only clicks notify it.
     */
    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        updateSelection(0, selectedPosition == 0);
        updateSelection(1, selectedPosition == 1);
        updateSelection(2, selectedPosition == 2);
        updateSelection(3, selectedPosition == 3);
    }

    public final void updateSelection(int position, boolean selected)
    {
        if (position >= selectionViews.length)
        {
            return;
        }

        FibiFontTextView optionView = selectionViews[position];
        // The selected state always changes. Text colour and font change only when
        // coloredSelection is on, otherwise the method returns early.
        if (selected)
        {
            optionView.setSelected(true);
            if (!coloredSelection)
            {
                return;
            }
            optionView.setTextColor(getResources().getColor(R.color.blue700));
            optionView.setFont(getResources().getString(R.string.reforma_medium));

        }
        else
        {
            optionView.setSelected(false);
            if (!coloredSelection)
            {
                return;
            }
            optionView.setTextColor(getResources().getColor(R.color.t1));
            optionView.setFont(getResources().getString(R.string.reforma_regular));

        }
    }

    public void setItemPadding(int padding)
    {
        for (FibiFontTextView view : selectionViews)
        {
            view.setPadding(0, padding, 0, padding);
        }
    }

    public void setItemTextSingleLine(boolean singleLine)
    {
        for (FibiFontTextView view : selectionViews)
        {
            view.setSingleLine(singleLine);
        }
    }

    public int getLayoutId()
    {
        return R.layout.gto_stock_multi_switch_view_layout;
    }

    /**
     * Titles fill views by index, so more titles than views throws ArrayIndexOutOfBoundsException.
     * With 2 titles the third view is hidden, along with the fourth if present. With 3 titles and
     * four views only the fourth is hidden. Views hidden here are never made visible again by this
     * method.
     */
    public void setTitlesResources(String[] titlesResources)
    {
        for (int i = 0; i < titlesResources.length; i++)
        {
            selectionViews[i].setText(titlesResources[i]);
        }

        if (titlesResources.length == 2)
        {
            selectionViews[2].setVisibility(View.GONE);
        }

        if (titlesResources.length >= 2 && titlesResources.length < 4 && selectionViews.length == 4)
        {
            selectionViews[3].setVisibility(View.GONE);

        }
    }

    /**
     * Set in initView from styleable index 0, defaulting to true when the attribute is absent.
     */
    public boolean coloredSelection;

    private class SelectionClickListener implements OnClickListener
    {
        public int position;


        public SelectionClickListener(int position)
        {
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            // The view state updates before notifying, so a listener calling getSelectedPosition
            // sees the new index. Tapping the already-selected option still notifies.
            setSelectedPosition(position);

            if (listener != null)
            {
                listener.onSelected(position);
            }
        }
    }

}
