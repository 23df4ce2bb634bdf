/*
 * Abstract binding for a titled list section. It holds a RecyclerView, a separator view, a footer
 * layout and an included child binding for a single list item pattern.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ListBinding extends ViewDataBinding {
  public final CreditLineDetailsSinglePatternBinding listItemBinding;
  public final RecyclerView listView;
  public final FibiFontTextView titleText;
  public final View separatorView;
  public final LinearLayout footerLayout;
  public ListBinding(Object obj, View view, int i, FibiFontTextView fibiFontTextView, RecyclerView recyclerView, CreditLineDetailsSinglePatternBinding creditLineDetailsBinding, View view2, LinearLayout linearLayout) {
    super(obj, view, i);
    this.titleText=fibiFontTextView;
    this.listView=recyclerView;
    this.listItemBinding=creditLineDetailsBinding;
    ViewDataBinding itemInclude=this.listItemBinding;
    // Only a non-null include is registered as a child through setContainedBinding, which ties it
    // to this binding as its parent.
    if(itemInclude != null){
      setContainedBinding(itemInclude);
    }
    this.separatorView=view2;
    this.footerLayout=linearLayout;
  }
}
