/*
 * Completion step after ShowViewAction's fade-in. It clears only phaseTwoDone and leaves
 * phaseTwoStarted as it was.
 */
package app.liveness.activity;

public class ResetFlagAction implements Runnable {
    public final app.liveness.activity.ShowViewAction owner;

    public ResetFlagAction(app.liveness.activity.ShowViewAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.phaseTwoDone = false;
    }
}
