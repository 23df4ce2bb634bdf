/*
 * Shows or hides the header's progress bar layout. It uses GONE rather than INVISIBLE, so a hidden
 * bar also gives up its layout space.
 */
package header;

import android.view.View;

import com.evnenix.ui.views.fibi_header.FibiHeader;

public class HeaderVisibilityTask implements Runnable {

     public final FibiHeader header;
     public final boolean visible;

     public void run() {
          FibiHeader.getProgressBarLayout(this.header).setVisibility(this.visible ? View.VISIBLE : View.GONE);
     }

     public HeaderVisibilityTask(FibiHeader header, boolean visible) {
          this.header = header;
          this.visible = visible;
     }
}
