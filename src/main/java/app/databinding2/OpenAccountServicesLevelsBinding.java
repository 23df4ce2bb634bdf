/*
 * Abstract binding for an account-services levels layout, holding final references to its header,
 * content and frame layouts, an action button, an icon, a close button and two text views. The
 * constructor passes the component, root and local field count to ViewDataBinding and assigns the
 * views to fields. The static inflate creates the binding from its layout resource through the
 * library's inflateInternal with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountServicesLevelsBinding extends ViewDataBinding {
  /**
   * headerLayout and contentLayout are plain LinearLayouts, not included bindings, so nothing is
   * registered with setContainedBinding.
   */
  public final LinearLayout headerLayout;

  public final Button actionButton;

  public final ImageView iconView;

  public final LinearLayout contentLayout;

  /**
   * Frame that holds the levels content.
   */
  public final FrameLayout levelsFrame;

  public final FibiFontTextView titleText;

  /**
   * Button that closes the levels view.
   */
  public final ImageButton closeButton;

  public final FibiFontTextView descriptionText;

  public OpenAccountServicesLevelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout headerLayout,
      View topDivider, Button actionButton, ImageView iconView, LinearLayout contentLayout,
      FrameLayout levelsFrame, FibiFontTextView titleText, ImageButton closeButton,
      View bottomDivider, FibiFontTextView actionsSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.levelsFrame = levelsFrame;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.descriptionText = actionsSeparator;
  }

  /**
   * Inflates open_account_fragment_services_levels and casts the result; attachToParent decides
   * whether the new root is added to parent.
   */
  public static OpenAccountServicesLevelsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (OpenAccountServicesLevelsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.open_account_fragment_services_levels, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }
}
