/*
 * Runnable that shows a failed network response on the owner's activity: it makes the error layout
 * visible, puts the response message into the error text, writes the current level into the level
 * label and hides the header progress bar. The activity comes from the owner callback, so run must
 * execute on the UI thread, because Android views may only be changed there, and only once that
 * activity's layout with these ids is set.
 */
package app.dalradex.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.update_service_level.DalraDexMainActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ErrorDisplayTask implements Runnable {
    public final DalraDexMainActivity.TokenCheckCallback owner;
    public final NetworkResult response;
    public final DalraDexData data;

    public ErrorDisplayTask(DalraDexMainActivity.TokenCheckCallback owner, NetworkResult response, DalraDexData data) {
        this.owner = owner;
        this.response = response;
        this.data = data;
    }

    @Override
    public void run() {
        TextView levelNumView = (FibiFontTextView) owner.activity.findViewById(R.id.dalraDexActivity_LevelNum);
        TextView errorContentView = (FibiFontTextView) owner.activity.findViewById(R.id.dalraDexActivity_ErrorContent);
        LinearLayout errorLayout = (LinearLayout) owner.activity.findViewById(R.id.dalraDexActivity_errorLayout);

        errorLayout.setVisibility(View.VISIBLE);
        errorContentView.setText(this.response.message);

        // Level "5" is shown as the dalraDex_special string instead of the digit; any other level,
        // such as "3", is shown as it is.
        String level = this.data.getCurrentLevel().contentEquals("5") ? owner.activity.getString(R.string.dalraDex_special) : this.data.getCurrentLevel();
        levelNumView.setText(level);

        owner.activity.fibiHeader.setProgressBarVisibility(false);
    }
}
