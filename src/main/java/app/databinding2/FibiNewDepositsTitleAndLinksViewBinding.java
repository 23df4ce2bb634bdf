/*
 * Base binding for a deposits header view that keeps the title, subtitle and value text views as
 * final fields. The constructor forwards the binding component, root and field count to
 * ViewDataBinding before storing the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibiNewDepositsTitleAndLinksViewBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView titleText;

    @NonNull
    public final FibiFontTextView subtitleText;

    @NonNull
    public final FibiFontTextView valueText;

    public FibiNewDepositsTitleAndLinksViewBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, FibiFontTextView titleText, FibiFontTextView subtitleText, LinearLayout rootLayout, FibiFontTextView valueText) {
        super(_bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
