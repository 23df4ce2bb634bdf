package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class LinearContainerItemBinding extends LinearContainerBinding {

    public static final ViewDataBinding.a_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public LinearContainerItemBinding(b.k.d_2 bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0, (LinearLayout) a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
