/*
 * Opens the Swift details screen once a Swift request succeeds. It is run through
 * runOnUiThreadIfAdded.
 */
package app.quatevik.transactions;

import android.content.Intent;

import com.evnenix.R;
import com.evnenix.data.QuatevikSwiftData;
import com.evnenix.ui.webview.FibiWebViewActivity;

public class OpenSwiftWebViewTask implements Runnable {

        public final QuatevikTransactionsFragment.SwiftRequestCallback listener;
        public final QuatevikSwiftData swiftData;

        public OpenSwiftWebViewTask(QuatevikTransactionsFragment.SwiftRequestCallback listener, QuatevikSwiftData swiftData) {
            this.listener = listener;
            this.swiftData = swiftData;
        }

        @Override
        public void run() {
            // Checked again because the fragment can be detached between posting and running.
            if (!listener.fragment.isAdded()) {
                return;
            }
            Intent intent = new Intent(listener.fragment.getActivity(), FibiWebViewActivity.class);
            // The screen receives the encoded command from the response, a title and a flag that
            // hides sharing. The progress bar shown when the item was clicked is hidden after the
            // screen starts.
            intent.putExtra("BASE64", swiftData.getCmd64());
            intent.putExtra("TITLE", listener.fragment.getString(R.string.quatevik_transactions_swift_title));
            intent.putExtra("SHOW_SHARE_BUTTON", false);
            listener.fragment.startActivity(intent, null);
            QuatevikTransactionsFragment.showProgressFor(listener.fragment, false);
        }
    }
