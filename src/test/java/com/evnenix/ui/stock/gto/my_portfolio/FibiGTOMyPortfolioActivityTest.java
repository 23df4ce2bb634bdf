package com.evnenix.ui.stock.gto.my_portfolio;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My securities portfolio lists the holdings the server sends. */
@RunWith(RobolectricTestRunner.class)
public class FibiGTOMyPortfolioActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void portfolioActionListsTheHoldings() throws Exception {
        // The portfolio is asked for once the market's main data has come.
        session.answer("zalreVikGTOArea-GTO_SIMPLE-madad", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"mainindex\":[],\"topindex\":[],\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[]}}}");
        session.answer("zalreVikGTOArea-GTO_SIMPLE-porfolio", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"SACH-SHOVI-SHKL\":\"30500\",\"SACH-SHINUY-YOMI\":\"120\",\"SACH-ACHUZ-YOMI\":\"0.4\","
                + "\"T05CHEAD-TR-TADP-DD\":\"14\",\"T05CHEAD-TR-TADP-MM\":\"12\",\"T05CHEAD-TR-TADP-YYYY\":\"2026\","
                + "\"T05CHEAD-SH-TADP-HH\":\"10\",\"T05CHEAD-SH-TADP-MM\":\"00\",\"COMMENT\":[],\"REMARKS1\":[],"
                + "\"SECURITIES\":[{\"neno\":\"1100\",\"nename\":\"Alpha Holdings\",\"nekamut\":\"10\",\"neisisrael\":\"1\","
                + "\"nesug\":\"EQUITY\",\"neshaaracharon\":\"3050\",\"neshovishekli\":\"30500\",\"neachuzshinuyyomi\":\"0.4\"}]}}");
        StandInSession.signedIn();
        FibiGTOMyPortfolioActivity activity = (FibiGTOMyPortfolioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_GTO_MY_PORTFOLIO.toString()));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "30500")));
        // The holdings follow the summary card: the user scrolls down to them.
        RecyclerView list = activity.findViewById(R.id.dataList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Alpha Holdings")));
    }
}
