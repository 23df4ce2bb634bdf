/*
 * Abstract binding that keeps the carousel, the recycler list and the top notification view in
 * fields. It passes the component, root and field count to ViewDataBinding. The view pager and
 * scroll container arguments are not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.views.top_notification_view.FIBTopNotificationView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class PagerNotificationBaseBinding extends ViewDataBinding {
  public final DiscreteScrollView cardsPicker;

  public final RecyclerView contentRV;

  public final FIBTopNotificationView notificationView;

  public PagerNotificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscreteScrollView carousel, RecyclerView recyclerList, ViewPager sessionsViewPager,
      NestedScrollView scrollContainer, FIBTopNotificationView notificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are named differently from their parameters: carousel becomes cardsPicker and
    // recyclerList becomes contentRV.
    this.cardsPicker = carousel;
    this.contentRV = recyclerList;
    this.notificationView = notificationView;
  }
}
