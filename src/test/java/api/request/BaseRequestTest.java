package api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.network.result.NetworkResult;
import app.network2.RequestQueue;
import app.request.branch.BranchListRequest;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.network.requests.branch_list.FibiGetBranchListRequestParams;
import com.evnenix.server.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The rules every call of the app goes by, sent through the app's session to the stand-in server:
 * here the branch list, a gateway call (method JsonGateway, SUGBAKA 538).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private FibiApplication app;
    private final Outcome outcome = new Outcome();

    static class Outcome implements ResponseCallback<FibiGetBranchListData>, BaseRequest.ErrorListener {
        FibiGetBranchListData data;
        NetworkResult error;
        int calls;

        @Override
        public void onResponse(FibiGetBranchListData data) {
            this.data = data;
            calls++;
        }

        @Override
        public void onError(NetworkResult error) {
            this.error = error;
            calls++;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = (FibiApplication) RuntimeEnvironment.getApplication();
        server = new StandInServer(folder.getRoot());
        System.setProperty(RequestQueue.SERVER_PROPERTY, server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RequestQueue.SERVER_PROPERTY);
    }

    private void answer(String file, String json) throws Exception {
        Files.write(new File(folder.getRoot(), file).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void execute() {
        BranchListRequest request = new BranchListRequest(outcome);
        request.setParams(new FibiGetBranchListRequestParams().setBank("31"));
        request.setListener((BaseRequest.ErrorListener) outcome);
        app.getSession().enqueue(request);
    }

    private void send() throws Exception {
        execute();
        for (int i = 0; i < 500 && outcome.calls == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answerIsParsedIntoTheResponseClass() throws Exception {
        answer("JsonGateway-538.json", "{\"status\":\"success\",\"message\":{\"cities\":[{\"branchNumber\":\"12\",\"branchName\":\"Center\"}]}}");
        send();
        assertNotNull(outcome.data);
        assertEquals("Center", outcome.data.findBranch("12").getBranchName());
    }

    @Test
    public void unknownMethodGivesTheGeneralErrorMessage() throws Exception {
        send();
        assertNull(outcome.data);
        assertEquals(app.getString(R.string.error_general_message), outcome.error.message);
    }

    @Test
    public void unparsableAnswerGivesTheParsingError() throws Exception {
        answer("JsonGateway.json", "<html>maintenance</html>");
        send();
        assertEquals(app.getString(R.string.parsing_error), outcome.error.message);
    }

    @Test
    public void invalidTokenOpensTheDisconnectScreenInsteadOfAnswering() throws Exception {
        answer("JsonGateway.json", "{\"status\":\"error\",\"error\":{\"errorCode\":\"1000\",\"desc\":\"x\"}}");
        execute();
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(started);
        assertEquals("com.evnenix.ui.shared.NativeDialogActivity", started.getComponent().getClassName());
        assertEquals(0, outcome.calls);
    }

    @Test
    public void failedCallIsTriedMaxRetriesTimesThenReportsOneNetworkError() throws Exception {
        final AtomicInteger attempts = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            attempts.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty(RequestQueue.SERVER_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort());
        int maxRetries = RequestQueue.maxRetries;
        RequestQueue.maxRetries = 3;
        try {
            send();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            RequestQueue.maxRetries = maxRetries;
            failing.stop(0);
        }
        assertEquals(3, attempts.get());
        assertEquals(1, outcome.calls);
        assertEquals(app.getString(R.string.network_error), outcome.error.message);
    }

    @Test
    public void sessionTimesOutFifteenMinutesAfterTheLastRequest() throws Exception {
        answer("JsonGateway-538.json", "{\"status\":\"success\",\"message\":{}}");
        long before = System.currentTimeMillis();
        send();
        long deadline = app.getSession().getTimeoutMillis();
        assertTrue(deadline >= before + 15 * 60 * 1000);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(deadline, alarm.triggerAtTime);

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.isTimedOut());
        assertEquals(-1, app.getSession().getTimeoutMillis());
    }
}
