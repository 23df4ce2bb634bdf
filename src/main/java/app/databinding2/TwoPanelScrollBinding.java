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
    public final NoteBaseBinding headerBinding;
    @Nullable
    public final EntryFooterBinding footerBinding;

    public TwoPanelScrollBinding(Object bindingComponent, View root,
                                 int localFieldCount,
                                 NoteBaseBinding headerBinding,
                                 FibiFontButton submitButton,
                                 ScrollView rightContentScrollView,
                                 EntryFooterBinding footerBinding) {

        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        if (this.headerBinding!= null) {
            setContainedBinding(this.headerBinding);
        }
        this.submitButton = submitButton;
        this.footerBinding = footerBinding;
        if (this.footerBinding!= null) {
            setContainedBinding(this.footerBinding);
        }
    }


}
