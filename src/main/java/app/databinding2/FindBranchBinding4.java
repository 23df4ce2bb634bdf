package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.find_branch.FindBranchCallAndNavigateToBranchView;
import com.evnenix.ui.find_branch.FindBranchWorkingHoursView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FindBranchBinding4 extends ViewDataBinding {
  public final RelativeLayout nav_main_view;

  public final FindBranchCallAndNavigateToBranchView callAndNavigateView;

  public final ImageView drivingArrow;

  public final FibiFontTextView listFooterTextView;

  public final FibiFontTextView navAddressTextView;

  public final FibiFontTextView navPhoneTextView;

  public final FibiFontTextView openingsTextView;

  public final FibiFontTextView openingsValueTextView;

  public final LinearLayout openingsSubRow;

  public final FindBranchWorkingHoursView workingHoursView;

  public FindBranchBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout footerLayout, RelativeLayout layoutBranchInfo, LinearLayout navLayout,
      FindBranchCallAndNavigateToBranchView navView, ImageView drivingArrow,
      LinearLayout iconLayout, FibiFontTextView listFooterTextView,
      FibiFontTextView navAddressTextView, FibiFontTextView navPhoneTextView,
      FibiFontTextView openingsTextView, FibiFontTextView openingsValueTextView,
      LinearLayout mainLayout, LinearLayout openingsSubRow, ImageView arrowImage,
      FibiFontTextView townAreaTextView, FindBranchWorkingHoursView workingHoursView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nav_main_view = layoutBranchInfo;
    this.callAndNavigateView = navView;
    this.drivingArrow = drivingArrow;
    this.listFooterTextView = listFooterTextView;
    this.navAddressTextView = navAddressTextView;
    this.navPhoneTextView = navPhoneTextView;
    this.openingsTextView = openingsTextView;
    this.openingsValueTextView = openingsValueTextView;
    this.openingsSubRow = openingsSubRow;
    this.workingHoursView = workingHoursView;
  }

}
