/*
 * Abstract data-binding base whose constructor keeps four of the text views it receives under
 * named public fields, after passing the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FourTextBaseBinding extends ViewDataBinding {


    public final FibiFontTextView titleText;

    public final FibiFontTextView subtitleText;

    public final FibiFontTextView valueText;

    public final FibiFontTextView labelText;


    public FourTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView textView2,
                                  FibiFontTextView textView3, CardView card, FibiFontTextView textView5, FibiFontTextView textView6, View split) {
        super(_bindingComponent, _root, _localFieldCount);

        // Parameters map to fields by position, not by name: textView2 becomes titleText,
        // textView3 subtitleText, textView5 valueText and textView6 labelText.
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.valueText = textView5;
        this.labelText = textView6;
    }
}
