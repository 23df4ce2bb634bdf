package app.chart.style;

/**
 * A label's alignment along one axis, made by create() from a HorizontalAlign or VerticalAlign
 * constant.
 */
public final class ApplicationValidator {

  public final Enum<?> align;

  ApplicationValidator(Enum<?> align) {
    this.align = align;
  }

  public enum HorizontalAlign {
    CENTER;

    public ApplicationValidator create() {
      return new ApplicationValidator(this);
    }
  }

  public enum VerticalAlign {
    CENTER;

    public ApplicationValidator create() {
      return new ApplicationValidator(this);
    }
  }
}
