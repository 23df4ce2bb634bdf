/*
 * Concrete binding for a card details layout with nine mapped slots, one of which is an included
 * personal-details layout bound by its own PersonalDetailsBaseBinding. The constructor maps the
 * view tree into an array, passes the typed views to the base class, tags the root with this
 * binding and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each
 * also act on the included binding, so rebinding this layout also flushes the nested one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

import app.intent.ViewUtils;

public class CardDetailsBinding extends DepositsListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 and 1 are the two LinearLayouts, 2 is the include, and 3 to 8 are the
        // views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The returned array becomes sViewsWithIds, and the id entries are added to it afterwards.
        // The call pairs the included layout's name with slot 2 and its layout resource.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"order_credit_card_step3_personal_details"}, new int[] {2}, new int[] {R.layout.order_credit_card_step3_personal_details});
        sViewsWithIds.put(R.id.cardIcon, 3);
        sViewsWithIds.put(R.id.cardName, 4);
        sViewsWithIds.put(R.id.attentionIv, 5);
        sViewsWithIds.put(R.id.headerTv, 6);
        sViewsWithIds.put(R.id.card_details_recycler_view, 7);
        sViewsWithIds.put(R.id.continueBtn, 8);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout footerLayout;

    public CardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 9-element array indexed by the slot numbers above;
        // the private constructor then casts each entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which is why invalidateAll uses 0x2L rather than 0x1L.
        // The casts follow the base constructor's parameter order, not slot order: 5, 7, 3, 4, 8,
        // 6, 2.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (PersonalDetailsBaseBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that data binding used to find this view while mapping; the same is done
        // for footerLayout.
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // With one local field declared, 0x2L leaves bit 0 clear and sets bit 1. The
                    // included binding is invalidated in the same call so both rebind together.
                    mDirtyFlags = 0x2L;
        }
        detailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so anything waiting on this
        // binding also waits for the nested one.
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. An invalidation that arrives during the pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound by this layout itself; its only work is running the included
        // binding's pending bindings.
        executeBindingsOn(this.detailBinding);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
