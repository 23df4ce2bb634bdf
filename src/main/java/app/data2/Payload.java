package app.data2;

/**
 * Record that carries a byte array body.
 */
public final class Payload extends BaseRecord {
  public byte[] bodyBytes;

  public final byte[] getBodyBytes() {
    return bodyBytes;
  }
}
