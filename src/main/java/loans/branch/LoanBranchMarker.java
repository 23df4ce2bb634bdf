/*
 * Declares an empty public class with no fields or methods.
 */
package loans.branch;

public class LoanBranchMarker {
}
