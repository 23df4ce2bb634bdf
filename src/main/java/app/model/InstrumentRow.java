package app.model;

/**
 * An instrument row of the instrument list.
 */
public class InstrumentRow {
}
