/*
 * Applies a network result to a header. It first sets the message text. For a successful
 * DalraDexData result carrying SERVICE_LEVEL_ERROR, it hides the link. Otherwise it asks the
 * header's error-links logic for clickable text and shows that text. A null result changes
 * nothing.
 */
package header;

import android.text.method.LinkMovementMethod;
import android.view.View;

import app.network.result.NetworkResult;

import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class HeaderErrorTask implements Runnable {

     public final FibiHeader header;
     public final NetworkResult result;

     public HeaderErrorTask(FibiHeader header, NetworkResult result) {
          this.header = header;
          this.result = result;
     }

     public void run() {
          if (this.result != null) {
               this.header.setErrorMessage(this.result.message);

               if (result.isSuccess()) {
                    if (this.result.response instanceof DalraDexData) {
                         if ("SERVICE_LEVEL_ERROR".equals(this.result.errorCode)) {
                              FibiHeader.getErrorMessageLink(this.header).setVisibility(View.GONE);
                              return;
                         }
                    }
               }

               // Requires the header's error-links logic to be an ErrorMessageResolver.
               CharSequence error = ((ErrorMessageResolver) FibiHeader.getErrorLinksLogic(this.header)).getMessage(this.result, this.header.getContext());
               // A null message leaves the link's current visibility and text as they were.
               if (error != null) {
                    FibiHeader.getErrorMessageLink(this.header).setVisibility(View.VISIBLE);
                    FibiHeader.getErrorMessageLink(this.header).setText(error);
                    // Without LinkMovementMethod the click spans would not receive taps.
                    FibiHeader.getErrorMessageLink(this.header).setMovementMethod(LinkMovementMethod.getInstance());
               }
          }
     }
}
