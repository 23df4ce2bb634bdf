/*
 * Declares an empty interface used as the type of the insight fragments' host.
 */
package home.talvira;

public interface TalviraHost {

}
