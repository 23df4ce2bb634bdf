package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

/**
 * Pie chart detail binding whose four rows come from included column layouts. a(), d() and e()
 * each visit all four rows, so a new row has to be added to every one of them.
 */
public class GtoPortfolioDetailsPieChartBinding extends GtoPortfolioPieDetailsBinding  {

    public static final ViewDataBinding.a_2 sIncludes = new ViewDataBinding.a_2(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are parallel arrays: include i takes name i, slot i and layout i. Slots 1 to 4 are
        // the entries cast to SeparatorRowBinding below, and slot 0 is the root layout.
        sIncludes.a(0,
            new String[] {"gto_my_portfolio_details_pie_chart_detail_column_view", "gto_my_portfolio_details_pie_chart_detail_column_view", "gto_my_portfolio_details_pie_chart_detail_column_view", "gto_my_portfolio_details_pie_chart_detail_column_view"},
            new int[] {                                                             1,                                                       2,                                                                      3,                                                                       4},
            new int[] {                                                             R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, R.layout.gto_my_portfolio_details_pie_chart_detail_column_view});
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public GtoPortfolioDetailsPieChartBinding(b.k.d_2 component, View root) {
        // The count of 5 covers slot 0 plus the four included rows.
        this(component, root, ViewDataBinding.a(component, root, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private GtoPortfolioDetailsPieChartBinding(b.k.d_2 component, View root, Object[] bindings) {
        super(component, root, 4, (SeparatorRowBinding) bindings[1], (SeparatorRowBinding) bindings[2], (SeparatorRowBinding) bindings[3], (SeparatorRowBinding) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so an e() from another thread either
        // lands before the clear or stays pending after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        c(this.firstRow);
        c(this.secondRow);
        c(this.thirdRow);
        c(this.fourthRow);
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The rows are checked only after this binding's own flags, and the first row reporting
        // true ends the scan.
        if (firstRow.d()) {
            return true;
        }
        if (secondRow.d()) {
            return true;
        }
        if (thirdRow.d()) {
            return true;
        }
        if (fourthRow.d()) {
            return true;
        }
    return false;
    }

    @Override
    public void e() {
        synchronized(this) {
            // 0x10 is 1 << 4, the bit just above the four local fields passed to super. The other
            // bindings here pass 0 and set 1 << 0.
            mDirtyFlags = 0x10L;
        }
        // Every row is marked before this binding calls f().
        firstRow.e();
        secondRow.e();
        thirdRow.e();
        fourthRow.e();
        f();
    }
}
