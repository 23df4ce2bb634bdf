package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class ExpandableEditTextItemBinding extends InputFieldBinding {

    public static final ViewDataBinding.a_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public ExpandableEditTextItemBinding(b.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private ExpandableEditTextItemBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[5], (ImageView) bindings[3], (View) bindings[2], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.line, 2);
        sViewsWithIds.put(com.evnenix.R.id.expanArrow, 3);
        sViewsWithIds.put(com.evnenix.R.id.preview_title, 4);
        sViewsWithIds.put(com.evnenix.R.id.editText, 5);
    }
}
