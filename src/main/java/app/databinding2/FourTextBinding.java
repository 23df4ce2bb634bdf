/*
 * Base binding that holds four text views, passed in by a subclass after it maps the layout. Each
 * argument is stored, in order, in the field of the same name, with no setup beyond the base
 * binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class FourTextBinding extends ViewDataBinding {
    public final FibiFontTextView firstText;
    public final FibiFontTextView secondText;
    public final FibiFontTextView thirdText;
    public final FibiFontTextView fourthText;
 
    public FourTextBinding(Object bindingComponent, View root, int localFieldCount
           , FibiFontTextView firstText
           , FibiFontTextView secondText
           , FibiFontTextView thirdText
           , FibiFontTextView fourthText) {
        super(bindingComponent, root, localFieldCount);

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;

    }
}
