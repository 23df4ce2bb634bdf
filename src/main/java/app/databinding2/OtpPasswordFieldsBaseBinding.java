/*
 * Holds six nested bindings, one per password field of an OTP entry row, and links each one to
 * this binding as its container. The subclass decides which mapped slot becomes which field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OtpPasswordFieldsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintFontEditBinding firstPasswordField;

  @NonNull
  public final ConstraintFontEditBinding secondPasswordField;

  @NonNull
  public final ConstraintFontEditBinding thirdPasswordField;

  @NonNull
  public final ConstraintFontEditBinding fourthPasswordField;

  @NonNull
  public final ConstraintFontEditBinding fifthPasswordField;

  @NonNull
  public final ConstraintFontEditBinding sixthPasswordField;

  public OtpPasswordFieldsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintFontEditBinding firstPasswordField, ConstraintFontEditBinding secondPasswordField,
      ConstraintFontEditBinding thirdPasswordField, ConstraintFontEditBinding fourthPasswordField,
      ConstraintFontEditBinding fifthPasswordField, ConstraintFontEditBinding sixthPasswordField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPasswordField = firstPasswordField;
    // setContainedBinding makes this binding the child's container, so a rebind the child requests
    // is routed up through this binding instead of being scheduled on its own.
    setContainedBinding(this.firstPasswordField);
    this.secondPasswordField = secondPasswordField;
    setContainedBinding(this.secondPasswordField);
    this.thirdPasswordField = thirdPasswordField;
    setContainedBinding(this.thirdPasswordField);
    this.fourthPasswordField = fourthPasswordField;
    setContainedBinding(this.fourthPasswordField);
    this.fifthPasswordField = fifthPasswordField;
    setContainedBinding(this.fifthPasswordField);
    this.sixthPasswordField = sixthPasswordField;
    setContainedBinding(this.sixthPasswordField);
  }
}
