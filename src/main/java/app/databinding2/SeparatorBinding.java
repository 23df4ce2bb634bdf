/*
 * Binds a layout made of two included layouts, a title-and-links view and a six-views-and-button
 * view, separated by a separator view. Static setup records the includes in includedLayouts and
 * maps the separator id; the private constructor passes both included bindings and the separator
 * to TwoPanelBinding with two local fields. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's flags and then titleView and contentView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;

public class SeparatorBinding extends TwoPanelBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * includedLayouts is assigned inside this initializer, before viewsWithIds is created and
     * before the static block adds the separator at slot 3. The include arrays place the two
     * layouts at slots 1 and 2.
     */
    public static final SparseIntArray viewsWithIds = ViewUtils.setBindingArrays(
            includedLayouts = new ViewDataBinding.IncludedLayouts(4),
            0,
            new String[]{"fibi_new_deposits_title_and_links_view", "fibi_new_deposits_six_views_and_button_view"},
            new int[]{1, 2},
            new int[]{R.layout.fibi_new_deposits_title_and_links_view, R.layout.fibi_new_deposits_six_views_and_button_view});

    static {
        viewsWithIds.put(R.id.separator, 3);
    }

    // views
    public final LinearLayout rootLayout;

    public SeparatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private SeparatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the six-views-and-button include, is passed before slot 1, the title-and-links
        // include; using the wrong index would make the casts fail at runtime.
        super(bindingComponent, root, 2
                , (FibiNewDepositsSixViewsAndButtonViewBinding) bindings[2]
                , (android.view.View) bindings[3]
                , (FibiNewDepositsTitleAndLinksViewBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleView.invalidateAll();
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes the whole binding report pending; these checks run
        // after this binding's own flags.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleView);
        ViewDataBinding.executeBindingsOn(contentView);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
