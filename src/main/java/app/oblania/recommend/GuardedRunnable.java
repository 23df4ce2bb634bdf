/*
 * Wraps a runnable so it runs only while the section fragment is both added to an activity and
 * visible. Otherwise the call is skipped.
 */
package app.oblania.recommend;

public class GuardedRunnable implements Runnable {
    public final SecuritiesSectionFragment section;
    public final Runnable action;

    public GuardedRunnable(SecuritiesSectionFragment securitiesColumnFragment, Runnable runnable) {
        section = securitiesColumnFragment;
        action = runnable;
    }

    @Override
    public void run() {
        if (section.isAdded() && section.isVisible())
            action.run();
    }
}
