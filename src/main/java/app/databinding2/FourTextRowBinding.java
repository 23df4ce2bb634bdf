/*
 * Abstract binding base that holds four text views in public final fields. Each field is assigned
 * once from the constructor argument of the same name, after ViewDataBinding is initialised with
 * the component, root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FourTextRowBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView firstTextView;
    @NonNull
    public final FibiFontTextView fourthTextView;
    @NonNull
    public final FibiFontTextView secondTextView;
    @NonNull
    public final FibiFontTextView thirdTextView;

    public FourTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView firstTextView
        , FibiFontTextView secondTextView
        , FibiFontTextView thirdTextView
        , FibiFontTextView fourthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        // The assignment order differs from the parameter order, which has no effect because each
        // field takes its own argument.
        this.fourthTextView = fourthTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
