/*
 * Abstract holder for a layout with an icon, title, action button, check box and up to five
 * included DepositInstructionItemBinding sections. The constructor keeps the views and included
 * bindings in final fields. It registers each non-null included binding through
 * setContainedBinding, so the data binding library routes that include's rebind requests through
 * this binding. The included fields are nullable, while the plain views are marked non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FibiFontButton actionButton;
    /**
     * Nullable, so callers must check it before use; the constructor skips registering it when it
     * is null.
     */
    @Nullable
    public final DepositInstructionItemBinding headerBinding;
    @Nullable
    public final DepositInstructionItemBinding contentBinding;
    @NonNull
    public final FibiFontCheckBox checkBox;
    @Nullable
    public final DepositInstructionItemBinding footerBinding;
    @Nullable
    public final DepositInstructionItemBinding sideBinding;
    @Nullable
    public final DepositInstructionItemBinding extraBinding;
    @Nullable
    public final DepositInstructionItemBinding bottomBinding;
    @NonNull
    public final FibiFontTextView titleText;

    /**
     * Arguments arrive by position, and five of them share the DepositInstructionItemBinding type.
     * Swapping two still compiles but stores the wrong include in a field.
     */
    public ContentLayoutBinding(Object bindingComponent, View root,
                                int localFieldCount,
                                ImageView iconImage,
                                FibiFontButton actionButton,
                                DepositInstructionItemBinding headerBinding,
                                DepositInstructionItemBinding contentBinding,
                                FibiFontCheckBox checkBox,
                                DepositInstructionItemBinding footerBinding,
                                DepositInstructionItemBinding sideBinding,
                                DepositInstructionItemBinding extraBinding,
                                DepositInstructionItemBinding bottomBinding,
                                FibiFontTextView titleText,
                                FibiFontTextView extraTextView) {

        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        // Each include is registered only when present; the same guard repeats for all five
        // nullable bindings below.
        if (this.headerBinding!= null) {
            setContainedBinding(this.headerBinding);
        }
        this.contentBinding = contentBinding;
        if (this.contentBinding!= null) {
            setContainedBinding(this.contentBinding);
        }
        this.checkBox = checkBox;
        this.footerBinding = footerBinding;
        if (this.footerBinding!= null) {
            setContainedBinding(this.footerBinding);
        }
        this.sideBinding = sideBinding;
        if (this.sideBinding!= null) {
            setContainedBinding(this.sideBinding);
        }
        this.extraBinding = extraBinding;
        if (this.extraBinding!= null) {
            setContainedBinding(this.extraBinding);
        }
        this.bottomBinding = bottomBinding;
        if (this.bottomBinding!= null) {
            setContainedBinding(this.bottomBinding);
        }
        this.titleText = titleText;
    }

}
