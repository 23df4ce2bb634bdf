package app.open.ui.views.header;

import android.view.View;

import com.ralvilix.ui.custom_views.header_view.HeaderView;

/**
 * The right button reports its click to the header's listener. A header without a listener ignores
 * it.
 */
public class RightButtonClickListener implements View.OnClickListener {

    public final HeaderView header;

    public RightButtonClickListener(HeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.listener != null) {
            header.listener.onRightButtonClick();
        }
    }
}
