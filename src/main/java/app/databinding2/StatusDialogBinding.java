/*
 * Abstract binding for a status dialog that keeps an action button and five text views in final
 * fields, set in the constructor after ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class StatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontButton actionButton;

  @NonNull
  public final FibiFontTextView detailText;

  @NonNull
  public final FibiFontTextView footerText;

  @NonNull
  public final FibiFontTextView primaryText;

  @NonNull
  public final FibiFontTextView subtitleText;

  @NonNull
  public final FibiFontTextView valueText;

  public StatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, FibiFontTextView primary, ConstraintLayout footer,
      FibiFontTextView subtitle, FibiFontButton action, GifImageView actionImage,
      FibiFontTextView detail, FibiFontTextView value,
      FibiFontTextView subdetail, FibiFontTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter and field names differ: action feeds actionButton, detail feeds detailText,
    // subdetail feeds footerText, primary feeds primaryText, subtitle feeds subtitleText and value
    // feeds valueText.
    this.actionButton = action;
    this.detailText = detail;
    this.footerText = subdetail;
    this.primaryText = primary;
    this.subtitleText = subtitle;
    this.valueText = value;
  }
}
