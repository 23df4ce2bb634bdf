package app.core.ui.mail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evnenix.data.SyreRioMessagesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The mail list ends with a row that loads more only while the server has more messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailListAdapterTest {

    @Test
    public void moreRowFollowsTheMessagesOnlyWhenTheServerHasMore() {
        MailListAdapter adapter = new MailListAdapter(null);
        adapter.items = Arrays.asList(new SyreRioMessagesData.SyreRioMessageItemData(), new SyreRioMessagesData.SyreRioMessageItemData());

        adapter.hasMoreMessages = true;
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));

        adapter.hasMoreMessages = false;
        assertEquals(2, adapter.getItemCount());
    }
}
