package com.evnenix.ui.stock.gto.renvevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TabbedScreenBinding;
import app.navigation.NativeAction;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options board shows the calls and puts of the first base asset. */
@RunWith(RobolectricTestRunner.class)
public class FibiGTORenvevioActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void boardShowsTheDerivativesOfTheFirstBaseAsset() throws Exception {
        answerBoard("2150");
        StandInSession.signedIn();
        FibiGTORenvevioActivity activity = (FibiGTORenvevioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_GTO_RENVEVIO.toString()));

        assertTrue(StandInSession.idleUntil(() -> activity.getOverviewFragment() != null
                && activity.getOverviewFragment().getDerivativesData() != null));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "2150")));
    }

    @Test
    public void refreshingTheBoardShowsTheNewStrikes() throws Exception {
        answerBoard("2150");
        StandInSession.signedIn();
        FibiGTORenvevioActivity activity = (FibiGTORenvevioActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_GTO_RENVEVIO.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "2150")));

        answerBoard("2200");
        TabbedScreenBinding board = DataBindingUtil.getBinding(activity.getOverviewFragment().getView());
        board.sectionFour.actionLayout.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "2200")));
        assertFalse(StandInSession.shows(activity, "2150"));
    }

    /** The board's three calls: the base assets, the first asset's main data, and one strike's calls and puts. */
    private void answerBoard(String strike) throws Exception {
        session.answer("zalreVikGTOArea-GTO_BASEASSETS-ASSETS", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"BaseAssets\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Entry\":[{\"BaseAssetType\":\"INDEX\","
                        + "\"EquityNum\":\"142\",\"Name\":\"Index Alpha\",\"Id\":\"1\",\"AssetRate\":\"2100\",\"AssetBaseRate\":\"2090\","
                        + "\"GalumRate\":\"2101\",\"Expirations\":{\"Entry\":[{\"Date\":\"2026-12-31T00:00:00.0000000+0200\",\"PeriodInDays\":\"17\","
                        + "\"MaxMaterializationPrice\":\"2300\",\"MinMaterializationPrice\":\"1900\"}]}}]}}}")
                .answer("zalreVikGTOArea-GTO_SIMPLE-sec_with_delay", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                        + "\"Table\":{\"-AsOfDate\":\"2026-12-14T10:00:00.0000000+0200\",\"Security\":[{\"-Key\":\"142\","
                        + "\"HebName\":\"Index Alpha\",\"LastDealRate\":\"2100\",\"BaseRate\":\"2090\",\"LastKnownRate\":\"2100\"}]}}}")
                .answer("DerivativesData", "{\"status\":\"success\",\"message\":{\"messages\":[],\"ChangePercentage\":\"0.5\","
                        + "\"derivatives\":{\"" + strike + "\":{\"inMoney\":0,\"derivativePositionRow\":[],\"derivativeRow\":[{\"id\":84012345,\"itemType\":\"CALL\","
                        + "\"lastDealRate\":\"45.5\",\"buyLimit1\":\"45\",\"sellLimit1\":\"46\"},{\"id\":84012346,\"itemType\":\"PUT\","
                        + "\"lastDealRate\":\"92.25\",\"buyLimit1\":\"92\",\"sellLimit1\":\"93\"}]}}}}");
    }
}
