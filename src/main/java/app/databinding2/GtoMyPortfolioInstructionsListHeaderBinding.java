package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class GtoMyPortfolioInstructionsListHeaderBinding extends ViewDataBinding {
    public GtoMyPortfolioInstructionsListHeaderBinding(Object bindingComponent, View rootView, int localFieldCount, ImageView imageView) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
