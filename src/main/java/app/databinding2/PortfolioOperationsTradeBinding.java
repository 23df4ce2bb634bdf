package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class PortfolioOperationsTradeBinding extends TwoPanelBinding2 {

    public static final ViewDataBinding.a_2 includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.a_2(3);
        includes.a(0, new String[]{"gto_my_portfolio_operations_trade_view", "gto_my_portfolio_operations_trade_view"}, new int[]{1, 2}, new int[]{R.layout.gto_my_portfolio_operations_trade_view, R.layout.gto_my_portfolio_operations_trade_view});
        viewsWithIds = null;
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public PortfolioOperationsTradeBinding(b.k.d_2 bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.a(bindingComponent, rootView, 3, includes, viewsWithIds));
    }

    private PortfolioOperationsTradeBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AmountRowBinding) bindings[1]
                , (AmountRowBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.c(this.firstPanel);
        ViewDataBinding.c(this.secondPanel);
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void e() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.firstPanel.e();
        this.secondPanel.e();
        f();
    }
}
