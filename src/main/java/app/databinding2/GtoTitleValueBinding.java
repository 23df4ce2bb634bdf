/*
 * Abstract base binding whose constructor takes four title-with-value item views, two layouts and
 * a title text in a fixed order, and forwards only the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoTitleValueBinding extends ViewDataBinding {

  public GtoTitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiGTOTitleWithValueItemView statV0, FibiGTOTitleWithValueItemView statV1,
      FibiGTOTitleWithValueItemView statV2, FibiGTOTitleWithValueItemView statV3,
      LinearLayout statsLayout, LinearLayout tableBackground, FibiFontTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
