/*
 * Abstract binding base holding two nested bindings, a content view and a title view, both
 * registered as contained bindings of this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPanelBinding extends ViewDataBinding {


    @NonNull
    public final FibiNewDepositsSixViewsAndButtonViewBinding contentView;


    @NonNull
    public final FibiNewDepositsTitleAndLinksViewBinding titleView;


    @NonNull
    public final TitleLinksBinding titleAndLinks;


    public TwoPanelBinding(Object bindingComponent, View view, int localFieldCount,
            FibiNewDepositsSixViewsAndButtonViewBinding contentView, View root,
            FibiNewDepositsTitleAndLinksViewBinding titleView) {
        super(bindingComponent, view, localFieldCount);
        this.contentView = contentView;
        setContainedBinding(this.contentView);
        this.titleView = titleView;
        // titleAndLinks is the same object as titleView, cast to TitleLinksBinding; the
        // constructor throws ClassCastException unless titleView's class also extends that type.
        this.titleAndLinks = (TitleLinksBinding) titleView;
        setContainedBinding(this.titleView);
    }
}
