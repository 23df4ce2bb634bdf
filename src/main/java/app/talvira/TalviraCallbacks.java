/*
 * Empty class with no members; it declares no state or behavior.
 */
package app.talvira;

public class TalviraCallbacks {
}
