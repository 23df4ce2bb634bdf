/*
 * Binds the services-info popup layout, rooted in a ConstraintLayout, to
 * OpenAccountFragmentServicesInfoBinding. sViewsWithIds assigns ten child ids to slots 1 to 10,
 * and mapBindings fills an eleven-slot array in one pass over the root. The private constructor
 * casts each slot to its view class in the base constructor's parameter order. The root in slot 0
 * is kept as mboundView0 and tagged with this binding, and invalidateAll marks it dirty and
 * requests a rebind; executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OpenAccountFragmentServicesInfoBindingImpl extends OpenAccountFragmentServicesInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.MainLayout, 1);
        sViewsWithIds.put(R.id.popupCancelButton, 2);
        sViewsWithIds.put(R.id.mainTitle, 3);
        sViewsWithIds.put(R.id.imageTitle, 4);
        sViewsWithIds.put(R.id.separator, 5);
        // The subTitle id is read from com.evnenix.nativeapp.R while the rest come from
        // com.evnenix.R; it must match the id on the view in the inflated layout for slot 6 to be
        // filled.
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 6);
        sViewsWithIds.put(R.id.levelContentFrame, 7);
        sViewsWithIds.put(R.id.bottomShadow, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.bottombutton, 10);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public OpenAccountFragmentServicesInfoBindingImpl(@NonNull DataBindingComponent bindingComponent
        , @NonNull View root) {
        // 11 is one more than the highest slot, 10, so bottombutton fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // bindings holds the views mapped once from the root
    private OpenAccountFragmentServicesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: for example slot 9
        // (bottom) is second and slot 2 (popupCancelButton, cast to ImageButton) is eighth. Slots
        // 8 and 5 are cast only to View, so any view class passes there.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (View) bindings[8]
                , (Button) bindings[10]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[7]
                , (FibiFontTextView) bindings[3]
                , (ImageButton) bindings[2]
                , (View) bindings[5]
                , (FibiFontTextView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field is set, so the rebind it schedules sees a fully built
        // binding.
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
