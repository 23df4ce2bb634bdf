/*
 * A LinearLayout that shows one item view for each entry in a LegendItemsAdapter's data set. The
 * adapter calls this legend as its observer. onDataSetChanged and onDataSetUpdated post runnables
 * to Dispatcher.handler. Later, those runnables have the nested LegendItemsManager either resize
 * its child views to the data size and rebind them, or only rebind the existing views. Changes to
 * theme, checkbox, marker or orientation settings call updateLegend, which posts a layout request
 * and then a full rebuild.
 */
package com.ixvevio.charting.visuals.legend;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class IxveVioLegend extends LinearLayout implements IThemeable, LegendItemsAdapter.IAdapterDataObserver  {
    // Owns the item list that this layout's children mirror; the nested runnables reach it through
    // their constructor arguments.
    public final LegendItemsManager itemsManager = new LegendItemsManager(this);
    public LegendItemsAdapter adapter;
    // These runnables are created per adapter in setAdapter and are null while no adapter is set,
    // so the observer callbacks then post nothing.
    public Runnable layoutRunnable;
    public Runnable dataSetUpdatedRunnable;
    public Runnable dataSetChangedRunnable;

    // Items receive the legend itself in bindSeriesInfo, so they can read these flags; the setters
    // trigger a rebuild only when a value changes.
    public boolean showCheckboxes = true;
    public boolean showSeriesMarkers = true;
    // Holds the value exactly as passed to setLegendOrientation, while the layout's own
    // orientation is normalized to HORIZONTAL or VERTICAL.
    public int legendOrientation = LinearLayout.VERTICAL;

    public int theme = ThemeManager.DEFAULT_THEME;

    // Static accessor for the static nested classes, which hold a legend reference but no outer
    // instance.
    public static LegendItemsAdapter getAdapterOf(IxveVioLegend legend) {
        return legend.adapter;
    }

    //region Constructors

    public IxveVioLegend(Context context) {
        super(context);
        initialize(context);
    }

    public IxveVioLegend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        // Attributes are applied after initialize, so an orientation set in XML overrides the
        // vertical default set there.
        applyAttributes(context, attrs, 0, 0);
    }

    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    //endregion

    //region Private Methods

    @SuppressWarnings("unused")
    private void initialize(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        layoutRunnable = new Dispatcher.RequestLayoutRunnable(this);

        ThemeManager.applyTheme(this, ThemeManager.DEFAULT_THEME, context);
    }

    private void updateLegend() {
        // Queues a layout request on this view, then schedules a full rebuild through
        // onDataSetChanged; with no adapter set, only the layout request happens.
        post(layoutRunnable);
        onDataSetChanged();
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IxveVioLegend, defStyleAttr, defStyleRes);

        //noinspection TryFinallyCanBeTryWithResources
        try {
            // A result of -1 means the attribute is absent, so the layout keeps the orientation
            // that initialize set.
            final int orientationIndex = typedArray.getInt(R.styleable.IxveVioLegend_android_orientation, -1);

            if (orientationIndex >= 0)
                setOrientation(orientationIndex);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            typedArray.recycle();
        }
    }

    //endregion Private Methods

    //region IThemeable Members

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Records the provider's id so that getTheme and the equality check in setTheme see the
        // applied theme.
        theme = themeProvider.getThemeId();

        setBackgroundResource(themeProvider.getLegendBackground());
        updateLegend();
    }

    //endregion IThemeable Members

    //region LegendItemsAdapter.IAdapterDataObserver Members

    @Override
    public final void onDataSetChanged() {
        // The work is posted rather than run here, so each notification only queues a rebuild; the
        // null check covers the case with no adapter.
        if (dataSetChangedRunnable != null)
            Dispatcher.handler.post(dataSetChangedRunnable);
    }

    @Override
    public final void onDataSetUpdated() {
        if (dataSetUpdatedRunnable != null)
            Dispatcher.handler.post(dataSetUpdatedRunnable);
    }

    //endregion LegendItemsAdapter.IAdapterDataObserver

    //region Properties Public Methods

    public final LegendItemsAdapter getAdapter() {
        return adapter;
    }

    // Moves this legend's registration from the old adapter to the new one and builds runnables
    // bound to the new adapter. Runnables already posted keep the adapter they captured, and a
    // posted rebuild is skipped once that adapter has been replaced. Setting
    // an adapter does not refresh items by itself; that waits for the next notification or
    // updateLegend.
    public final void setAdapter(LegendItemsAdapter adapter) {
        // Setting the same adapter, including null again, is a no-op, so the legend is never
        // registered twice with one adapter.
        if (this.adapter == adapter) return;

        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(this);
            // The runnables are cleared together with the old registration, so a later
            // updateLegend cannot post work bound to the old adapter.
            dataSetUpdatedRunnable = null;
            dataSetChangedRunnable = null;
        }

        this.adapter = adapter;

        if (this.adapter != null) {
            dataSetUpdatedRunnable = new BindItemsRunnable(itemsManager, adapter);
            dataSetChangedRunnable = new UpdateItemsRunnable(itemsManager, adapter);
            // Registration comes last, after both runnables exist, so any notification from the
            // new adapter finds them set.
            this.adapter.registerAdapterDataObserver(this);
        }
    }

    public final int getTheme() {
        return theme;
    }

    public final void setTheme(int theme) {
        if (this.theme == theme) return;

        ThemeManager.applyTheme(this, theme, getContext());
    }

    /**
     * Gets a value determining whether the legend displays checkboxes for series visibility
     */
    public final boolean getShowCheckboxes() {
        return showCheckboxes;
    }

    /**
     * Sets a value determining whether the legend displays checkboxes for series visibility
     */
    public final void setShowCheckboxes(boolean showCheckboxes) {
        if (this.showCheckboxes == showCheckboxes) return;

        this.showCheckboxes = showCheckboxes;
        updateLegend();
    }

    /**
     * Gets a value determining whether the legend displays series markers next to the series names
     */
    public final boolean getShowSeriesMarkers() {
        return showSeriesMarkers;
    }

    /**
     * Sets a value determining whether the legend displays series markers next to the series names
     */
    public final void setShowSeriesMarkers(boolean showSeriesMarkers) {
        if (this.showSeriesMarkers == showSeriesMarkers) return;

        this.showSeriesMarkers = showSeriesMarkers;
        updateLegend();
    }

    /**
     * Gets the orientation of the legend. See {@link #setLegendOrientation}
     */
    public final int getLegendOrientation() {
        return legendOrientation;
    }

    /**
     * Sets the orientation of the legend items. Set to
     * {@link android.widget.LinearLayout#VERTICAL} or {@link android.widget.LinearLayout#HORIZONTAL}. Default is {@link android.widget.LinearLayout#VERTICAL}
     */
    public final void setLegendOrientation(int legendOrientation) {
        if (this.legendOrientation == legendOrientation) return;

        this.legendOrientation = legendOrientation;
        // Any value other than HORIZONTAL lays the children out vertically; for example, passing 5
        // stores 5 but the layout becomes VERTICAL.
        setOrientation(legendOrientation == HORIZONTAL ? HORIZONTAL : VERTICAL);
        updateLegend();
    }

    //endregion Properties Public Methods


    private static final class LegendItemsManager {

        /**
         * Item i in this list and child view i of the legend describe the same entry; addItem and
         * removeItemAt change both together to keep them aligned.
         */
        public final ArrayList<ILegendItem> items;
        public final IxveVioLegend legend;

        public LegendItemsManager(IxveVioLegend legend) {
            this.legend = legend;
            this.items = new ArrayList<>();
        }

        private void removeItemAt(int index) {
            //noinspection SuspiciousMethodCalls
            items.remove(index);
            legend.removeViewAt(index);
        }

        private void addItem(ILegendItem item) {
            items.add(item);
            legend.addView(item.getItemView());
        }

        @SuppressWarnings("unchecked")
        public final void bindItems(List<?> items) {
            try {
                // Binds data entry i to existing item i, so the item list must already be at least
                // as long as the data; updateItems ensures this before it calls.
                for (int i = 0, size = items.size(); i < size; i++) {
                    final Object seriesInfo = items.get(i);
                    this.items.get(i).bindSeriesInfo(seriesInfo, this.legend);
                }

            } finally {
                // In finally so that a layout pass is requested even when a bind throws partway
                // through.
                legend.requestLayout();
            }
        }

        public final void updateItems(List<?> items) {
            final int itemsCount = items.size();
            final int currentCount = this.items.size();

            // Example: with 3 items and 5 entries, 2 new items come from the current adapter's
            // factory; with 5 items and 2 entries, indices 4, 3 and 2 are removed from the end, so
            // the first two keep their views.
            if (itemsCount != currentCount) {
                if (itemsCount > currentCount) {
                    final ILegendItemsFactory legendItemsFactory = IxveVioLegend.getAdapterOf(legend).legendItemsFactory;
                    for (int i = currentCount; i < itemsCount; i++)
                        addItem(legendItemsFactory.createLegendItem(legend));

                } else {
                    for (int i = currentCount - 1; i >= itemsCount; --i)
                        removeItemAt(i);
                }

            }

            // Every remaining item is rebound, whether or not the count changed.
            bindItems(items);
        }
    }

    // Captures the manager, and the adapter that was current when setAdapter built the runnable.
    private static abstract class AdapterTaskBase implements Runnable {
        public final LegendItemsManager manager;
        public final LegendItemsAdapter adapter;

        public AdapterTaskBase(LegendItemsManager manager, LegendItemsAdapter adapter) {
            this.manager = manager;
            this.adapter = adapter;
        }
    }

    private static final class UpdateItemsRunnable extends AdapterTaskBase {
        public UpdateItemsRunnable(LegendItemsManager manager, LegendItemsAdapter adapter) {
            super(manager, adapter);
        }

        @Override
        public void run() {
            // A rebuild posted for an adapter that has since been replaced does nothing.
            if (IxveVioLegend.getAdapterOf(this.manager.legend) != this.adapter) return;
            final List<?> dataSet = this.adapter.getDataSet();
            if (dataSet != null)
                this.manager.updateItems(dataSet);
        }
    }

    private static final class BindItemsRunnable extends AdapterTaskBase {
        public BindItemsRunnable(LegendItemsManager manager, LegendItemsAdapter adapter) {
            super(manager, adapter);
        }

        @Override
        public void run() {
            // Rebinds the existing items from the captured adapter's data without adding or
            // removing views; a null data set skips the work.
            final List<?> dataSet = this.adapter.getDataSet();
            if (dataSet != null)
                this.manager.bindItems(dataSet);
        }
    }
}
