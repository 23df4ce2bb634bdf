/*
 * Keeps a ValuePickerView's value and tick sound in step with its ruler's scrolling. Starting a
 * drag plays the knock sound, and coming to rest pauses it and rewinds it to the start. Each
 * scroll step works out a value from the visible item range, clamps it to zero or above, and
 * stores it and refreshes the value texts only when it changed.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollProgressListener extends RecyclerView.OnScrollListener {
    public final ValuePickerView chartView;

    public ScrollProgressListener(ValuePickerView view) {
        this.chartView = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ValuePickerView.getKnockSound(chartView).pause();
            // Rewinding to 0 makes the next drag play the sound from its beginning.
            ValuePickerView.getKnockSound(chartView).seekTo(0);
            return;
        }

        // Settling after a fling does not start the sound; only a finger drag does.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ValuePickerView.getKnockSound(chartView).start();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisiblePosition = ValuePickerView.getLayoutManager(chartView).findFirstVisibleItemPosition();
        int lastVisiblePosition = ValuePickerView.getLayoutManager(chartView).findLastVisibleItemPosition();

        // Whole part from the resolved item index plus a fractional part from how far that item is
        // scrolled; for example an index of 3 and a fraction of 0.4 give 3.4.
        float projectedValue = ValuePickerView.resolveIndex(chartView, firstVisiblePosition, lastVisiblePosition)
                + ValuePickerView.computeVisibleFraction(chartView, firstVisiblePosition, lastVisiblePosition) ;

        // Negative results, as when scrolled into the leading spacing, are held at 0.
        if (projectedValue <= 0f) {
            projectedValue = 0f;
        }

        // The exact float comparison skips refreshing the texts when a scroll event leaves the
        // value unchanged.
        if (ValuePickerView.getScrollOffset(chartView) != projectedValue) {
            ValuePickerView.setScrollOffset(chartView, projectedValue);
            ValuePickerView.refreshValueTexts(chartView, projectedValue);
        }
    }
}
