package app.cards;

/**
 * The steps of a card profile's reconciliation, as {@link EventRegistry} records them.
 */
public enum EventType {
    REGISTERED,
    STARTED,
    IN_PROGRESS,
    STOPPED,
    COMPLETED
}
