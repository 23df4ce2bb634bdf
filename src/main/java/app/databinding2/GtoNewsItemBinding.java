/*
 * Binds a news list item: a ConstraintLayout root holding title, trade name and date texts, an
 * arrow image and a divider. The constructor maps six slots and passes the five child views to the
 * icon-text row base. It then registers itself on the root and schedules a first rebind. No values
 * are bound, so executeBindings just clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoNewsItemBinding extends IconTextRowBase  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes need not follow the super call's order, which takes the divider (5) first,
        // then the arrow (4), date (3), title (1) and trade name (2).
        sViewsWithIds.put(R.id.news_item_title_text_view, 1);
        sViewsWithIds.put(R.id.news_trade_name_text_view, 2);
        sViewsWithIds.put(R.id.news_date_text_view, 3);
        sViewsWithIds.put(R.id.news_arrow_image_view, 4);
        sViewsWithIds.put(R.id.gto_news_item_divider, 5);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public GtoNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus indexes 1–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GtoNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (View) bindings[5], (ImageView) bindings[4], (FibiFontTextView) bindings[3],
            (FibiFontTextView) bindings[1], (FibiFontTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

}
