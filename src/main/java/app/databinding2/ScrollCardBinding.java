/*
 * Binds a scrolling card screen under a ConstraintLayout root. It holds a body, a scroll view, a
 * subtitle, an activities container, a card view with its title, container and note, a note, a
 * subnote, and a bottom area with a button. Construction maps thirteen slots, passes twelve to the
 * superclass in that class's argument order and keeps slot 0 as rootLayout. It then tags root with
 * this binding and calls invalidateAll. The dirty-flag word is the only state: invalidateAll sets
 * 0x1 and requests a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it
 * is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ScrollCardBinding extends OpenAccountBankActivitiesBinding {

    /**
     * Null at declaration because the layout includes no others.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Twelve ids take slots 1 to 12, leaving 0 for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.body, 1);
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(R.id.subtitle, 3);
        viewsWithIds.put(R.id.activitiesContainer, 4);
        viewsWithIds.put(R.id.cardView, 5);
        viewsWithIds.put(R.id.cardTitle, 6);
        viewsWithIds.put(R.id.cardContainer, 7);
        viewsWithIds.put(R.id.card_note, 8);
        viewsWithIds.put(R.id.note, 9);
        viewsWithIds.put(R.id.subnote, 10);
        viewsWithIds.put(R.id.bottom, 11);
        viewsWithIds.put(R.id.bottombutton, 12);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ScrollCardBinding(DataBindingComponent bindingComponent, View rootView) {
        // 13 is the root plus the twelve ids.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 13, includes, viewsWithIds));
    }

    private ScrollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass's: activitiesContainer (4), body (1), bottom (11), bottombutton
        // (12), cardContainer (7), card_note (8), cardTitle (6), cardView (5), note (9),
        // scrollView (2), subnote (10), subtitle (3). A cast throws at run time if a slot holds a
        // different view type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (Button) bindings[12]
                , (LinearLayout) bindings[7]
                , (FibiFontTextView) bindings[8]
                , (FibiFontTextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (FibiFontTextView) bindings[9]
                , (ScrollView) bindings[2]
                , (FibiFontTextView) bindings[10]
                , (FibiFontTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Frees the root's tag after mapping has used it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset share the lock so no invalidation made in between is dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind; zero local fields leave bit 0 for this flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
