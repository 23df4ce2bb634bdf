/*
 * Binds the pattern-authentication layout, rooted in a ConstraintLayout, to
 * PatternAuthBaseBinding. sViewsWithIds places nine child ids in slots 1 to 9, and mapBindings
 * fills a ten-slot array. The private constructor casts the slots into the base constructor's
 * order. The root in slot 0 is kept and tagged with this binding, and invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind; executeBindings then clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.authentication_methods.pattern.FibiPatternInputView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PatternAuthBinding extends PatternAuthBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.avatarImg, 2);
        // The title id is looked up in com.ts.sdk.R while the other ids come from com.evnenix.R;
        // it fills slot 3, which becomes the base's titleView.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.pattern_input_view, 5);
        sViewsWithIds.put(R.id.buttonsLayout, 6);
        sViewsWithIds.put(R.id.errorLine, 7);
        sViewsWithIds.put(R.id.confirmBtn, 8);
        sViewsWithIds.put(R.id.restartBtn, 9);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public PatternAuthBinding(@NonNull DataBindingComponent bindingComponent
        , @NonNull View root) {
        // 10 covers slots 0 to 9: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // bindings holds the views mapped once from the root
    private PatternAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: confirmBtn is slot 8 and restartBtn is slot 9, and both are FibiFontButton, so
        // swapping 8 and 9 here would still run but make confirmButton point at the restart
        // button.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (FibiFontButton) bindings[8]
                , (FibiErrorView) bindings[7]
                , (FibiPatternInputView) bindings[5]
                , (FibiFontButton) bindings[9]
                , (FibiFontTextView) bindings[4]
                , (FibiFontTextView) bindings[3]
                , (ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since mDirtyFlags starts at -1, until executeBindings sets
            // it to 0.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
