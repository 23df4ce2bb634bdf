/*
 * Abstract binding for recommended deposits. After calling the ViewDataBinding constructor, it
 * stores the spinners view, the recommended list and the search button. The title and suits text
 * views it receives are not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsMultipleSpinnersWithDataView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class RecommendedDepositsBaseBinding extends ViewDataBinding {
  public final FibiNewDepositsMultipleSpinnersWithDataView depositsSpinners;

  public final RecyclerView recommendedList;

  public final FibiFontButton searchButton;

  public RecommendedDepositsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiNewDepositsMultipleSpinnersWithDataView depositsSpinners, RecyclerView recommendedList,
      FibiFontTextView recommendedTitle, FibiFontButton searchButton,
      FibiFontTextView suits) {
    // The superclass is constructed first. The three fields are then set directly from the
    // arguments, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.depositsSpinners = depositsSpinners;
    this.recommendedList = recommendedList;
    this.searchButton = searchButton;
  }
}
