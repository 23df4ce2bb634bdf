package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;

public class ErrorActionsBinding extends CreditCardContentBinding {

    public static final ViewDataBinding.a_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardErrorView, 1);
        sViewsWithIds.put(R.id.actionsRV, 2);
        sViewsWithIds.put(R.id.firstControllersRV, 3);
        sViewsWithIds.put(R.id.secondControllers, 4);
        sViewsWithIds.put(R.id.subActionsRV, 5);
    }
    public long mDirtyFlags = -1L;

    public ErrorActionsBinding(b.k.d_2 bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ErrorActionsBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (FibiErrorView) bindings[1],
                (RecyclerView) bindings[3], (LinearLayout) bindings[0], (RecyclerView) bindings[4],
                (RecyclerView) bindings[5]);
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
