/*
 * Holds the submit button and content layout of the securities account-opening screen, and
 * inflates that screen's layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.StepTitleView;

public abstract class OpenAccountSecuritiesBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout contentLayout;

  public OpenAccountSecuritiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyLayout, Button submitButton, LinearLayout contentLayout,
      FibiFontTextView securitiesDescriptionText, ScrollView scrollView, StepTitleView stepTitle) {
    // Of the six views passed in, only submitButton and contentLayout are stored; bodyLayout, the
    // description text, the scroll view and the step title are not kept in fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
  }

  public static OpenAccountSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only provides layout parameters; the returned binding is
    // the concrete class mapped to this layout, seen through this abstract type.
    return ViewDataBinding.<OpenAccountSecuritiesBinding>inflateInternal(inflater, R.layout.open_account_securities_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
