/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.loan.request;

public class PdfAgreementAccessTag
{
}
