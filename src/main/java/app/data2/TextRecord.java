package app.data2;

/**
 * Record with a title, an extra value and a hint.
 */
public final class TextRecord extends BaseRecord {
  public String title;

  public String extra;

  public String hint;

  public final String getTitle() {
    return title;
  }
}
