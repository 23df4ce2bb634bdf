package app.ui.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.strategy.list.RulerAdapter;

import com.example.levent.levent.R;

import java.util.Locale;

/**
 * A value picker drawn as a horizontal ruler (RulerAdapter, one row per whole value) under a text
 * showing the value at the ruler's centre; a knock sounds while the ruler is dragged. The ruler is
 * set up once the view has its width (LayoutReadyListener) and starts on the marked value.
 */
public class ValuePickerView extends LinearLayout {

    public float markedValue;
    public float scrollOffset;
    public TextView valueText;
    public RecyclerView recycler;
    public LinearLayoutManager layoutManager;
    public RulerAdapter adapter;
    public ScrollProgressListener scrollListener;
    public MediaPlayer knockSound;

    public ValuePickerView(Context context) {
        this(context, null);
    }

    public ValuePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        valueText = new TextView(context);
        addView(valueText);
        recycler = new RecyclerView(context);
        addView(recycler);
        scrollListener = new ScrollProgressListener(this);
        knockSound = MediaPlayer.create(context, R.raw.beep_android);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    public static void setLayoutManager(ValuePickerView view, LinearLayoutManager layoutManager) {
        view.layoutManager = layoutManager;
    }

    public static LinearLayoutManager getLayoutManager(ValuePickerView view) {
        return view.layoutManager;
    }

    public static void setAdapter(ValuePickerView view, RulerAdapter adapter) {
        view.adapter = adapter;
    }

    public static RulerAdapter getAdapter(ValuePickerView view) {
        return view.adapter;
    }

    public static float getMarkedValue(ValuePickerView view) {
        return view.markedValue;
    }

    public static RecyclerView getRecycler(ValuePickerView view) {
        return view.recycler;
    }

    public static ScrollProgressListener getScrollListener(ValuePickerView view) {
        return view.scrollListener;
    }

    public static MediaPlayer getKnockSound(ValuePickerView view) {
        return view.knockSound;
    }

    public static float getScrollOffset(ValuePickerView view) {
        return view.scrollOffset;
    }

    public static void setScrollOffset(ValuePickerView view, float scrollOffset) {
        view.scrollOffset = scrollOffset;
    }

    /**
     * Row 0 is pushed right by half the width (SpacingItemDecoration), so scrolling row n's left
     * edge to the centre shows the value n there.
     */
    public static void scheduleScrollToFocus(final ValuePickerView view) {
        view.post(() -> {
            view.layoutManager.scrollToPositionWithOffset((int) view.markedValue, view.getWidth() / 2);
            refreshValueTexts(view, view.markedValue);
        });
    }

    /** The visible row under the ruler's centre, or the first visible row when none is. */
    public static int resolveIndex(ValuePickerView view, int first, int last) {
        View row = rowAtCentre(view, first, last);
        return row == null ? Math.max(first, 0) : view.recycler.getChildAdapterPosition(row);
    }

    /** How far past its left edge the centre lies on the row under it, from 0 to 1. */
    public static float computeVisibleFraction(ValuePickerView view, int first, int last) {
        View row = rowAtCentre(view, first, last);
        if (row == null || row.getWidth() == 0) {
            return 0f;
        }
        return (view.recycler.getWidth() / 2f - row.getLeft()) / row.getWidth();
    }

    public static void refreshValueTexts(ValuePickerView view, float value) {
        view.valueText.setText(String.format(Locale.ENGLISH, "%.2f", value));
    }

    private static View rowAtCentre(ValuePickerView view, int first, int last) {
        int centre = view.recycler.getWidth() / 2;
        for (int i = first; i <= last && i >= 0; i++) {
            View row = view.layoutManager.findViewByPosition(i);
            if (row != null && row.getLeft() <= centre && centre < row.getRight()) {
                return row;
            }
        }
        return null;
    }
}
