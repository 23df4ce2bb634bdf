/*
 * Finishes setting up a ValuePickerView's horizontal ruler once the view has been laid out. It
 * runs a single time, builds a horizontal layout manager and a RulerAdapter seeded with the marked
 * value, and attaches the view's scroll listener. Spacing of half the view's width is added, then
 * the view schedules a scroll to its focused value.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.strategy.list.RulerAdapter;
import app.strategy.list.SpacingItemDecoration;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ValuePickerView chartView;

    public LayoutReadyListener(ValuePickerView view) {
        this.chartView = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the setup run once, though global layout fires again on
        // later layout passes.
        chartView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The layout manager and adapter are stored in the view first and then read back and
        // applied to the recycler below, so the view and its recycler share the same instances.
        ValuePickerView.setLayoutManager(chartView, new LinearLayoutManager(chartView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ValuePickerView.setAdapter(chartView, new RulerAdapter((int) ValuePickerView.getMarkedValue(chartView)));
        ValuePickerView.getRecycler(chartView).addOnScrollListener(ValuePickerView.getScrollListener(chartView));
        // Depends on the measured width, which is why this waits for layout; before it getWidth
        // would be 0.
        ValuePickerView.getRecycler(chartView).addItemDecoration(new SpacingItemDecoration(chartView.getWidth() / 2));
        ValuePickerView.getRecycler(chartView).setLayoutManager(ValuePickerView.getLayoutManager(chartView));
        ValuePickerView.getRecycler(chartView).setAdapter(ValuePickerView.getAdapter(chartView));

        // Runs last, after the adapter and spacing are attached, so scrolling has positioned
        // content to work with.
        ValuePickerView.scheduleScrollToFocus(chartView);
    }
}
