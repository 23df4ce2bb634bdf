/*
 * When run, starts the fragment's collapse animation on the container and hands it a
 * PendingTaskRunnable built from this task, so the dialog and order side held here travel with it
 * to the step after the animation.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.ViewGroup;
import app.model.OrderSide;

/**
 * Animates the card container out and then runs the follow-up task.
 */
public class DelayedDialogTask implements Runnable {
    public final SecondStepFragment host;
    public final ViewGroup container;
    public final Dialog dialog;
    public final OrderSide callback;

    public DelayedDialogTask(SecondStepFragment fragment, ViewGroup container, Dialog dialog, OrderSide callback) {
        this.host = fragment;
        this.container = container;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void run() {
        SecondStepFragment.startCollapseAnimation(host, container, new PendingTaskRunnable(this));
    }
}
