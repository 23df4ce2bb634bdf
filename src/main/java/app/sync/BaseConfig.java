package app.sync;

/**
 * Maps a sync job and its items to and from the JSON the sync server exchanges.
 */
public abstract class BaseConfig {

    /**
     * The kind of job a mapper serves.
     */
    public enum ConfigState {
        DEFAULT,
        KIND
    }
}
