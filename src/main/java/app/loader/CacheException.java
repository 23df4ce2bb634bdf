package app.loader;

/**
 * Exception occurred while caching was in progress.
 */
public final class CacheException extends Exception {
    public CacheException(String msg) {
        super(msg);
    }
}
