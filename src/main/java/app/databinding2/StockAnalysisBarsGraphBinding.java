package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import b.k.d_2;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockAnalysisBarsGraphBinding extends BarsGraphItemBinding {

    @Nullable
    public static final ViewDataBinding.a_2 sIncludes = new ViewDataBinding.a_2(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds = ViewUtils.setBindingArrays(
        sIncludes, 0, new String[]{}, new int[]{}, new int[]{});

    static {
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphTitle, 2);
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphBackButton, 3);
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphPeriodTitle, 4);
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphNextButton, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView1;

    public StockAnalysisBarsGraphBinding(@NonNull d_2 bindingComponent
        , @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // bindings holds the views mapped once from the root, including the included binding
    private StockAnalysisBarsGraphBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FibiFontButton) bindings[3]
                , (FibiFontButton) bindings[5]
                , (FibiFontTextView) bindings[4]
                , (ContainerBinding) bindings[1]
                , (FibiFontTextView) bindings[2]
        );
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.c(includedBar);
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(includedBar.d()) {
            return true;
        }
        return false;
    }

    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        includedBar.e();
        f();
    }

}
