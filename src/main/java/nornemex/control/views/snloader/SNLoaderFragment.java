package nornemex.control.views.snloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.control.views.LoaderContent;

/**
 * The scan screen's loader, shown while the server processes the card: a frame that holds the
 * loader content chosen by the screen's options.
 */
public class SNLoaderFragment extends Fragment {
    public FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        return container;
    }

    public void setLoaderContent(LoaderContent content) {
        container.removeAllViews();
        container.addView((View) content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
