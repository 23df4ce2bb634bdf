/*
 * Binds a contact-us layout, with a step title, five RalviLixContactUsCardView cards and a
 * feedback link, to the OpenAccountContactUsBinding view fields. mapBindings fills a nine-slot
 * array using the id table. Slots 1 to 8 go to the superclass and slot 0 becomes rootLayout.
 * Constructing the binding tags the root with it and requests a rebind; executeBindings afterwards
 * only clears the dirty flag, leaving the views as inflated.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class ContactUsBindingImpl extends OpenAccountContactUsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the puts; slot 0 is not in this table and is read below
        // as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.stepTitleView, 2);
        sViewsWithIds.put(R.id.chatWithBanker, 3);
        sViewsWithIds.put(R.id.phoneCall, 4);
        sViewsWithIds.put(R.id.technicalServices, 5);
        sViewsWithIds.put(R.id.sms, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.feedbackButton, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 8 (feedbackButton) is passed as the fourth argument, a
        // LinkView, ahead of slot 4 (phoneCall).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView) bindings[3]
            , (com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView) bindings[7]
            , (com.evnenix.ui.views.LinkView) bindings[8]
            , (com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView) bindings[4]
            , (com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView) bindings[6]
            , (com.ralvilix.ui.custom_views.StepTitleView) bindings[2]
            , (com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is assigned, since invalidateAll ends in requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag here is what turns hasPendingBindings back to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
