/*
 * Declares an empty class with no members or behaviour.
 */
package app.loan.repayment;

public class Placeholder {}
