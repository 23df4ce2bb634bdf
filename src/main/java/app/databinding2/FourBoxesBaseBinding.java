/*
 * Abstract data-binding base that keeps a layout's root LinearLayout and its four-box picker view
 * in final fields, set by the subclass that maps the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FourBoxesPickerView;

public abstract class FourBoxesBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final FourBoxesPickerView pickerView;

    public FourBoxesBaseBinding(Object obj, View view, int i, LinearLayout rootLayout, FourBoxesPickerView pickerView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.pickerView = pickerView;
    }
}
