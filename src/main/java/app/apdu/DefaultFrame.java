/*
 * Declares a final subclass of SigningBlock that adds no members of its own.
 */
package app.apdu;

import app.bytes2.SigningBlock;

public final class DefaultFrame extends SigningBlock {
}
