/*
 * Base for a checkable row binding whose constructor takes the row's views (a check box, texts, an
 * image and a bottom line) along with the usual binding arguments. Only the component, the root
 * and the local field count reach ViewDataBinding; the view arguments are not kept in fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public CheckableItemBinding(@Nullable Object _bindingComponent, @NonNull View
    _root, int _localFieldCount
            ,View bottomLine, FibiFontTextView experienceText, FibiFontTextView iconContainer, CheckBox simpleCheckBox,
                                   LinearLayout simpleCheckableCheckable, FibiFontTextView title, ImageView titleImage) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
