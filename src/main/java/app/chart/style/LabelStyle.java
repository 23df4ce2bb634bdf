/*
 * Public, mutable label settings: horizontal and vertical validators start centered, scale starts
 * at 0.8 and margin at 0.2.
 */
package app.chart.style;

public class LabelStyle implements Styled {

  public ApplicationValidator      horizontalAlign = ApplicationValidator.HorizontalAlign.CENTER.create();
  public ApplicationValidator      verticalAlign = ApplicationValidator.VerticalAlign.CENTER.create();

  public float scale = 0.8f;

  public float margin = 0.2f;
}
