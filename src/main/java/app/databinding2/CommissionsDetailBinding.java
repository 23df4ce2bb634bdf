/*
 * Binds a commissions detail layout, rooted at a LinearLayout, to the view fields held by
 * DetailBinding. A static table maps twenty view ids to slots 1 to 20. The constructor lets
 * ViewDataBinding.mapBindings fill a 21-slot array from the inflated hierarchy, casts each slot to
 * its view type and hands the views to the superclass. It then tags the root with this binding and
 * marks it dirty. invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under
 * the object's lock, and executeBindings only resets it to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CommissionsDetailBinding extends DetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay unique and below the 21 passed to mapBindings. Three ids come from
     * com.evnenix.nativeapp.R rather than com.evnenix.R, so that resource class must define them
     * too.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.messagesLayout, 4);
        sViewsWithIds.put(R.id.detailsView, 5);
        sViewsWithIds.put(R.id.changesButton, 6);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.refreshButton, 7);
        sViewsWithIds.put(R.id.tradeDataButton, 8);
        sViewsWithIds.put(R.id.tradeDataArrow, 9);
        sViewsWithIds.put(R.id.tradeDataFragmentContainer, 10);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.commissionsLayout, 11);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.commissionsComments, 12);
        sViewsWithIds.put(R.id.commissionsErrors, 13);
        sViewsWithIds.put(R.id.commissionsMessagesLayout, 14);
        sViewsWithIds.put(R.id.remarkActionLayout, 15);
        sViewsWithIds.put(R.id.remarkActionContent, 16);
        sViewsWithIds.put(R.id.remarkHalifinLayout, 17);
        sViewsWithIds.put(R.id.remarkHalifinContent, 18);
        sViewsWithIds.put(R.id.commentsAndClarifications, 19);
        sViewsWithIds.put(R.id.okButton, 20);
    }

    public final LinearLayout root;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1;

    public CommissionsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root in slot 0 plus the twenty mapped ids; adding an id to sViewsWithIds means
        // raising this count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CommissionsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailBinding's constructor order, not slot order: the list opens with
        // slot 6, then 19, 12, 13 and so on. A cast aimed at the wrong slot shows up only at run
        // time, as a ClassCastException or a wrong view. The 0 is the local field count, so no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[6], (CommentsAndClarificationsView) bindings[19], (FibiFontTextView) bindings[12], (FibiFontTextView) bindings[13], (LinearLayout) bindings[11], (MessagesLinearLayout) bindings[14], (DetailView) bindings[5], (FibiHeader) bindings[1], (MessagesLinearLayout) bindings[4], (FibiButtonTwoLines) bindings[20], (ImageView) bindings[7], (FibiFontTextView) bindings[16], (LinearLayout) bindings[15], (FibiFontTextView) bindings[18], (LinearLayout) bindings[17], (HeightScrollView) bindings[3], (FibiFontTextView) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings[8], (FrameLayout) bindings[10]);
        this.root = (LinearLayout) bindings[0];
        // The root's plain tag is cleared; the next line stores this binding under the dataBinding
        // tag key, and that is how the binding is found again from the view.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; requestRebind then schedules executeBindings
            // to run later.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }
}
