/*
 * Abstract binding for a titled progress bar with values; the constructor keeps the title text and
 * the progress bar view in public final fields for callers to set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ProgressBarWithValuesBinding extends ViewDataBinding {

    @NonNull
    public final FibiGTOProgressBarWithValuesView progressBar;
    @NonNull
    public final FibiFontTextView titleText;

    public ProgressBarWithValuesBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , FibiFontTextView titleText
            , FibiGTOProgressBarWithValuesView progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
    }
}
