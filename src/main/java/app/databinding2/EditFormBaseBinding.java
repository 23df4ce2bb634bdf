package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView counter;
    @NonNull
    public final FibiFontTextView errorField;
    @NonNull
    public final FibiFontEditText etField;
    @NonNull
    public final FibiFontTextView field;
    @NonNull
    public final FibiFontTextView hintField;
    @NonNull
    public final LinkView linkView;

    public EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinkView linkView, FibiFontTextView field, FibiFontEditText etField
        , FibiFontTextView hintField, FibiFontTextView errorField
        , FibiFontTextView counter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkView = linkView;
        this.field = field;
        this.etField = etField;
        this.hintField = hintField;
        this.errorField = errorField;
        this.counter = counter;
    }

}
