/*
 * Abstract binding that holds typed references to the views of a deposit details layout, including
 * the binding of its included interests layout. The constructor stores each view and registers
 * that included binding with setContainedBinding. The concrete subclass also calls invalidateAll,
 * hasPendingBindings and executeBindings on it directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsMainDepositDetailsView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositDetailsBindingBase extends ViewDataBinding {
  public final ImageView currencyIcon;
  public final FibiFontTextView currencyView;
  public final FibiNewDepositsMainDepositDetailsView depositAboutView;
  /**
   * Holds the included interests binding, which arrives in the parameter titleInclude.
   */
  public final ContainerBaseBinding depositCombinedInterestsView;
  public final FibiNewDepositsMainDepositDetailsView depositDatesView;
  public final FibiFontTextView depositSubTitle;
  public final FibiFontTextView depositTitle;
  public final ConstraintLayout titleLayout;
  public final FibiNewDepositsMainDepositDetailsView generalInfoView;
  /**
   * Holds the image passed as editPencilIcon.
   */
  public final ImageView editButton;

  public DepositDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currencyIcon, FibiFontTextView currencyView,
      FibiNewDepositsMainDepositDetailsView aboutView, ContainerBaseBinding titleInclude,
      FibiNewDepositsMainDepositDetailsView datesView, FibiFontTextView subTitle,
      FibiFontTextView title, ConstraintLayout titleLayout, ImageView editPencilIcon,
      FibiNewDepositsMainDepositDetailsView generalInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyIcon = currencyIcon;
    this.currencyView = currencyView;
    this.depositAboutView = aboutView;
    this.depositCombinedInterestsView = titleInclude;
    // The null check skips registration when no included binding was supplied, leaving the field
    // null.
    ViewDataBinding containedBinding = this.depositCombinedInterestsView;
    if (containedBinding != null) {
      // the included layout's binding points back to this one
      setContainedBinding(containedBinding);
    }
    this.depositDatesView = datesView;
    this.depositSubTitle = subTitle;
    this.depositTitle = title;
    this.titleLayout = titleLayout;
    this.generalInfoView = generalInfoView;
    this.editButton = editPencilIcon;
  }
}
