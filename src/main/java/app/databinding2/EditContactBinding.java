/*
 * Binds the contact editing layout with a ConstraintLayout root. The constructor has mapBindings
 * fill ten slots from viewsWithIds, hands nine of them to OtpFragmentBinding in that class's
 * parameter order, keeps slot 0 as rootLayout, tags the root and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * and a pass only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class EditContactBinding extends OtpFragmentBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots: scrollView 1, body 2, subtitle 3, nameView 4, phoneView 5, note 6, bottom 7,
        // bottombutton 8, link 9, with the root in 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.body, 2);
        viewsWithIds.put(R.id.subtitle, 3);
        viewsWithIds.put(R.id.nameView, 4);
        viewsWithIds.put(R.id.phoneView, 5);
        viewsWithIds.put(R.id.note, 6);
        viewsWithIds.put(R.id.bottom, 7);
        viewsWithIds.put(R.id.bottombutton, 8);
        viewsWithIds.put(R.id.link, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public EditContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the highest index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private EditContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is body 2, bottom 7, bottombutton 8, link 9, nameView 4, note 6, phoneView 5,
        // scrollView 1, subtitle 3; a change that does not match OtpFragmentBinding's parameters
        // would store views in the wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (Button) bindings[8]
            , (LinkView) bindings[9]
            , (RalviLixEditText) bindings[4]
            , (FibiFontTextView) bindings[6]
            , (RalviLixEditText) bindings[5]
            , (ScrollView) bindings[1]
            , (FibiFontTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag on the root layout is cleared after it has been mapped.
        this.rootLayout.setTag(null);
        // Lookups on the root view return this binding because of this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is nonzero at this point, so the pass requested next has work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
