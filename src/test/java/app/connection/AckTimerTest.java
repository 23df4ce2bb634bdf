package app.connection;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A frame sent to the OCR server waits for the server's answer; without one in time the sender
 * hears "No Ack", and each frame is answered once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AckTimerTest {

    @Test
    public void unansweredFrameHearsNoAckOnce() throws Exception {
        List<Object> answers = new CopyOnWriteArrayList<>();
        AckTimer timer = new AckTimer(50L, args -> answers.add(args[0]));

        Thread.sleep(300);
        timer.callback.call("late answer");

        assertEquals(1, answers.size());
        assertEquals("No Ack", answers.get(0));
    }

    @Test
    public void answeredFrameGetsTheServerAnswerAndNoTimeout() throws Exception {
        List<Object> answers = new CopyOnWriteArrayList<>();
        AckTimer timer = new AckTimer(200L, args -> answers.add(args[0]));

        timer.callback.call("frame received");
        Thread.sleep(400);

        assertEquals(1, answers.size());
        assertEquals("frame received", answers.get(0));
    }
}
