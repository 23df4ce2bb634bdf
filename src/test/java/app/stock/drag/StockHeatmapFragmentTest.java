package app.stock.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.navigation.NativeAction;
import app.portfolio.PortfolioFragment;
import app.portfolio.PortfolioHostFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.stock.StocksMyPortfolioActivity;
import com.evnenix.ui.stock.StocksMyPortfolioActivityTest;
import com.evnenix.ui.stock.heatmap.DragAndDropGridView;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Compare two stocks on a chart, from a pinch on the legacy portfolio's list. */
@RunWith(RobolectricTestRunner.class)
public class StockHeatmapFragmentTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void twoPickedStocksAreChartedAsPercentOfTheirFirstValues() throws Exception {
        session.answer("getMarketQuotations", StocksMyPortfolioActivityTest.QUOTATIONS)
                .answer("getPapers", "{\"status\":\"success\",\"message\":{\"messages\":[],\"papers\":[]}}")
                .answer("getGraphPoints", "{\"status\":\"success\",\"message\":{\"messages\":[],\"graphPoints\":["
                        + "{\"X\":\"07/12/2026 00:00:00\",\"Y\":80},{\"X\":\"08/12/2026 00:00:00\",\"Y\":88}]}}");
        StandInSession.signedIn();
        StocksMyPortfolioActivity activity = (StocksMyPortfolioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_CAPITAL_MARKET.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Beta Motors")));
        PortfolioHostFragment host = (PortfolioHostFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PortfolioHostFragment.class.getName());
        PortfolioFragment portfolio = (PortfolioFragment) host.getChildFragmentManager()
                .findFragmentByTag(PortfolioFragment.class.getName());

        pinchIn(portfolio.quotationsList);
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(StockHeatmapFragment.class.getName()) != null));
        StockHeatmapFragment heatmap = (StockHeatmapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StockHeatmapFragment.class.getName());
        assertEquals(2, heatmap.displayedStocks.size());

        // The hint opens the stock choice for the first stock, its place the choice for the second.
        pick(activity, heatmap.hintLayout, 0);
        assertTrue(StandInSession.idleUntil(() -> heatmap.chart.getData() != null));
        pick(activity, heatmap.secondPlaceHolder, 1);
        assertTrue(StandInSession.idleUntil(() -> heatmap.secondStock != null));

        assertEquals("Beta Motors", heatmap.firstStock.label);
        assertEquals("Gamma Foods", heatmap.secondStock.label);
        assertEquals(2, heatmap.chart.getData().getDataSetCount());
        for (LineDataSet series : heatmap.chart.getData().getDataSets()) {
            assertEquals(100f, series.getEntryForXIndex(0).getVal(), 0.01f);
            assertEquals(110f, series.getEntryForXIndex(1).getVal(), 0.01f);
        }

        // Back returns to the portfolio, once.
        activity.onBackPressed();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gamma Foods")));
        assertEquals(2, host.getChildFragmentManager().getFragments().size());
    }

    private static void pick(StocksMyPortfolioActivity activity, View slot, int position) {
        slot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StockSelectionDialog dialog = (StockSelectionDialog) activity.getSupportFragmentManager().findFragmentById(R.id.baseWorldLayout);
        assertNotNull(dialog);
        DragAndDropGridView grid = dialog.getView().findViewById(R.id.dragAndDropGridView);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Two fingers drawing together, up and down the list, as a pinch on the phone does. */
    private static void pinchIn(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, 100, 900));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 900));
        for (int step = 1; step <= 6; step++) {
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 2, 100 + step * 50, 900 - step * 50));
        }
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 400, 600));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 1, 400, 600));
    }

    private static MotionEvent event(long down, int action, int pointers, float y0, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 500;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
