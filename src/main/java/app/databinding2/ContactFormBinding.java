/*
 * Binds a send-message form. mapBindings collects ten slots: slot 0 is the root ConstraintLayout,
 * kept as rootLayout, and slots 1 to 9 are placed by the ids in sViewsWithIds. The private
 * constructor passes nine of them up to SendMessageBankBinding. invalidateAll sets the dirty flag
 * and requests a rebind, executeBindings takes and clears it under lock, and hasPendingBindings
 * reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ContactFormBinding extends SendMessageBankBinding  {

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ContactFormBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed is barrier, errorText, exitIcon, icon, messageEditText,
        // sendButton, subjectEditText, subtitle, title, as numbered in sViewsWithIds. Several
        // slots share a view type, so swapping two indices still compiles but binds the wrong
        // view.
        super(bindingComponent, root, 0, (Barrier) bindings[9], (FibiFontTextView) bindings[7], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (com.evnenix.ui.views.fonts.FibiFontEditText) bindings[6], (android.widget.Button) bindings[8], (com.evnenix.ui.views.fonts.FibiFontEditText) bindings[5], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay between 1 and 9 to fit the array of ten that the constructor
        // requests from mapBindings; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exitIcon, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.subjectEditText, 5);
        sViewsWithIds.put(R.id.messageEditText, 6);
        sViewsWithIds.put(R.id.errorText, 7);
        sViewsWithIds.put(R.id.sendButton, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }

}
