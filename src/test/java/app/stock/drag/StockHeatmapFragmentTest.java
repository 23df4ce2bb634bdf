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
import com.evnenix.ui.stock.heatmap.DragAndDropGridView;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Job 11 of part 3: compare stocks on a chart, from a pinch on the legacy portfolio's list. */
@RunWith(RobolectricTestRunner.class)
public class StockHeatmapFragmentTest {

    static final String QUOTATIONS = "{\"status\":\"success\",\"message\":{\"messages\":[],\"sum\":\"12500.00\","
            + "\"totalChangeFromBase\":\"1.2\",\"date\":\"15/12/2026\",\"time\":\"10:00\",\"remarks\":[],"
            + "\"marketQuotations\":[{\"name\":\"Shares\",\"totalSum\":\"12500.00\",\"remarks\":[],\"quotations\":["
            + "{\"name\":\"Beta Motors\",\"paperNumber\":\"1081\",\"paperType\":\"001\",\"quantity\":\"100\",\"worth\":\"8000.00\","
            + "\"dayChangeFromBase\":\"1.5\",\"simnshinuyom\":\"+\",\"shaar\":\"80\",\"shaaralut\":\"8000\",\"changeFromBase\":\"2\"}]}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void pickedStockIsChartedAsPercentOfItsFirstValue() throws Exception {
        session.answer("getMarketQuotations", QUOTATIONS)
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
        assertEquals("Beta Motors", heatmap.displayedStocks.get(0).label);

        // The hint opens the stock choice; the user taps the stock.
        heatmap.hintLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StockSelectionDialog dialog = (StockSelectionDialog) activity.getSupportFragmentManager().findFragmentById(R.id.baseWorldLayout);
        assertNotNull(dialog);
        DragAndDropGridView grid = dialog.getView().findViewById(R.id.dragAndDropGridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        assertTrue(StandInSession.idleUntil(() -> heatmap.chart.getData() != null));
        assertTrue(StandInSession.shows(activity, "Beta Motors"));
        LineDataSet first = heatmap.chart.getData().getDataSetByIndex(0);
        assertEquals(100f, first.getEntryForXIndex(0).getVal(), 0.01f);
        assertEquals(110f, first.getEntryForXIndex(1).getVal(), 0.01f);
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
