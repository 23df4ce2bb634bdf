/*
 * Base for a step that execute runs against a FragmentActivity with a request code and a
 * RouteHandler. It carries a name, a priority, an optional following route and its creation time
 * in milliseconds. RouteTable uses createdAt as its key, so two routes built in the same
 * millisecond share one key. attach and the getters also advance the static counterA and counterB.
 */
package app.route;

import androidx.fragment.app.FragmentActivity;

import java.util.Date;

public abstract class Route {
    public static int counterA;
    public static int counterB = 1;

    public Route next;
    /**
     * Milliseconds since the epoch at construction, the key RouteTable registers this route under.
     */
    public long createdAt = ((new Date())).getTime();
    public final String name;
    public final int priority;


    public Route(final String name, final int priority) {
        this.name = name;
        this.priority = priority;
    }


    // Links the given route as the next one unless it is of this route's own class.
    public boolean attach(final Route next) {
        int state = counterB + 53;
        counterA = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
        // A null argument clears any existing link.
        if (next != null) {
            // The class comparison is exact, so a subclass of this route's class is linked, while
            // another instance of the same class is refused.
            if (next.getClass().equals(getClass())) {
                counterB = (counterA + 45) % 128;
                counterA = (counterB + 35) % 128;
                return false;
            }
            this.next = next;
            counterB = (counterA + 67) % 128;
            return true;
        }
        state = counterA + 23;
        counterB = state % 128;
        if (state % 2 == 0) {
            this.next = null;
            return false;
        }
        this.next = null;
        return true;
    }


    public abstract void execute(final FragmentActivity context,
                                 final int requestCode,
                                 final RouteHandler monitor);


    public final long getCreatedAt() {
        int state = counterA + 29;
        counterB = state % 128;
        long answer = this.createdAt;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        counterB = (counterA + 75) % 128;
        return answer;
    }


    public final Route getNext() {
        counterA = (counterB + 47) % 128;
        Route value = this.next;
        counterB = (counterA + 23) % 128;
        return value;
    }


    public final String getName() {
        counterB = (counterA + 45) % 128;
        String name = this.name;
        counterB = (counterA + 57) % 128;
        return name;
    }

    public final int getPriority() {
        int state = counterB + 111;
        counterA = state % 128;
        if (state % 2 == 0) {
            int target = this.priority;
            counterA = (counterB + 53) % 128;
            return target;
        }
        throw new NullPointerException();
    }

}
