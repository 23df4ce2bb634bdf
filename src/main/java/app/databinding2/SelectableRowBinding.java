/*
 * Abstract holder for a row layout exposing two linear layouts, a title text and a value text, all
 * supplied by a concrete subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SelectableRowBinding extends ViewDataBinding {
    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final FibiFontTextView titleView;

    public final FibiFontTextView valueView;

    /**
     * The title and value parameters become titleView and valueView, and the two layout parameters
     * become rowOne and rowTwo.
     */
    public SelectableRowBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView title, LinearLayout fibi_cells_one, LinearLayout fibi_cells_two, FibiFontTextView value) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
        this.rowOne = fibi_cells_one;
        this.rowTwo = fibi_cells_two;
        this.valueView = value;
    }
}
