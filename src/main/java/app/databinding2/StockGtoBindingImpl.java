/*
 * Binds a stock profile screen with two bar graphs and three included exposure rows. The static
 * block sizes a 17-slot array, registers the three includes in slots 2 to 4 and the named views in
 * slots 5 to 16, and mapBindings fills it from the root. The constructor passes graphs, titles,
 * circles, amounts and the included bindings to StockBarsBindingBase, and keeps the main and
 * geographic layouts itself. Every override also covers the three includes: a pass runs them, the
 * pending check asks them, and invalidateAll resets them before scheduling this binding's rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockBarsGraphView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.intent.ViewUtils;

public class StockGtoBindingImpl extends StockBarsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // 17 must equal the size given to mapBindings in the public constructor; change both
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);

        // All three includes use the same layout resource, so each is a separate instance of that
        // binding, told apart only by slot.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_stock_fund_exposure_data_view", "gto_stock_fund_exposure_data_view", "gto_stock_fund_exposure_data_view"}, new int[] {2, 3, 4}, new int[] {R.layout.gto_stock_fund_exposure_data_view, R.layout.gto_stock_fund_exposure_data_view, R.layout.gto_stock_fund_exposure_data_view});

        // Slot 5 is the profile layout, slots 6 to 9 the geographic section, 10 to 13 two index
        // circles with their amounts, and 14 to 16 the channels graph.
        sViewsWithIds.put(R.id.mainStockProfileLayout, 5);

        sViewsWithIds.put(R.id.geographicDistributionBarsGraphViewTitle, 6);
        sViewsWithIds.put(R.id.geographicDistributionGraphViewAxisTitle, 7);
        sViewsWithIds.put(R.id.geographicDistributionLayout, 8);
        sViewsWithIds.put(R.id.valuesLayout, 9);

        sViewsWithIds.put(R.id.indexCircle, 10);
        sViewsWithIds.put(R.id.statisticChartAmount, 11);

        sViewsWithIds.put(R.id.indexCircle2, 12);
        sViewsWithIds.put(R.id.statisticChartAmount2, 13);

        sViewsWithIds.put(R.id.channelsBarsGraphViewTitle, 14);
        sViewsWithIds.put(R.id.channelsBarsGraphViewAxisTitle, 15);
        sViewsWithIds.put(R.id.channelsBarsGraphView, 16);
    }

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout geographicLayout;


    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public StockGtoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
        );

    }

    private StockGtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        // 3 is the local field count, and invalidateAll's 0x8, bit 3, sits just past those bits.
        // The includes are passed in slot order 3, 4, 2.
        super(
                bindingComponent
                , root
                , 3
                , (FibiGTOStockBarsGraphView) bindings[16]
                , (FibiFontTextView) bindings[15]
                , (FibiFontTextView) bindings[14]
                , (AmountBaseBinding) bindings[3]
                , (AmountBaseBinding) bindings[4]
                , (AmountBaseBinding) bindings[2]
                , (FibiFontTextView) bindings[6]
                , (FibiFontTextView) bindings[7]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[5]
                , (FibiFontTextView) bindings[11]
                , (FibiFontTextView) bindings[13]
                , (LinearLayout) bindings[9]
        );

        mainLayout = (LinearLayout) bindings[0];
        mainLayout.setTag(null);
        // Slot 1 is the geographic container, kept here as a field of this class rather than in
        // the base.
        geographicLayout = (LinearLayout) bindings[1];
        geographicLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included views belong to separate bindings, so their passes are run here: third,
        // then first, then second.
        ViewDataBinding.executeBindingsOn(thirdBarInclude);

        ViewDataBinding.executeBindingsOn(firstBarInclude);
        ViewDataBinding.executeBindingsOn(secondBarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Short-circuits on the first dirty source, checked in this order: this flag, then the
        // third, first and second include.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdBarInclude.hasPendingBindings()) {
            return true;
        }
        if (firstBarInclude.hasPendingBindings()) {
            return true;
        }
        if (secondBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is binary 1000, which is nonzero, so the binding reports pending.
            mDirtyFlags = 0x8L;
        }
        // The includes are reset before requestRebind so the scheduled pass refreshes them as
        // well.
        thirdBarInclude.invalidateAll();

        firstBarInclude.invalidateAll();
        secondBarInclude.invalidateAll();
        requestRebind();
    }
}
