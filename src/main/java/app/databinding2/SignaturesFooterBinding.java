/*
 * Abstract base binding for a signatures footer layout that exposes a nested
 * SignaturesDetailsBinding and seven views as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SignaturesFooterBinding extends ViewDataBinding {
  public final SignaturesDetailsBinding contentBinding;

  public final SignaturesFooterLayoutView footerView;

  public final FibiFontTextView titleText;

  public final LinearLayout actionsLayout;

  public final RelativeLayout rootLayout;

  public final ImageView iconImage;

  public final FibiFontTextView subtitleText;

  public final ImageView logoImage;

  /**
   * Arguments bind by position and several names change: itemsLayout becomes actionsLayout,
   * rowLayout becomes rootLayout, valueText becomes subtitleText and actionImage becomes
   * logoImage.
   */
  public SignaturesFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignaturesDetailsBinding contentBinding, LinearLayout extraLayout,
      SignaturesFooterLayoutView footerView, FibiFontTextView titleText, LinearLayout itemsLayout,
      RelativeLayout rowLayout, ImageView iconImage, FibiFontTextView valueText, ImageView actionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    // A non-null nested binding is registered as this binding's child via setContainedBinding; a
    // null one leaves contentBinding null.
    if( this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }

    this.footerView = footerView;
    this.titleText = titleText;
    this.actionsLayout = itemsLayout;
    this.rootLayout = rowLayout;
    this.iconImage = iconImage;
    this.subtitleText = valueText;
    this.logoImage = actionImage;
  }

}
