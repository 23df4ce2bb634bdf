/*
 * Abstract binding base for a branch-details layout. Its constructor takes the call-to-branch and
 * working-hours custom views, many text views, layouts, icons and a scroll view. It passes only
 * the component, root and local field count on to ViewDataBinding and keeps no view references of
 * its own, so subclasses decide how these views are exposed and bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.find_branch.FindBranchCallToBranchView;
import com.evnenix.ui.find_branch.FindBranchWorkingHoursView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FindBranchDetailsBinding extends ViewDataBinding {
  public FindBranchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FindBranchCallToBranchView callToBranchView, FibiFontTextView branchName,
      FibiFontTextView branchAddress, LinearLayout headerLayout, ImageView branchIcon,
      FibiFontTextView titleText, FibiFontTextView subtitleText, FibiFontTextView addressText,
      FibiFontTextView phoneText, FibiFontTextView faxText, FibiFontTextView emailText,
      FibiFontTextView workingHoursText, FibiFontTextView unavailableWorkingHoursText,
      LinearLayout workingHoursLayout, LinearLayout actionsLayout, ImageView closeIcon,
      ScrollView detailsLayout, FibiFontTextView moreInfoText,
      FindBranchWorkingHoursView customWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
