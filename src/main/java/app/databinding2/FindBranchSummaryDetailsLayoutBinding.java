/*
 * Abstract base binding for a branch summary layout; it keeps ten of the views handed to it as
 * public final fields, which a concrete subclass fills by position.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.find_branch.FindBranchCallAndNavigateToBranchView;
import com.evnenix.ui.find_branch.FindBranchWorkingHoursView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FindBranchSummaryDetailsLayoutBinding extends ViewDataBinding {
  public final RelativeLayout nav_main_view;

  public final FindBranchCallAndNavigateToBranchView callAndNavigateView;

  public final ImageView closeButton;

  public final FibiFontTextView bankName;

  public final FibiFontTextView branchName;

  public final FibiFontTextView branchNumber;

  public final FibiFontTextView cityName;

  public final FibiFontTextView branchAddress;

  public final LinearLayout showFullDetailsFrame;

  public final FindBranchWorkingHoursView workingHoursView;

  /**
   * Views bind by position, and the parameter names differ from the fields they fill. The fifth
   * view argument, drivingArrow, becomes closeButton, and navAddressTextView, navPhoneTextView,
   * openingsTextView and openingsValueTextView become branchName, branchNumber, cityName and
   * branchAddress. Reordering parameters silently moves views between fields, since several share
   * the type FibiFontTextView.
   */
  public FindBranchSummaryDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    this.closeButton = drivingArrow;
    this.bankName = listFooterTextView;
    this.branchName = navAddressTextView;
    this.branchNumber = navPhoneTextView;
    this.cityName = openingsTextView;
    this.branchAddress = openingsValueTextView;
    // openingsSubRow, a LinearLayout, is the view exposed as showFullDetailsFrame.
    this.showFullDetailsFrame = openingsSubRow;
    this.workingHoursView = workingHoursView;
  }

}
