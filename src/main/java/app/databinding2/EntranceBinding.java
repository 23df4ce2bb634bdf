/*
 * Concrete binding for the entrance screen layout, which includes one nested layout. Construction
 * maps thirty-one slots, passes them in the superclass's parameter order, tags the root with this
 * binding and invalidates it. The inherited spinnerBinding is driven alongside this one:
 * invalidateAll invalidates it, hasPendingBindings also asks it, and executeBindings runs its
 * pending bindings after clearing this binding's own flags. mDirtyFlags is read and written under
 * this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.views.CirclePageIndicator;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.MutedVideoView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.layouts.RationalFrameLayout;

public class EntranceBinding extends LoginActivityBinding {

    /**
     * Sized 31, the same as the slot count passed to mapBindings; the static block hands it to
     * setBindingArrays together with the include name, slot and layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    /**
     * 31 slots: the root at 0, the included splash_login_mask at 1 and the view ids 2 to 30, all
     * listed in the static block.
     */
    public EntranceBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds)); }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private EntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 1, (FibiFontTextView)bindings[12], (CenteredHorizontalView)bindings[21], (RationalFrameLayout)bindings[20], (FibiFontTextView)bindings[25], (FibiFontTextView)bindings[16], (LinearLayout)bindings[27], (CirclePageIndicator)bindings[17], (ImageView)bindings[28], (ImageView)bindings[26], (LinearLayout)bindings[15], (ImageView)bindings[29], (View)bindings[30], (ImageView)bindings[14], (MutedVideoView)bindings[2], (LinearLayout)bindings[7], (FibiFontTextView)bindings[9], (FibiFontTextView)bindings[8], (FibiFontTextView)bindings[11], (ConstraintLayout)bindings[0], (FibiFontButton)bindings[23], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[18], (ImageView)bindings[19], (LinkView)bindings[13], (Spinner)bindings[10], (SplashLoginBaseBinding)bindings[1], (Toolbar)bindings[5], (LinearLayout)bindings[6], (ConstraintLayout)bindings[3], (ImageView)bindings[4], (Guideline)bindings[24]);
        // This line reads the inherited rootLayout, so it relies on the super constructor having
        // set it. The tag is then cleared, this binding is attached to root, and invalidation runs
        // last.
        this.rootLayout.setTag(null); root.setTag(androidx.databinding.library.R.id.dataBinding, this); invalidateAll(); }
    /**
     * 2L is 1 << 1, the bit just above the single local field passed to super.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 2L; }
        // The child is invalidated before requestRebind, so both are dirty when the scheduled pass
        // runs.
        spinnerBinding.invalidateAll(); requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { if (mDirtyFlags != 0) return true; }
        // Pending work in the child counts as pending here even when this binding's own flag is
        // zero.
        if (spinnerBinding.hasPendingBindings()) return true; return false; }
    @Override public void executeBindings() { synchronized(this) { long dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }
        // executeBindingsOn runs the child's pending bindings as part of this pass, so the child
        // is rebound whenever the parent executes.
        ViewDataBinding.executeBindingsOn(spinnerBinding); }

    static { sViewsWithIds = ViewUtils.setBindingArrays(EntranceBinding.sIncludes, 0, new String[] {"splash_login_mask"}, new int[] {1}, new int[] {R.layout.splash_login_mask}); sViewsWithIds.put(R.id.entranceVideoView, 2); sViewsWithIds.put(R.id.upperLayout, 3); sViewsWithIds.put(R.id.upperLoginImage, 4); sViewsWithIds.put(R.id.toolBar, 5); sViewsWithIds.put(R.id.topWellcomeTextLayout, 6); sViewsWithIds.put(R.id.fibiServersLayout, 7); sViewsWithIds.put(R.id.fibiServersVersionName, 8); sViewsWithIds.put(R.id.fibiServersTextView, 9); sViewsWithIds.put(R.id.serversSpinner, 10); sViewsWithIds.put(R.id.greetingsText, 11); sViewsWithIds.put(R.id.bigText, 12); sViewsWithIds.put(R.id.moreInfoLink, 13); sViewsWithIds.put(R.id.dataInClickUpperBlurImage, 14); sViewsWithIds.put(R.id.dataInClickPagingLayout, 15); sViewsWithIds.put(R.id.dataInClickAccountNumberTitle, 16); sViewsWithIds.put(R.id.dataInClickCirclePageIndicator, 17); sViewsWithIds.put(R.id.lowerLayout, 18); sViewsWithIds.put(R.id.lowerLoginImage, 19); sViewsWithIds.put(R.id.carouselRatioContainer, 20); sViewsWithIds.put(R.id.carousel, 21); sViewsWithIds.put(R.id.loginButtons, 22); sViewsWithIds.put(R.id.loginBtn, 23); sViewsWithIds.put(R.id.userButtonsTop, 24); sViewsWithIds.put(R.id.changeUser, 25); sViewsWithIds.put(R.id.dataInClickLowerBlurImage, 26); sViewsWithIds.put(R.id.dataInClickButton, 27); sViewsWithIds.put(R.id.dataInClickIcon, 28); sViewsWithIds.put(R.id.dataInClickText, 29); sViewsWithIds.put(R.id.dataInClickTouchView, 30); }}
