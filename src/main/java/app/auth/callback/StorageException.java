/*
 * Checked exception holding only a message; SecureStore's reset and retrieve declare it.
 */
package app.auth.callback;

public final class StorageException extends Exception {
  public StorageException(String message) {
    super(message);
  }
}
