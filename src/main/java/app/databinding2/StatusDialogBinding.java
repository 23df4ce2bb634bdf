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
  public final FibiFontButton action;

  @NonNull
  public final FibiFontTextView detail;

  @NonNull
  public final FibiFontTextView footer;

  @NonNull
  public final FibiFontTextView primary;

  @NonNull
  public final FibiFontTextView subtitle;

  @NonNull
  public final FibiFontTextView value;

  public StatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, FibiFontTextView primary, ConstraintLayout footer,
      FibiFontTextView subtitle, FibiFontButton action, GifImageView actionImage,
      FibiFontTextView detail, FibiFontTextView value,
      FibiFontTextView subdetail, FibiFontTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.detail = detail;
    this.footer = subdetail;
    this.primary = primary;
    this.subtitle = value;
    this.value = caption;
  }
}
