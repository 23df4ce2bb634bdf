/*
 * Binds an OTP password layout that includes otp_fill_password_line_layout at slot 2, along with a
 * subtitle, a resend button, an OK button and an error line. Construction maps seven slots, passes
 * six views or bindings to the superclass, clears the tags of contentLayout and the root, and
 * calls invalidateAll. Each state method also reaches headerBinding: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs it after clearing its own flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ErrorOkBinding extends OtpFillPasswordFragmentBinding {

    /**
     * Sized to the seven binding slots so that included layouts can be registered by slot.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray viewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts _tempIncludes = includes;
        // The helper's return value becomes the id map, which the four puts below extend with
        // slots 3 to 6. Its arguments name the included layout, slot 2 and its layout resource.
        SparseIntArray _tempViewsWithIds = viewsWithIds = ViewUtils.setBindingArrays(_tempIncludes, 1, new String[] {"otp_fill_password_line_layout"}, new int[] {2}, new int[] {R.layout.otp_fill_password_line_layout});
        _tempViewsWithIds.put(R.id.subtitleTV, 3);
        _tempViewsWithIds.put(R.id.resendButton, 4);
        _tempViewsWithIds.put(R.id.okButton, 5);
        _tempViewsWithIds.put(R.id.errorLine, 6);
    }

    public final ConstraintLayout rootLayout;

    /**
     * The all-ones start value, the same as -1L written in hex; the constructor's invalidateAll
     * replaces it with 0x2.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ErrorOkBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 7, includes, viewsWithIds));
    }

    private ErrorOkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and slot 2 arrives as an OtpPasswordFieldsBaseBinding object
        // rather than as a view.
        super(bindingComponent, root, 1
                , (FibiErrorView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (OtpPasswordFieldsBaseBinding) bindings[2]
                , (FibiFontButton) bindings[5]
                , (FibiFontTextView) bindings[4]
                , (FibiFontTextView) bindings[3]
        );
        // contentLayout is a superclass field set by the call above; its tag is cleared like the
        // root's.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings only after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has dirty bits.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the single local field bit 0x1.
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind both.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

}
