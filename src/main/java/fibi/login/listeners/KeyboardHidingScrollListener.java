/*
 * Scroll listener that asks the login fragment's host activity to hide the soft keyboard whenever
 * the list moves vertically.
 */
package fibi.login.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;

/**
 * Hides the soft keyboard when the list is scrolled vertically
 */
public class KeyboardHidingScrollListener extends RecyclerView.OnScrollListener {

    public final FibiNewLoginFragment fragment;


    public KeyboardHidingScrollListener(FibiNewLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Purely horizontal movement, and layout passes that report a zero dy, leave the keyboard
        // as it is.
        if (dy != 0) {
            fragment.getHostActivity().hideSoftKeyboard();
        }
    }
}
