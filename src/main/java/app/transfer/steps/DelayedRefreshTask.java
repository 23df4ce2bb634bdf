/*
 * Posted after a step is shown; asks that step's wizard activity to reset.
 */
package app.transfer.steps;

public class DelayedRefreshTask implements Runnable
{

    public final ShowStepTask task;

    public DelayedRefreshTask(ShowStepTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.host.activity.onReset();
    }
}
