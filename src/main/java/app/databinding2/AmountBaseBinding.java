/*
 * Abstract data-binding base that holds a layout's title, subtitle and amount views in final
 * fields, so callers can reach them directly once a mapping subclass has found the views and
 * passed them in.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AmountBaseBinding extends ViewDataBinding {
    public final FibiFontTextView titleText;
    public final FibiFontTextView subtitleText;
    public final AmountTextView amountView;

    public AmountBaseBinding(Object obj, View view, int i, FibiFontTextView titleText, FibiFontTextView subtitleText, AmountTextView amountView) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountView = amountView;
    }
}
