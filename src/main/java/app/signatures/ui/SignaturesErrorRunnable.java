/*
 * Shows a network error in the activity header: run sets the stored result as the header's error
 * message, then shows it; being a Runnable, it can be posted to the UI thread.
 */
package app.signatures.ui;

import app.network.result.NetworkResult;

import com.evnenix.ui.signatures.SignaturesMainActivity;

public class SignaturesErrorRunnable implements Runnable {
    public final SignaturesMainActivity.MainDataCallback activity;
    public final NetworkResult message;

    public SignaturesErrorRunnable(SignaturesMainActivity.MainDataCallback main, NetworkResult message) {
        this.activity = main;
        this.message = message;
    }

    public void run() {
        this.activity.activity.fibiHeader.setErrorMessage(message);
        this.activity.activity.fibiHeader.showError();
    }
}
