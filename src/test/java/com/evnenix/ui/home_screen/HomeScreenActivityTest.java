package com.evnenix.ui.home_screen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal home dashboard after login. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheAccountCardsFromTheTotalPositions() throws Exception {
        // The current account's latest movements, a debit and a credit.
        String positions = new String(Files.readAllBytes(Paths.get("stubs/server-data/getTotalPositions.json")), StandardCharsets.UTF_8);
        session.answer("getTotalPositions", positions.replace("\"transactions\":[]", "\"transactions\":["
                + "{\"isPositive\":\"false\",\"amountDamage\":\"350\",\"type\":\"Rent\",\"dateTran\":\"14/12\"},"
                + "{\"isPositive\":\"true\",\"amountBenefit\":\"1200.5\",\"type\":\"Salary\",\"dateTran\":\"10/12\"}]"));
        Activity home = StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, "12,500.00")));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(home, "Rent")));
        assertTrue(StandInSession.shows(home, "Salary"));
    }
}
