package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiTabLayoutView;

public abstract class GraphTabsBindingBase extends ViewDataBinding {
    public final FibiTabLayoutView indexTabs;
    public final View indexTabsDivider;
    public final FrameLayout progressBar;
    public final ConstraintLayout tabsContainer;
    public final FrameLayout chartContainer;
    public final FrameLayout graphContent;
    public final FibiTabLayoutView periodTabs;
    public final View periodTabsDivider;

    public GraphTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FibiTabLayoutView indexTabs, View indexTabsDivider, FrameLayout progressBar, ConstraintLayout tabsContainer, FrameLayout chartContainer, FrameLayout graphContent, FibiTabLayoutView periodTabs, View periodTabsDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexTabs = indexTabs;
        this.indexTabsDivider = indexTabsDivider;
        this.progressBar = progressBar;
        this.tabsContainer = tabsContainer;
        this.chartContainer = chartContainer;
        this.graphContent = graphContent;
        this.periodTabs = periodTabs;
        this.periodTabsDivider = periodTabsDivider;
    }
}
