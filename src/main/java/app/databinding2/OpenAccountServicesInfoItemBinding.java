/*
 * Abstract binding for one services info item, holding its root layout and title text. A static
 * inflate creates it from the matching layout through the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountServicesInfoItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public final FibiFontTextView titleText;
  public OpenAccountServicesInfoItemBinding(Object obj, View view, int i, LinearLayout linearLayout, FibiFontTextView fibiFontTextView) {
    super(obj, view, i);
    this.rootLayout=linearLayout;
    this.titleText=fibiFontTextView;
  }
  /**
   * Uses the default binding component and casts the inflated binding. The cast depends on that
   * layout's generated binding being a subclass of this type. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  public static OpenAccountServicesInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (OpenAccountServicesInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_services_info_content_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
