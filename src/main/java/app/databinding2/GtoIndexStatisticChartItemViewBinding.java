/*
 * Holds the icon and the two text views of a chart item for index statistics.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoIndexStatisticChartItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FibiFontTextView titleText;

  @NonNull
  public final FibiFontTextView subtitleText;

  /**
   * The layout argument is not kept, and the rateText argument is stored as subtitleText, so the
   * same view has one name in the constructor and another as a field.
   */
  public GtoIndexStatisticChartItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ImageView iconView, FibiFontTextView titleText,
      FibiFontTextView rateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = rateText;
  }
}
