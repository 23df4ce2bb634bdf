/*
 * Declares an empty class with no fields or methods.
 */
package app.credit.fixedpayment.modify;

public class FixedPaymentsPlaceholder {
}
