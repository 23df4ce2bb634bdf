package app.model;

/**
 * One notification of a strategy: a dividend, or an action with its count, number of movements,
 * price and symbol, and the market it is tagged with. Items sort by their notification count.
 */
public class NotificationItem implements Comparable<NotificationItem> {
    public int id;
    public String title;
    public String dividend;
    public int notificationCount;
    public String numberOfMovements;
    public String price;
    public String symbol;
    public String strategyForTag;

    @Override
    public int compareTo(NotificationItem other) {
        return Integer.compare(notificationCount, other.notificationCount);
    }
}
