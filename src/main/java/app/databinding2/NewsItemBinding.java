/*
 * Binds a news list item layout with a title, trade name, date and arrow image under a linear
 * root, handing them to ThreeTextBinding. The constructor maps five slots, clears the root's tag,
 * stores this binding on the root and calls invalidateAll. After that, the flag methods mark, test
 * and clear a single pending-rebind bit and write nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class NewsItemBinding extends ThreeTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Title is slot 1, trade name 2, date 3 and arrow 4; slot 0 is the root.
        sViewsWithIds.put(R.id.news_item_title_text_view, 1);
        sViewsWithIds.put(R.id.news_trade_name_text_view, 2);
        sViewsWithIds.put(R.id.news_date_text_view, 3);
        sViewsWithIds.put(R.id.news_arrow_image_view, 4);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow (slot 4) goes first, then the date (3), title (1) and trade name (2),
        // following the superclass parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
