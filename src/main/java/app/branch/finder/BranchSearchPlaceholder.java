/*
 * Declares an empty class with no members or behaviour.
 */
package app.branch.finder;

public class BranchSearchPlaceholder {
}
