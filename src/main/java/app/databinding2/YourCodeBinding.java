/*
 * Binds a code display step whose layout also includes a nested technical_support_call_button
 * layout. mapBindings fills a 12-slot array in which slot 1 holds the included layout's binding
 * and the other slots hold views. invalidateAll, hasPendingBindings and executeBindings each act
 * on this binding's own flag word and then on toolbarInclude, so a rebind of this screen also
 * reaches the nested binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.new_forgot_user.ForgotUserTitleView;
import com.evnenix.ui.views.new_forgot_user.TimerDotsView;

public class YourCodeBinding extends FragmentNewForgotUserStep3Binding {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray yourCodeIdMap;
    public final LinearLayout yourCodeRoot;
    public long dirtyFlags;

    public YourCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, the included binding at 1, and ten views with ids at 2 to
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedViews, yourCodeIdMap));
    }

    private YourCodeBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 1 is cast to LinearContainerBinding because it holds a binding, not a view. The
        // other arguments follow the base constructor's parameter order, not the map order.
        super(bindingComponent, root, 1, (FibiFontButton) objects[11], (FibiFontTextView) objects[10], (ConstraintLayout) objects[8], (LinearContainerBinding) objects[1], (ImageView) objects[9], (LinearLayout) objects[3], (FibiFontTextView) objects[7], (TimerDotsView) objects[4], (ForgotUserTitleView) objects[2], (FibiFontTextView) objects[5], (FibiFontTextView) objects[6]);
        this.dirtyFlags = -1L;
        this.yourCodeRoot = (LinearLayout) objects[0];
        this.yourCodeRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the other bindings in this package, this sets the flag word to 2.
            this.dirtyFlags = 2L;
        }

        // The included binding is invalidated before this one requests its rebind, so both have
        // pending work when the pass runs.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first. The included binding is asked only when this one has
            // nothing pending, and it is asked outside the lock.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The nested pass runs after this binding's own flags are cleared, so one executeBindings
        // call updates the included layout too.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    static {
        // The include table has one entry per slot, 12 in all, matching the count given to
        // mapBindings.
        includedViews = new ViewDataBinding.IncludedLayouts(12);
        // setBindingArrays receives the include table, root index 0, the included layout name,
        // slot 1 and its layout id. Its returned map then receives the remaining ids for slots 2
        // to 11.
        yourCodeIdMap = ViewUtils.setBindingArrays(includedViews, 0, new String[] {"technical_support_call_button"}, new int[] {1}, new int[] {R.layout.technical_support_call_button});
        yourCodeIdMap.put(R.id.titleLayout, 2);
        yourCodeIdMap.put(R.id.mainLayout, 3);
        yourCodeIdMap.put(R.id.timerDotsView, 4);
        yourCodeIdMap.put(R.id.your_code_title, 5);
        yourCodeIdMap.put(R.id.your_code_value, 6);
        yourCodeIdMap.put(R.id.time_over_error, 7);
        yourCodeIdMap.put(R.id.copyButtonLayout, 8);
        yourCodeIdMap.put(R.id.info_icon, 9);
        yourCodeIdMap.put(R.id.copy, 10);
        yourCodeIdMap.put(R.id.backToStartBtn, 11);
    }
}
