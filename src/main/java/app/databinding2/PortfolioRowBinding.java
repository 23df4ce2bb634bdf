/*
 * Abstract binding for a portfolio row that holds nine views (amount, arrow, background, base,
 * percent, footer, icon, title and top layout), set once in the constructor after ViewDataBinding
 * is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PortfolioRowBinding extends ViewDataBinding {
  @NonNull
  public final AmountTextView amount;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final PercentTextView dollarPercent;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FibiFontTextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  public PortfolioRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline start, AmountTextView amount, FibiFontTextView title,
      PercentTextView percent, ConstraintLayout base, FrameLayout background,
      ImageView icon, ConstraintLayout topLayout, AmountTextView dollarAmount,
      ImageView arrow, ConstraintLayout footer, Guideline end) {
    // The superclass constructor has to run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.arrow = arrow;
    this.background = background;
    this.base = base;
    // dollarPercent is filled from the parameter named percent, so callers must pass the percent
    // view in that position.
    this.dollarPercent = percent;
    this.footer = footer;
    this.icon = icon;
    this.title = title;
    this.topLayout = topLayout;
  }
}
