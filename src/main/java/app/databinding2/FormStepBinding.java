/*
 * Abstract binding that holds the views of a form step screen. The constructor takes the
 * component, root and local field count followed by many views, passes the first three to
 * ViewDataBinding and stores views in public final fields. Several fields are filled from
 * parameters with different names, so callers must match positions, not names.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsStepProgressView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FormStepBinding extends ViewDataBinding {
  @NonNull
  public final DetailView bottom;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CommentsAndClarificationsView clarificationsView;

  @NonNull
  public final FibiFontTextView content;

  @NonNull
  public final CommentsAndClarificationsView withdrawalCommentsAndClarificationsView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final FibiFontTextView withdrawalValue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FibiFontButton permissionButton;

  @NonNull
  public final FibiFontTextView link;

  @NonNull
  public final FibiFontTextView withdrawalTypeName;

  @NonNull
  public final FibiFontTextView title;

  @NonNull
  public final FibiFontCheckBox depositingCheckbox;

  @NonNull
  public final FibiErrorView validationErrorView;

  @NonNull
  public final FibiNewDepositsStepProgressView depositingStep;

  public FormStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LinearLayout formLayout, FibiFontTextView title,
      FibiErrorView validationErrorView, FibiFontCheckBox upperCheckBox, FibiNewDepositsStepProgressView value,
      CommentsAndClarificationsView clarificationsView, FrameLayout frameLayout,
      FibiFontTextView subtitle, FibiFontTextView note, LinearLayout linearLayout,
      FibiFontTextView content, FibiFontButton mainButton,
      LinearLayout footerLayout, CommentsAndClarificationsView footerClarificationsView,
      DetailView bottom, ImageView closeImageView, FibiFontTextView noteLabelMulti,
      FibiFontTextView label) {
    // ViewDataBinding's constructor must run first; each assignment after it sets a final field
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    // Field and parameter names differ in places: mainButton feeds permissionButton, note feeds
    // link, noteLabelMulti feeds withdrawalTypeName and label feeds withdrawalValue.
    this.bottom = bottom;
    this.checkBox = checkbox;
    this.clarificationsView = clarificationsView;
    this.content = content;
    // footerClarificationsView becomes withdrawalCommentsAndClarificationsView, a separate field
    // from clarificationsView above.
    this.withdrawalCommentsAndClarificationsView = footerClarificationsView;
    this.footerLayout = footerLayout;
    this.formLayout = formLayout;
    this.withdrawalValue = label;
    this.linearLayout = linearLayout;
    this.permissionButton = mainButton;
    this.link = note;
    this.withdrawalTypeName = noteLabelMulti;
    this.title = title;
    // upperCheckBox feeds depositingCheckbox, and the parameter named value feeds depositingStep,
    // the step progress view.
    this.depositingCheckbox = upperCheckBox;
    this.validationErrorView = validationErrorView;
    this.depositingStep = value;
  }
}
