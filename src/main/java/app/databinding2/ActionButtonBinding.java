/*
 * Binds a layout whose root is a ConstraintLayout. The public constructor has mapBindings collect
 * seven slots, the root plus six id-mapped views, and the private constructor unpacks them, tags
 * the root with this binding and marks everything dirty. Besides rootLayout, only the button and
 * the icon image are kept as fields. The three overrides share mDirtyFlags under this object's
 * lock: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ActionButtonBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final FibiFontButton actionButton;

  public final ImageView iconImage;

    public ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, index 0 for the root and indexes 1 to 6 from sViewsWithIds, so it
        // has to grow if the static block gains an id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from the static block: slot 6 (sendButton) becomes actionButton and
        // slot 1 (xButton) becomes iconImage.
        this(bindingComponent, root, 0, (FibiFontTextView) bindings[5], (FibiFontButton) bindings[6], (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 has no entry in sViewsWithIds, so mapBindings locates the root through its view
        // tag; the tag is cleared once that lookup is done.
        this.rootLayout.setTag(null);
        // Stores this binding under the library's dataBinding tag key, which is how
        // DataBindingUtil.getBinding finds it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        this.invalidateAll();
    }

  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView titleText, FibiFontButton actionButton, FibiFontTextView subTitleText,
      FibiFontTextView valueText, FibiFontTextView descriptionText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing happen under one lock, so an invalidateAll that lands after this
            // block sets the flag again and is not lost.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is 1 << 0, the bit just above the zero local fields passed to super.
            this.mDirtyFlags = 1L;
        }

        // requestRebind schedules executeBindings for later rather than running it at once.
        this.requestRebind();
    }

    static {
        // Keys are view ids and values are slot indexes in the bindings array; the constructors
        // depend on these exact numbers.
        sViewsWithIds.put(R.id.xButton, 1);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.bottomText, 5);
        sViewsWithIds.put(R.id.sendButton, 6);
    }

}
