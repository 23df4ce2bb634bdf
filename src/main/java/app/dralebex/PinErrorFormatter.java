package app.dralebex;

public final class PinErrorFormatter implements DraleBexSession.MessageFormatter {
  public String template;

  public PinErrorFormatter(String template) {
    this.template = template;
  }

  /**
   * The template takes the remaining count as its only argument, e.g. "%d tries left" with 2 gives
   * "2 tries left".
   */
  @Override
  public String format(int remaining) {
    return String.format(template, remaining);
  }
}
