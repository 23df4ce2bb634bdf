/*
 * Abstract holder for a layout with a submit button and two included bindings: bottomLayout of
 * type NoteBaseBinding and topLayout of type EntryFooterBinding. The constructor stores them and
 * registers each non-null include as contained, so the library routes that include's rebind
 * requests through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class TwoPanelScrollBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontButton submitButton;
    @Nullable
    public final NoteBaseBinding bottomLayout;
    @Nullable
    public final EntryFooterBinding topLayout;

    public TwoPanelScrollBinding(Object bindingComponent, View root,
                                 int localFieldCount,
                                 NoteBaseBinding bottomLayout,
                                 FibiFontButton submitButton,
                                 ScrollView rightContentScrollView,
                                 EntryFooterBinding topLayout) {

        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        // Both includes are nullable, so registration is skipped when one is absent, and callers
        // must check before use.
        if (this.bottomLayout!= null) {
            setContainedBinding(this.bottomLayout);
        }
        this.submitButton = submitButton;
        this.topLayout = topLayout;
        if (this.topLayout!= null) {
            setContainedBinding(this.topLayout);
        }
    }


}
