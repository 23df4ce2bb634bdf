/*
 * Abstract binding for a progress layout whose fields are filled from differently named
 * constructor arguments; fullScreenLayout is not kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiProgressBar;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ProgressBinding extends ViewDataBinding {
  public final FibiProgressBar chartBar;

  public final LinearLayout progressBarLayout;

  public final FibiFontTextView progressGoalTitle;

  public final ImageView iconView;

  public final FibiFontTextView progressValue;

  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiProgressBar progressBar, View fullScreenLayout, LinearLayout progressLayout,
      FibiFontTextView messageView, ImageView iconView, FibiFontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Mapping: progressBar goes to chartBar, progressLayout to progressBarLayout, messageView to
    // progressGoalTitle and titleView to progressValue; iconView keeps its name.
    this.chartBar = progressBar;
    this.progressBarLayout = progressLayout;
    this.progressGoalTitle = messageView;
    this.iconView = iconView;
    this.progressValue = titleView;
  }
}
