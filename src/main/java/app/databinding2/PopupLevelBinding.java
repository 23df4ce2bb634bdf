/*
 * Binding for a popup whose root ConstraintLayout holds a main layout, a cancel button, a title
 * text and image, a separator, a subtitle, a level buttons container, a content frame and a bottom
 * area with shadow and button. mapBindings fills a 12-slot array from VIEW_IDS, with slot 0 as the
 * root. The private constructor casts the slots into OpenAccountServicesLevelsBinding's parameter
 * order, tags the root and invalidates. There are no includes, and executeBindings only clears the
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PopupLevelBinding extends OpenAccountServicesLevelsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.MainLayout, 1);
        VIEW_IDS.put(R.id.popupCancelButton, 2);
        VIEW_IDS.put(R.id.mainTitle, 3);
        VIEW_IDS.put(R.id.imageTitle, 4);
        VIEW_IDS.put(R.id.separator, 5);
        // This id comes from a second resource class. Its value must match the id in the inflated
        // layout, or mapBindings leaves slot 6 empty.
        VIEW_IDS.put(com.evnenix.nativeapp.R.id.subTitle, 6);
        VIEW_IDS.put(R.id.levelButtonsContainer, 7);
        VIEW_IDS.put(R.id.levelContentFrame, 8);
        VIEW_IDS.put(R.id.bottomShadow, 9);
        VIEW_IDS.put(R.id.bottom, 10);
        VIEW_IDS.put(R.id.bottombutton, 11);
    }
    public final ConstraintLayout rootLayout;

    public PopupLevelBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus the eleven ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private PopupLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, slot 10 (bottom) precedes slot 9
        // (bottomShadow) and slot 11 (bottombutton), and slot 2 (the cancel button) comes late,
        // after the frame and title.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1], (LinearLayout) bindings[10]
                , (View) bindings[9], (Button) bindings[11]
                , (ImageView) bindings[4], (LinearLayout) bindings[7]
                , (FrameLayout) bindings[8], (FibiFontTextView) bindings[3]
                , (ImageButton) bindings[2], (View) bindings[5]
                , (FibiFontTextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all-ones starting value of mDirtyFlags is overwritten with this single
            // full-rebind bit when the constructor calls invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
