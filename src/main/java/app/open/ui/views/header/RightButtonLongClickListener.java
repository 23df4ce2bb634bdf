package app.open.ui.views.header;

import android.view.View;

import com.ralvilix.ui.custom_views.header_view.HeaderView;

/**
 * A long press on the right button (outside production) reports a back click to the header's
 * listener. A header without a listener ignores it.
 */
public class RightButtonLongClickListener implements View.OnLongClickListener {

    public final HeaderView header;

    public RightButtonLongClickListener(HeaderView header) {
        this.header = header;
    }

    @Override
    public boolean onLongClick(View v) {
        if (header.listener != null) {
            header.listener.onBackClick();
        }
        return true;
    }
}
