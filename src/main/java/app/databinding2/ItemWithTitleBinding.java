/*
 * Abstract binding exposing an icon, a title text and a subtitle text, which the subclass passes
 * in and callers read through public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ItemWithTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final FibiFontTextView title;
    @NonNull
    public final FibiFontTextView subtitle;

    public ItemWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , FibiFontTextView title
            , FibiFontTextView value
            , LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.title = title;
        // The view passed as value is what callers get as subtitle.
        this.subtitle = value;
    }
}
