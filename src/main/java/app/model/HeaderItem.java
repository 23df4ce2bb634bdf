package app.model;

/**
 * A section title row of the instrument list.
 */
public class HeaderItem {
}
