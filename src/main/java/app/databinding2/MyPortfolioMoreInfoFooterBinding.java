/*
 * Abstract binding for the portfolio more-info footer that exposes its text view as infoText.
 * inflate creates the footer and returns whichever subclass the library maps to that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class MyPortfolioMoreInfoFooterBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontTextView infoText;

  public MyPortfolioMoreInfoFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FibiFontTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
  }

  @NonNull
  public static MyPortfolioMoreInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent, if given, only supplies layout parameters; with true,
    // the footer is also added to it.
    return (MyPortfolioMoreInfoFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gto_my_portfolio_details_more_info_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
