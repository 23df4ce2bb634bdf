/*
 * Draws groups of stacked columns on a surface it creates itself and shows a tooltip for a touched
 * column. Callers build the data through createSeriesCollections: each row is one x position, and
 * each addPoint on a row adds a one-point series that becomes one segment of that column.
 * drawStackedColumns turns every row into a colored vertical stack, fits the axes and registers
 * this object as the touch listener. onTouch then hit-tests the stacks, outlines a touched one
 * with selectedStroke and fills tooltipAnnotation with its colored values.
 */
package app.chart;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;

import app.navigation.SpanUtils;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.HorizontallyStackedColumnsCollection;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.VerticallyStackedColumnsCollection;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.extensions.builders.RenderableSeriesBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to draw a stacked chart and respond to touches on a IxveVioSurface.
 */
public class StackedChartTouchListener implements View.OnTouchListener {

    /**
     * tooltipAnnotation, yAxis, builder, colors and both strokes are not set here. They must be
     * assigned before drawStackedColumns or onTouch runs.
     */
    public IxveVioSurface surface;
    public IAxis xAxis;
    public IAxis yAxis;
    public TextAnnotation tooltipAnnotation;
    public PenStyle defaultStroke;
    public PenStyle selectedStroke;
    public IxveVioBuilder builder;

    public int[] colors;

    /**
     * Both objects are reused across touch events, and each onTouch overwrites them before reading
     * them.
     */
    public final PointF touchPoint = new PointF();
    public final HitTestInfo hitInfo = new HitTestInfo();

    public Context context;

    public StackedChartTouchListener(Context context) {
        this.context = context;
        surface = new IxveVioSurface(context);
        surface.setRenderSurface(new RenderSurface(context));
    }

    public StackedSeriesCollections createSeriesCollections() {
        return  new StackedSeriesCollections();
    }

    /**
     * Each inner list becomes one VerticallyStackedColumnsCollection. With three colors, a row of
     * four series gets color indices 0, 1, 2, 0, and the indexing restarts at 0 for each row.
     * colors must not be empty, because colors[0] is read for the first series.
     */
    public void drawStackedColumns(StackedSeriesCollections allSeries) {
        final RenderableSeriesCollection renderableSeries = new RenderableSeriesCollection();

        for (List<XyDataSeries<Integer, Double>> seriesSet: allSeries.seriesLists) {
            // Create the vertically stacked series
            VerticallyStackedColumnsCollection verticalStack = new VerticallyStackedColumnsCollection();

            int colorIndex = 0;
            for (XyDataSeries<Integer, Double> dataSeries : seriesSet) {
                int color = colors[colorIndex];
                // Every series and both stacking collections use X_AXIS_ID and Y_AXIS_ID, so all
                // of them are tied to the same pair of axes.
                StackedColumnRenderableSeries stackedColumnRenderableSeries = ((RenderableSeriesBuilder.StackedColumnRenderableSeriesBuilder)
                        builder.newStackedColumn()
                                .withStrokeStyle(color, 0f)
                                .withFillColor(color)
                                .withDataSeries(dataSeries)
                                .withXAxisId("X_AXIS_ID")
                                .withYAxisId("Y_AXIS_ID"))
                        .build();
                verticalStack.add(stackedColumnRenderableSeries);
                colorIndex = ++colorIndex % colors.length;
            }

            verticalStack.setDataPointWidth(.07f);
            verticalStack.setXAxisId("X_AXIS_ID");
            verticalStack.setYAxisId("Y_AXIS_ID");

            // Create the horizontally stacked series
            HorizontallyStackedColumnsCollection horizontalStack = new HorizontallyStackedColumnsCollection();
            horizontalStack.setSpacing(0);
            horizontalStack.add(verticalStack);
            horizontalStack.setXAxisId("X_AXIS_ID");
            horizontalStack.setYAxisId("Y_AXIS_ID");

            // addAll adds the members of the horizontal stack, not the stack itself, so the
            // surface's series list holds the vertical stacks. onTouch relies on this when it
            // looks for VerticallyStackedColumnsCollection entries.
            renderableSeries.addAll(horizontalStack);
        }

        surface.setRenderableSeries(renderableSeries);

        // Set the X and Y ranges
        surface.zoomExtents();

        // Assign a touch listener to show tooltips
        surface.setOnTouchListener(this);
    }

