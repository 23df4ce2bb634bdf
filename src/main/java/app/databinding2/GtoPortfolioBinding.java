/*
 * Base binding for a portfolio screen that exposes its main tab view and its comments view. The
 * main tab parameter is stored as mainTabView, so callers use that name rather than the
 * parameter's.
 */
package app.databinding2;

import android.view.View;

public abstract class GtoPortfolioBinding extends androidx.databinding.ViewDataBinding {

    public final com.evnenix.ui.stock.gto.my_portfolio.views.FibiGTOMyPortfolioMainTabView mainTabView;
    public final com.evnenix.ui.views.CommentsAndClarificationsView commentsView;

    public GtoPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evnenix.ui.stock.gto.my_portfolio.views.FibiGTOMyPortfolioMainTabView GTOMyPortfolioMainTabView, com.evnenix.ui.views.CommentsAndClarificationsView commentsView) {
        super(_bindingComponent, _root , _localFieldCount);
        this.mainTabView = GTOMyPortfolioMainTabView;
        this.commentsView = commentsView;
    }

}
