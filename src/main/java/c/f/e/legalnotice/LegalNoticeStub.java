/*
 * Empty class passed as null to the legal notice listener and web view client constructors.
 */
package c.f.e.legalnotice;

public class LegalNoticeStub {
}
