/*
 * Abstract binding for a new-deposits step screen that keeps final references to a submit button,
 * a step progress view and seven target views. The constructor hands the component, root and local
 * field count to ViewDataBinding, then copies each stored argument into the field of the same
 * name. None of the stored views are included bindings, so no setContainedBinding call is made.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsStepProgressView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTargetView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsStepBinding extends ViewDataBinding {
  /**
   * Button that subclasses or callers wire to the step's submit action.
   */
  public final FibiFontButton submitButton;

  /**
   * Custom progress view for the step.
   */
  public final FibiNewDepositsStepProgressView stepProgress;

  /**
   * The seven target views, firstTarget to seventhTarget, are assigned in the same order as the
   * constructor parameters.
   */
  public final FibiNewDepositsTargetView firstTarget;

  public final FibiNewDepositsTargetView secondTarget;

  public final FibiNewDepositsTargetView thirdTarget;

  public final FibiNewDepositsTargetView fourthTarget;

  public final FibiNewDepositsTargetView fifthTarget;

  public final FibiNewDepositsTargetView sixthTarget;

  public final FibiNewDepositsTargetView seventhTarget;

  public NewDepositsStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView stepTitle, FibiFontButton submitButton,
      FibiNewDepositsStepProgressView stepProgress, FibiNewDepositsTargetView firstTarget,
      FibiNewDepositsTargetView secondTarget, FibiNewDepositsTargetView thirdTarget,
      FibiNewDepositsTargetView fourthTarget, FibiNewDepositsTargetView fifthTarget,
      FibiNewDepositsTargetView sixthTarget, FibiNewDepositsTargetView seventhTarget,
      LinearLayout headerLayout, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.stepProgress = stepProgress;
    // Each target field takes the argument of the same ordinal, so swapping two constructor
    // arguments swaps the views the fields point to.
    this.firstTarget = firstTarget;
    this.secondTarget = secondTarget;
    this.thirdTarget = thirdTarget;
    this.fourthTarget = fourthTarget;
    this.fifthTarget = fifthTarget;
    this.sixthTarget = sixthTarget;
    this.seventhTarget = seventhTarget;
  }
}
