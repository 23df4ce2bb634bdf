/*
 * Abstract ViewDataBinding base that holds six filter views, each paired with the LinearLayout
 * that contains it. A subclass maps the layout's views and passes them to the constructor, which
 * forwards the binding component, root view and local field count to ViewDataBinding and stores
 * the twelve views in final fields. Nothing here binds data or tracks dirty state.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiFilterView;

public abstract class FilterViewsBinding extends ViewDataBinding {


    /**
     * filterOne through filterSix and their containers are set once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final FibiFilterView filterOne;
    @NonNull
    public final LinearLayout filterOneContainer;


    @NonNull
    public final FibiFilterView filterTwo;
    @NonNull
    public final LinearLayout filterTwoContainer;


    @NonNull
    public final FibiFilterView filterThree;
    @NonNull
    public final LinearLayout filterThreeContainer;


    @NonNull
    public final FibiFilterView filterFour;
    @NonNull
    public final LinearLayout filterFourContainer;


    @NonNull
    public final FibiFilterView filterFive;
    @NonNull
    public final LinearLayout filterFiveContainer;


    @NonNull
    public final FibiFilterView filterSix;
    @NonNull
    public final LinearLayout filterSixContainer;


    /**
     * Arguments alternate a filter view and then its container, from one to six; swapping two
     * arguments of the same type still compiles but stores views in the wrong fields.
     */
    public FilterViewsBinding(Object bindingComponent, View view, int localFieldCount,
            FibiFilterView filterOne, LinearLayout filterOneContainer,
            FibiFilterView filterTwo, LinearLayout filterTwoContainer,
            FibiFilterView filterThree, LinearLayout filterThreeContainer,
            FibiFilterView filterFour, LinearLayout filterFourContainer,
            FibiFilterView filterFive, LinearLayout filterFiveContainer,
            FibiFilterView filterSix, LinearLayout filterSixContainer) {
        super(bindingComponent, view, localFieldCount);
        this.filterOne = filterOne;
        this.filterOneContainer = filterOneContainer;
        this.filterTwo = filterTwo;
        this.filterTwoContainer = filterTwoContainer;
        this.filterThree = filterThree;
        this.filterThreeContainer = filterThreeContainer;
        this.filterFour = filterFour;
        this.filterFourContainer = filterFourContainer;
        this.filterFive = filterFive;
        this.filterFiveContainer = filterFiveContainer;
        this.filterSix = filterSix;
        this.filterSixContainer = filterSixContainer;
    }
}
