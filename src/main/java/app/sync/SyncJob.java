package app.sync;

import android.content.Context;

import app.auth.step.AuthenticationStep;
import app.auth.step.JsonAuthStep;
import app.transactions.TransactionWindow;

import h.json.JsonObjectParser;

import java.util.List;

import org.json.JSONObject;

/**
 * A job synced with the sync server: the items kept under a key, the window they were issued
 * for, and the server that serves them.
 *
 * @param <T> the items
 */
public abstract class SyncJob<T> {
    public final String key;
    public final String handler;
    public final boolean active;
    public List<T> items;
    public TransactionWindow schedule;

    public SyncJob(String key, String handler, boolean active) {
        this.key = key;
        this.handler = handler;
        this.active = active;
    }

    /**
     * Takes an update of the items; true when the job changed.
     */
    public abstract boolean accepts(Context context, AuthenticationStep step);

    public abstract boolean isActive();

    public abstract void refresh();

    public abstract JSONObject toJson();

    /**
     * The item to use now, or null when there is none.
     */
    public abstract JsonAuthStep getModel();

    public abstract BaseConfig getHandler();

    public abstract JsonObjectParser getAdapter();

    /**
     * Readies the items before they are sent; most jobs have nothing to do.
     */
    public void prepare(Context context) {
    }

    public final String getKey() {
        return this.key;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final void setItems(List<T> items) {
        this.items = items;
    }

    public final TransactionWindow getSchedule() {
        return this.schedule;
    }

    public final void setSchedule(TransactionWindow schedule) {
        this.schedule = schedule;
    }
}
