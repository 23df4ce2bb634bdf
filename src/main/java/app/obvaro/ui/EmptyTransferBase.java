/*
 * Declares no members, so it only has the implicit default constructor.
 */
package app.obvaro.ui;

public class EmptyTransferBase {

}
