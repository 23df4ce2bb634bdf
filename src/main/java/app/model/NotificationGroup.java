package app.model;

/**
 * The notifications of one strategy, under the title and time of its first notification. Groups
 * sort newest first; the times are ISO strings, so they compare in time order.
 */
public class NotificationGroup implements Comparable<NotificationGroup> {
    public int id;
    public String title;
    public String timeStamp;

    @Override
    public int compareTo(NotificationGroup other) {
        if (timeStamp == null || other.timeStamp == null) {
            return timeStamp == null ? (other.timeStamp == null ? 0 : 1) : -1;
        }
        return other.timeStamp.compareTo(timeStamp);
    }
}
