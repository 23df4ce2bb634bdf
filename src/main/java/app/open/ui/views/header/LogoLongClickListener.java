package app.open.ui.views.header;

import android.view.View;

import com.ralvilix.ui.custom_views.header_view.HeaderView;

/**
 * A long press on the logo (outside production) reports to the header's listener. A header without
 * a listener ignores it.
 */
public class LogoLongClickListener implements View.OnLongClickListener {

    public final HeaderView header;

    public LogoLongClickListener(HeaderView header) {
        this.header = header;
    }

    @Override
    public boolean onLongClick(View v) {
        if (header.listener != null) {
            header.listener.onLogoLongClick();
        }
        return true;
    }
}
