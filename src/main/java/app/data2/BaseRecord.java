package app.data2;

/**
 * Mutable record holding a label and a body; cloning is not supported.
 */
public abstract class BaseRecord {
  public static int flowCounterA;
  public static int flowCounterB = 1;
  public String label;

  public String body;

  @Override
  public final Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

  public final String getLabel() {
    return label;
  }

  public final void setLabel(String value) {
    label = value;
  }

  public final void setBody(String value) {
    body = value;
  }
}
