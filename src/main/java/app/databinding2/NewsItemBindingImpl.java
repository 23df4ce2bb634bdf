/*
 * Binds a news item row that has a ConstraintLayout root and no bound expressions. mapBindings
 * fills six slots: the root at 0, then star, title, trade name and date texts at 1 to 4, and an
 * arrow image at 5. The constructor casts them into the parent's order, records itself on the root
 * under the data-binding tag and marks itself dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NewsItemBindingImpl extends IconThreeTextBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers fix where each view lands in the bindings array.
        sViewsWithIds.put(R.id.news_star_text_view, 1);
        sViewsWithIds.put(R.id.news_item_title_text_view, 2);
        sViewsWithIds.put(R.id.news_trade_name_text_view, 3);
        sViewsWithIds.put(R.id.news_date_text_view, 4);
        sViewsWithIds.put(R.id.news_arrow_image_view, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is the image first, then slots 4, 2, 1, 3: date, title, star, trade
        // name.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FibiFontTextView) bindings[4]
            , (FibiFontTextView) bindings[2]
            , (FibiFontTextView) bindings[1]
            , (FibiFontTextView) bindings[3]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Narrows the all-ones initial flag to 0x1 and asks the base class to schedule a rebind.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing to zero is what lets hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
