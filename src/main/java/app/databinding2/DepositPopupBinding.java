/*
 * Binds the deposit popup layout together with an included info footer binding. The static block
 * builds a ten-slot include table and id map, and the public constructor maps the layout once. The
 * private constructor then passes nine views and the footer binding to the base, keeping the root
 * itself. The footer takes part in every step of the rebind cycle: invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's dirty flag under the object
 * lock, then forward to the footer.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositPopupBinding extends ListScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        viewsWithIds = ViewUtils.setBindingArrays(DepositPopupBinding.includes, 1, new String[] {"deposits_type_selection_info_footer"}, new int[] {2}, new int[] {R.layout.deposits_type_selection_info_footer});
        // These ids take slots 3 to 9. Slot 0 is the root, and slots 1 and 2 reach the base as a
        // constraint layout and the footer binding.
        viewsWithIds.put(R.id.headerLayout, 3);
        viewsWithIds.put(R.id.popupCancelButton, 4);
        viewsWithIds.put(R.id.popupTitle, 5);
        viewsWithIds.put(R.id.titleBottomLine, 6);
        viewsWithIds.put(R.id.scrollView, 7);
        viewsWithIds.put(R.id.rv, 8);
        viewsWithIds.put(R.id.depositBtn, 9);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DepositPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private DepositPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FibiFontButton) bindings[9]
                , (TextOnlyBinding) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ImageButton) bindings[4]
                , (FibiFontTextView) bindings[5]
                , (RecyclerView) bindings[8]
                , (ScrollView) bindings[7]
                , (View) bindings[6]
        );
        this.headerLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The footer must be invalidated too, or a full refresh would leave its views unbound.
        listAdapterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the footer counts as pending here, even when this binding's own flag
        // is clear.
        if (listAdapterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }    

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the footer's pass inside this one, so executing the popup's bindings refreshes
        // both.
        executeBindingsOn(listAdapterBinding);
    }
}
