package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public final ImageButton clearButtonStart;
    public final ImageButton clearButtonEnd;
    public final FibiFontTextView hintText;
    public final FibiFontEditText editText;
    public final FibiFontTextView errorText;
    public final LinearLayout container;
    public final LinearLayout rootLayout;

    public EditTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton clearButtonStart, ImageButton clearButtonEnd, FibiFontTextView hintText, FibiFontEditText editText, FibiFontTextView errorText, LinearLayout container, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButtonStart = clearButtonStart;
        this.clearButtonEnd = clearButtonEnd;
        this.hintText = hintText;
        this.editText = editText;
        this.errorText = errorText;
        this.container = container;
        this.rootLayout = rootLayout;
    }
}
