/*
 * Abstract binding base that exposes a single FibiFontTextView as text, stored after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public final FibiFontTextView text;
    
    public TextOnlyBinding(Object bindingComponent, View root, int localFieldCount
        , FibiFontTextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
