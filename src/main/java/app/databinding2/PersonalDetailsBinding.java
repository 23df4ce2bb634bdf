/*
 * Binds a personal details layout of four text views. mapBindings fills a 5-slot array from the
 * root and the ids in personalIdMap. The private constructor passes slots 1 to 4 to
 * PersonalDetailsBaseBinding and keeps slot 0 as the root. One lock-guarded flag word tracks
 * pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PersonalDetailsBinding extends PersonalDetailsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray personalIdMap;
    public final LinearLayout personalRoot;
    public long dirtyFlags;

    public PersonalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the name, phone, email and address views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedViews, personalIdMap));
    }

    private PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base expects address, email, name, phone, so slots go in as 4 (address_tv), 3
        // (email_tv), 1 (full_hebrew_name_tv), 2 (phone_tv). Reordering these would put text in
        // the wrong field.
        super(bindingComponent, root, 0, (FibiFontTextView) objects[4], (FibiFontTextView) objects[3], (FibiFontTextView) objects[1], (FibiFontTextView) objects[2]);
        this.dirtyFlags = -1L;
        this.personalRoot = (LinearLayout) objects[0];
        this.personalRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedViews = null;
        personalIdMap = new SparseIntArray();
        personalIdMap.put(R.id.full_hebrew_name_tv, 1);
        personalIdMap.put(R.id.phone_tv, 2);
        personalIdMap.put(R.id.email_tv, 3);
        personalIdMap.put(R.id.address_tv, 4);
    }
}
