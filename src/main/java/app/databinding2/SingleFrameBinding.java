package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class SingleFrameBinding extends ContainerBinding {

    public static final ViewDataBinding.a_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public SingleFrameBinding(b.k.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 1;
            }
            f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
}
