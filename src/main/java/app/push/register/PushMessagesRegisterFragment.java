/*
 * Returns the push-message registration legal notice URL from a string resource; everything else
 * comes from LegalNoticeFragment.
 */
package app.push.register;

import com.evnenix.R;

import app.bridavan.register.LegalNoticeFragment;

public class PushMessagesRegisterFragment extends LegalNoticeFragment {

    @Override
    public String getUrl() {
        return getString(R.string.url_push_messages_register);
    }
}
