package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class RecyclerTitleBaseBinding extends ViewDataBinding {

  public RecyclerTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, FibiFontTextView recyclerTitle, View recyclerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
