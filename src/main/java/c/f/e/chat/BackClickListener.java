/*
 * Click listener that passes a tap to the host activity's back handling, so the chat's close
 * button behaves like the back key.
 */
package c.f.e.chat;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final ChatWithBankerFragment fragment;

    public BackClickListener(ChatWithBankerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
