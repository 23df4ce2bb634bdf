package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RegisterHeaderBinding extends PanelsBinding {

    public static final ViewDataBinding.a_2 sIncludes = new ViewDataBinding.a_2(10);
    public static final SparseIntArray sViewsWithIds = app.intent.ViewUtils.setBindingArrays(sIncludes, 1, new String[]{}, new int[]{}, new int[]{});
    public final LinearLayout buttonLayout;
    public final LinearLayout registerLayout;

    public long mDirtyFlags = -1;

    public RegisterHeaderBinding(b.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // The views and included bindings are mapped once and shared between the base class and this class.
    private RegisterHeaderBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[8], (FirstPanelBinding) bindings[2], (SecondPanelBinding) bindings[3], (FibiFontButton) bindings[9], (FibiFontTextView) bindings[7], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[6]);
        buttonLayout = (LinearLayout) bindings[0];
        buttonLayout.setTag(null);
        registerLayout = (LinearLayout) bindings[1];
        registerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 4;
            }
            firstPanel.e();
        secondPanel.e();
            f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstPanel.d()) {
            return true;
        }
        if (secondPanel.d()) {
            return true;
        }
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.c(firstPanel);
        ViewDataBinding.c(secondPanel);
    }

    static {
        sViewsWithIds.put(R.id.titleTV1, 4);
        sViewsWithIds.put(R.id.titleTV2, 5);
        sViewsWithIds.put(R.id.titleTV3, 6);
        sViewsWithIds.put(R.id.subTitleTV, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
        sViewsWithIds.put(R.id.registerBtn, 9);
    }
}
