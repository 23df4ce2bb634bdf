/*
 * Binds a phone verification screen: a subtitle, an SMS-or-voicemail switch, a phone list and a
 * send button. The public constructor maps five slots from the tagged views. The private
 * constructor hands slots 1 to 4 to the superclass, keeps the root ConstraintLayout, tags the root
 * with this binding and calls invalidateAll. After that mDirtyFlags is 1 and hasPendingBindings is
 * true, until the library's scheduled rebind runs executeBindings, which resets the flags to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.entrance.new_login.views.FibiNewLoginSwitchView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PhoneVerificationBinding extends AbstractLoginSwitchBinding {

    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots: subtitleTV 1, smsOrVoicemailSwitch 2, phoneRecyclerView 3, sendButton 4.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.subtitleTV, 1);
        viewsWithIds.put(R.id.smsOrVoicemailSwitch, 2);
        viewsWithIds.put(R.id.phoneRecyclerView, 3);
        viewsWithIds.put(R.id.sendButton, 4);
    }

    public PhoneVerificationBinding(DataBindingComponent b, View root) {
        // The count 5 is the root plus the four ids above.
        this(b, root, ViewDataBinding.mapBindings(b, root, 5, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private PhoneVerificationBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The superclass takes the list (slot 3), the button (slot 4), the switch (slot 2) and the
        // subtitle (slot 1) in that order.
        super(b, root, 0,                 (RecyclerView) bindings[3],                 (FibiFontButton) bindings[4],                 (FibiNewLoginSwitchView) bindings[2],                 (FibiFontTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, so requesting the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // After the reset, hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }
}
