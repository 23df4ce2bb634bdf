package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.find_branch.FindBranchCallToBranchView;
import com.evnenix.ui.find_branch.FindBranchWorkingHoursView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FindBranchFullDetailsBinding extends FindBranchDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll, 1);
        VIEW_IDS.put(R.id.mapPinIcon, 2);
        VIEW_IDS.put(R.id.inBranchBankName, 3);
        VIEW_IDS.put(R.id.inBranchNumber, 4);
        VIEW_IDS.put(R.id.inBranchName, 5);
        VIEW_IDS.put(R.id.inCityName, 6);
        VIEW_IDS.put(R.id.inManagerName, 7);
        VIEW_IDS.put(R.id.workingHoursView, 8);
        VIEW_IDS.put(R.id.adressTitle, 9);
        VIEW_IDS.put(R.id.inStreet, 10);
        VIEW_IDS.put(R.id.inCityName1, 11);
        VIEW_IDS.put(R.id.faxLabel, 12);
        VIEW_IDS.put(R.id.inFax, 13);
        VIEW_IDS.put(R.id.goToBranchFrame, 14);
        VIEW_IDS.put(R.id.textViewNavigateNowTitle, 15);
        VIEW_IDS.put(R.id.imageViewNavigateNowTitleIcon, 16);
        VIEW_IDS.put(R.id.CallToBranchView, 17);
        VIEW_IDS.put(R.id.layoutServicesColLeft, 18);
        VIEW_IDS.put(R.id.layoutServicesColRight, 19);
    }
    public final LinearLayout rootLayout;

    public FindBranchFullDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private FindBranchFullDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FindBranchCallToBranchView) bindings[17], (FibiFontTextView) bindings[9]
                , (FibiFontTextView) bindings[12], (LinearLayout) bindings[14]
                , (ImageView) bindings[16], (FibiFontTextView) bindings[3]
                , (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[4]
                , (FibiFontTextView) bindings[6], (FibiFontTextView) bindings[11]
                , (FibiFontTextView) bindings[13], (FibiFontTextView) bindings[7]
                , (FibiFontTextView) bindings[10], (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19], (ImageView) bindings[2]
                , (ScrollView) bindings[1], (FibiFontTextView) bindings[15]
                , (FindBranchWorkingHoursView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
