/*
 * Binds the avatar profile layout, which holds two included child layouts, to the view fields of
 * the ScrollDetailsBinding base. mapBindings fills a nine-slot array from the view tree using the
 * two static tables, and the private constructor casts those slots into the base fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock
 * and pass each call on to the footer and header child bindings, so the children are refreshed
 * whenever this binding is.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class AvatarProfileBinding extends ScrollDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The two include tags are paired with slots 2 and 3 and with their layouts; the
        // constructor reads those slots as LoginBinding and ActionRowBinding, so the order of the
        // three arrays must match.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"new_login_username_password_layout", "new_login_buttons"}, new int[] {2, 3}, new int[] {R.layout.new_login_username_password_layout, R.layout.new_login_buttons});
        // Views found by id take slots 4 to 8; each index must stay below the 9 given to
        // IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.mainScroll, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.avatarImg, 7);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 8);
    }

    public AvatarProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a nine-element array in which slot 0 is the root
        // ConstraintLayout and the other slots follow the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AvatarProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, which matches the 0x4 invalidate bit used
        // below.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (ActionRowBinding) bindings[3]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FibiFontTextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LoginBinding) bindings[2]
        );
        // Clears the binding tags that mapBindings matched to place these views in their slots.
        this.customHeader.setTag(null);
        this.footerLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets the library return it later from the
        // same root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, 1L << 2 = 0x4, one past the two field bits;
                // the lock keeps this write in step with the reads in the other two methods.
                mDirtyFlags = 0x4L;
        }
        // Both children are flagged too, so their pending work is run along with this binding's
        // rebind.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during the
        // rebind sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings, the only bound content under this layout.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
