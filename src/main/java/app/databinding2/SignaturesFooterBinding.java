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

  public final LinearLayout itemsLayout;

  public final RelativeLayout rowLayout;

  public final ImageView iconImage;

  public final FibiFontTextView valueText;

  public final ImageView actionImage;

  public SignaturesFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignaturesDetailsBinding contentBinding, LinearLayout extraLayout,
      SignaturesFooterLayoutView footerView, FibiFontTextView titleText, LinearLayout itemsLayout,
      RelativeLayout rowLayout, ImageView iconImage, FibiFontTextView valueText, ImageView actionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    if( this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }

    this.footerView = footerView;
    this.titleText = titleText;
    this.itemsLayout = itemsLayout;
    this.rowLayout = rowLayout;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.actionImage = actionImage;
  }

}
