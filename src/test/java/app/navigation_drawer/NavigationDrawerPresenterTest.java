package app.navigation_drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.navigation.NativeAction;
import app.ui.base.BaseActivity;

import com.evnenix.FibiApplication;
import com.evnenix.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side drawer's account switch. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerPresenterTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        session.answer("login", "{\"status\":\"success\",\"message\":{\"messages\":[],\"accounts\":["
                + "{\"branchNumber\":\"012\",\"accountName\":\"Israel Israeli\",\"accountNickName\":\"Current\",\"accountNumber\":\"123456\",\"bankNumber\":\"031\"},"
                + "{\"branchNumber\":\"034\",\"accountName\":\"Israel Israeli\",\"accountNickName\":\"Savings\",\"accountNumber\":\"654321\",\"bankNumber\":\"031\"}],"
                + "\"lastEntrance\":\"14/12/2026\",\"loginStatus\":\"000\",\"lastEntranceTime\":\"09:30\",\"Message\":\"\",\"kodMenu\":\"1\","
                + "\"logonServerUser\":\"demo\",\"isSyreRio\":false,\"PiwikEncryptionKey\":\"\",\"sivugimMenu\":[\"1\"]}}");
        StandInSession.signedIn();
    }

    @Test
    public void choosingAnotherAccountInTheDrawerSwitchesToIt() throws Exception {
        BaseActivity home = (BaseActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        NavigationDrawerPresenter drawer = home.getNavDrawerPresenter();
        drawer.openDrawer();
        StandInSession.idleUntil(drawer::isDrawerOpen);
        drawer.accountSpinner.setSelection(1);

        assertTrue(StandInSession.idleUntil(() -> "654321".equals(
                FibiApplication.instance.getDataRepository().getCurrentAccount().getAccountNumber())));
    }

    @Test
    public void aRefusedAccountSwitchPutsTheSpinnerBack() throws Exception {
        session.answer("setAccount", "{\"status\":\"error\",\"error\":{\"desc\":\"Try again later\"}}");
        BaseActivity home = (BaseActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));
        NavigationDrawerPresenter drawer = home.getNavDrawerPresenter();
        drawer.openDrawer();
        StandInSession.idleUntil(drawer::isDrawerOpen);
        drawer.accountSpinner.setSelection(1);

        assertTrue(StandInSession.idleUntil(() -> drawer.accountSpinner.getSelectedItemPosition() == 0));
        assertEquals("123456", FibiApplication.instance.getDataRepository().getCurrentAccount().getAccountNumber());
    }
}
