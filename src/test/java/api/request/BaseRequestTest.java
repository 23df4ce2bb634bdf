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

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.AdData;
import com.evnenix.server.StandInServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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

/** The rules every request of the app goes by, sent through the app's session to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private FibiApplication app;
    private final Outcome outcome = new Outcome();

    static class Outcome implements AdRequest.AdListener {
        AdData data;
        NetworkResult error;
        int calls;

        @Override
        public void onSuccess(AdData data) {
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

    private void answer(String method, String json) throws Exception {
        Files.write(new File(folder.getRoot(), method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void send() throws Exception {
        app.getSession().execute(new AdRequest(outcome));
        for (int i = 0; i < 500 && outcome.calls == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answerIsParsedIntoTheResponseClass() throws Exception {
        answer("getYozmaBanner", "{\"status\":\"success\",\"message\":{\"messageCode\":\"77\",\"bannerImagePath\":\"a.png\"}}");
        send();
        assertNotNull(outcome.data);
        assertEquals("77", outcome.data.message.messageCode);
    }

    @Test
    public void unknownMethodGivesTheGeneralErrorMessage() throws Exception {
        send();
        assertNull(outcome.data);
        assertEquals(app.getString(R.string.error_general_message), outcome.error.message);
    }

    @Test
    public void unparsableAnswerGivesTheParsingError() throws Exception {
        answer("getYozmaBanner", "<html>maintenance</html>");
        send();
        assertEquals(app.getString(R.string.parsing_error), outcome.error.message);
    }

    @Test
    public void invalidTokenOpensTheDisconnectScreenInsteadOfAnswering() throws Exception {
        answer("getYozmaBanner", "{\"status\":\"error\",\"error\":{\"errorCode\":\"1000\",\"desc\":\"x\"}}");
        app.getSession().execute(new AdRequest(outcome));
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
        final ServerSocket refusing = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        final AtomicInteger attempts = new AtomicInteger();
        Thread closer = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = refusing.accept();
                    attempts.incrementAndGet();
                    socket.close();
                }
            } catch (Exception e) {
                // closed
            }
        });
        closer.setDaemon(true);
        closer.start();
        System.setProperty(RequestQueue.SERVER_PROPERTY, "http://127.0.0.1:" + refusing.getLocalPort());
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
            refusing.close();
        }
        assertEquals(3, attempts.get());
        assertEquals(1, outcome.calls);
        assertEquals(app.getString(R.string.network_error), outcome.error.message);
    }

    @Test
    public void sessionTimesOutFifteenMinutesAfterTheLastRequest() throws Exception {
        answer("getYozmaBanner", "{\"status\":\"success\",\"message\":{}}");
        long before = System.currentTimeMillis();
        send();
        long deadline = app.getSession().getTimeoutMillis();
        assertTrue(deadline >= before + 15 * 60 * 1000);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(deadline, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.isTimedOut());
        assertEquals(-1, app.getSession().getTimeoutMillis());
    }
}
