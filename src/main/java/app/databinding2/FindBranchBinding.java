/*
 * Abstract binding base for a branch-finder screen. It holds final references to search, list,
 * header and filter views, a view switcher, the main layout and an included summary-details
 * binding. A concrete binding passes every view it resolved, in this constructor's positional
 * order. The constructor stores them after ViewDataBinding is initialised. It also registers the
 * included binding as a contained child of this one, so the two are linked through the library's
 * contained-binding mechanism.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.find_branch.FindBranchFilterBracnchesView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FindBranchBinding extends ViewDataBinding {
    public final LinearLayout searchLayout;
    public final LinearLayout listLayout;
    public final FibiFontTextView emptyText;
    public final ListView branchList;
    public final LinearLayout headerLayout;
    public final FibiFontTextView titleText;
    public final FrameLayout contentFrame;
    public final FibiFontTextView subtitleText;
    public final FindBranchFilterBracnchesView branchFilterView;
    public final FindBranchSummaryDetailsLayoutBinding includedBinding;
    public final ViewSwitcher viewSwitcher;
    public final RelativeLayout mainLayout;

    public FindBranchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView _firstImage
        , LinearLayout _searchLayout
        , LinearLayout _listLayout
        , FibiFontTextView _emptyText
        , ListView _branchList
        , LinearLayout _headerLayout
        , FibiFontTextView _titleText
        , ImageView _secondImage
        , FrameLayout _contentFrame
        , FibiFontTextView _subtitleText
        , FindBranchFilterBracnchesView _branchFilterView
        , FindBranchSummaryDetailsLayoutBinding _includedLayout
        , ViewSwitcher _viewSwitcher
        , RelativeLayout _mainLayout
        , HorizontalScrollView _horizontalScroll
        , LinearLayout _extraLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = _searchLayout;
        this.listLayout = _listLayout;
        this.emptyText = _emptyText;
        this.branchList = _branchList;
        this.headerLayout = _headerLayout;
        this.titleText = _titleText;
        this.contentFrame = _contentFrame;
        this.subtitleText = _subtitleText;
        this.branchFilterView = _branchFilterView;
        this.includedBinding = _includedLayout;
        // The included binding can arrive null, so only a non-null one is linked as a child
        // through setContainedBinding.
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        this.viewSwitcher = _viewSwitcher;
        this.mainLayout = _mainLayout;
    }
}
