package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.network2.RequestQueue;

import com.evnenix.server.StandInServer;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening an account online and booking its branch meeting: the steps read and
 * save through the view models, which call the account-opening service (here the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer(folder.getRoot());
        System.setProperty(RequestQueue.SERVER_PROPERTY, server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RequestQueue.SERVER_PROPERTY);
    }

    private void answer(String method, String json) throws Exception {
        Files.write(new File(folder.getRoot(), method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static <T> T await(LiveData<T> data) throws Exception {
        data.observeForever(value -> { });
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    @Test
    public void stepReadsTheSavedDetails() throws Exception {
        answer("getData", "{\"first_name_he\":\"דנה\",\"tz_number\":\"123456782\"}");
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setFirstNameHe(true);

        OpenAccountResponseData data = await(new OpenAccountViewModel(app).fetchAccountDetails(params));

        assertNull(data.getError());
        assertEquals("דנה", data.getFirstNameHe());
        assertEquals("123456782", data.getTzNumber());
    }

    @Test
    public void serviceErrorReachesTheStep() throws Exception {
        answer("getData", "{\"error\":{\"errorCode\":104,\"text\":\"פרטים חסרים\"}}");

        OpenAccountResponseData data = await(new OpenAccountViewModel(app).fetchAccountDetails(new OpenAccountGetDataParams()));

        assertEquals(104, data.getError().getErrorCode());
        assertEquals("פרטים חסרים", data.getError().getText());
    }

    @Test
    public void flowResumesAtTheFirstUnfinishedStep() throws Exception {
        answer("getState", "{\"faceid\":true,\"mail_type\":true,\"first_name_en\":false}");
        OpenAccountViewModel viewModel = new OpenAccountViewModel(app);

        await(viewModel.loadOpenAccountStatus());

        assertEquals(4, viewModel.getScanStep());
    }

    @Test
    public void meetingDaysAreKeptForTheCalendar() throws Exception {
        answer("getMeeting", "{\"meeting\":[{\"Day_Date\":\"2026-12-20T00:00:00\",\"Hours\":"
                + "[{\"Meeting_Start\":\"09:30\",\"Meeting_End\":\"10:00\"}]}]}");
        OpenAccountDetailsViewModel viewModel = new OpenAccountDetailsViewModel(app);
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        params.setBranch("12");

        OpenAccountGetMeetingData data = await(viewModel.requestMeeting(params));

        assertNull(data.getError());
        assertNotNull(viewModel.meeting);
        assertEquals("09:30", viewModel.meeting.getMeeting().get(0).getHours().get(0).getMeetingStart());
    }

    @Test
    public void unreadableOtpReplyIsReportedAsAFailure() throws Exception {
        answer("assert", "not json");

        assertEquals(OpenAccountViewModel.OpenAccountState.NETWORK_ERROR, await(new OpenAccountViewModel(app).requestOtp()));
    }
}
