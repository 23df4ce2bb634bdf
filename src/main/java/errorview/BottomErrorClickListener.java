/*
 * Passes clicks on the bottom error view to its handleClick. It does so only while
 * FibiBottomErrorView.isClickEnabled reports clicks enabled for that view; otherwise the click is
 * dropped.
 */
package errorview;

import android.view.View;

import com.evnenix.ui.views.error_view.FibiBottomErrorView;

public class BottomErrorClickListener implements View.OnClickListener {

     public final FibiBottomErrorView errorView;

     public BottomErrorClickListener(FibiBottomErrorView errorView) {
          this.errorView = errorView;
     }

     public void onClick(View v) {
          if (FibiBottomErrorView.isClickEnabled(this.errorView)) {
               this.errorView.handleClick();
          }
     }
}
