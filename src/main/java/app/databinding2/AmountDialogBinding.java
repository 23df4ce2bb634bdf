package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class AmountDialogBinding extends AmountActionsBinding {

    public static final ViewDataBinding.a_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helpIcon, 1);
        sViewsWithIds.put(R.id.amount_tv, 2);
        sViewsWithIds.put(R.id.positiveBtn, 3);
        sViewsWithIds.put(R.id.negativeBtn, 4);
    }
    public long mDirtyFlags = -1L;

    public AmountDialogBinding(b.k.d_2 bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AmountDialogBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AmountTextView) bindings[2], (LinearLayout) bindings[0],
                (ImageView) bindings[1], (FibiFontButton) bindings[4], (FibiFontButton) bindings[3]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        e();
    }
    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