    /**
     * Hides the tooltip, then hit-tests every vertical stack with a radius of 30 and restyles its
     * segments. The tooltip is shown again only if a stack was hit, so a touch away from all
     * columns leaves it hidden.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Get the current touch point in pixels
        touchPoint.set(event.getX(), event.getY());
        // Moves touchPoint into the coordinates of the renderable series area before hit-testing.
        surface.translatePoint(touchPoint, surface.getRenderableSeriesArea());

        // Mark annotation hidden
        tooltipAnnotation.setIsHidden(true);

        for (final IRenderableSeries rSeries : surface.getRenderableSeries()) {
            // Hit test the series at this point
            rSeries.hitTest(hitInfo, touchPoint.x, touchPoint.y, 30);
            // hitInfo holds the result for the whole stack, so every segment of a hit stack is
            // outlined and counted below, not only the touched segment.
            if (rSeries instanceof VerticallyStackedColumnsCollection) {
                double yValue = 0;
                StringBuilder text = new StringBuilder();
                int xValue = 0;

                for (final IRenderableSeries subSeries : (VerticallyStackedColumnsCollection) rSeries) {

                    // If hit, use the selected stroke
                    PenStyle strokeStyle;
                    // For a hit stack with segments 2.0, 3.5 and 1.0, yValue sums the YMax of each
                    // to 6.5, the top of the column. xValue is the row index shared by all of the
                    // stack's one-point series.
                    if (hitInfo.isHit) {
                        strokeStyle = selectedStroke;
                        // X value of this column
                        xValue = (Integer) subSeries.getDataSeries().getXMin();

                        // Append to the text
                        yValue += (Double) subSeries.getDataSeries().getYMax();
                        if (!text.toString().isEmpty()) {
                            text.append(' ');
                        }
                        text.append("\u200F");
                        text.append('\u2022');
                        text.append(yAxis.formatText(subSeries.getDataSeries().getYMax()));
                    } else {
                        strokeStyle = defaultStroke;
                    }

                    // Set the stroke style
                    subSeries.setStrokeStyle(strokeStyle);
                }

                // Color, bold and resize each bullet
                SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(text.toString());
                // Walks the bullets from left to right. Bullet k takes colors[k modulo length],
                // the same cycle that drawStackedColumns used, so each bullet matches its
                // segment's fill. findRange reports start -1 when no bullet remains, which ends
                // the loop. For a stack that was not hit, the text is empty and no span is added.
                int pos = 0;
                int seriesIndex = 0;
                do {
                    SpannableTextBuilder.SpanRange bullet = spannableTextBuilder.findRange("\u2022", pos);
                    pos = bullet.end;
                    if (bullet.start == -1) {
                        pos = -1;
                        continue;
                    }
                    bullet.addColor(colors[seriesIndex]);
                    StyleSpan sb = new StyleSpan(Typeface.BOLD);
                    spannableTextBuilder.text.setSpan(sb, bullet.start, bullet.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    bullet.addAbsoluteSize(context.getResources(), R.dimen.font_size_8);
                    seriesIndex = ++seriesIndex % colors.length;
                } while (pos != -1);

                // When several stacks report a hit, each one overwrites the tooltip, so the last
                // hit stack in series order is the one shown.
                if (hitInfo.isHit) {
                    tooltipAnnotation.setText(spannableTextBuilder.text);
                    tooltipAnnotation.setX1(xValue);
                    tooltipAnnotation.setY1(yValue);
                    // Make annotation visible again
                    tooltipAnnotation.setIsHidden(false);
                }
            }
        }

        // Returning true consumes the event, so the surface's own touch handling does not run for
        // it.
        return true;
    }

    public static Typeface getTypeface(Context context, String fontName) {
        return SpanUtils.loadTypeface(context, fontName);
    }

    /**
     * Static accessor that lets the inner row class reach the outer listener's builder. builder
     * must be set before addPoint runs.
     */
    public static IxveVioBuilder getIxveVioBuilder(StackedChartTouchListener listener) {
        return listener.builder;
    }

    public final int getColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    public final int getDimension(int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public class StackedSeriesCollections {
        public List<List<XyDataSeries<Integer, Double>>> seriesLists = new ArrayList<>();

        /**
         * The row's index is the number of rows added before it, so rows get x positions 0, 1, 2
         * in the order of the calls. The row's list is added by reference, so points added to the
         * row later still reach drawStackedColumns.
         */
        public StackedSeriesRow addSeriesRow() {
            StackedSeriesRow stackedSeriesRow = new StackedSeriesRow(seriesLists.size(), null);
            seriesLists.add(stackedSeriesRow.seriesList);
            return stackedSeriesRow;
        }

        public class StackedSeriesRow {
            public int index;
            public ArrayList<XyDataSeries<Integer, Double>> seriesList = new ArrayList<>();

            public StackedSeriesRow(int index, ChartStub stub) {
                this.index = index;
            }

            /**
             * Each call builds a separate one-point series at x = index. For example,
             * addPoint(4).addPoint(2) on row 1 yields two series, (1, 4.0) and (1, 2.0), which are
             * stacked in that order.
             */
            public StackedSeriesRow addPoint(double value) {
                final XyDataSeries<Integer, Double> valueSeries0 =
                        (XyDataSeries<Integer, Double>)getIxveVioBuilder(StackedChartTouchListener.this).newXyDataSeries(Integer.class, Double.class).build();
                valueSeries0.append(index, value);
                seriesList.add(valueSeries0);
                return this;
            }
        }


    }
}
