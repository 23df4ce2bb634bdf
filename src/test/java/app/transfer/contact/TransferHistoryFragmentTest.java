package app.transfer.contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** P2P history, open a pending transfer and cancel it; the history shows it cancelled, or offers a first one. */
@RunWith(RobolectricTestRunner.class)
public class TransferHistoryFragmentTest {

    private static final String HISTORY = "{\"status\":\"success\",\"message\":{\"p2pItems\":[{\"startDate\":\"14.12.2026\",\"startTime\":\"10.00.00\",\"endDate\":\"21.12.2026\",\"endTime\":\"10.00.00\",\"motavTelPrefix\":\"054\",\"motavTelNumber\":\"1234567\",\"amount\":\"150\",\"matara\":\"Gift\",\"token\":\"T1\",\"status\":\"%s\"}]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(EmptyPhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void cancelsAPendingTransfer() throws Exception {
        session.answer("P2PHistory", String.format(HISTORY, "0"));
        session.answer("P2PCancel", "{\"status\":\"success\",\"message\":{}}");
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS.toString()));
        String waiting = activity.getString(R.string.transfer_to_contact_history_status0);

        assertTrue(StandInSession.idleUntil(() -> layOut(activity) && StandInSession.shows(activity, waiting)));
        TextView row = StandInSession.find(activity.getWindow().getDecorView(), waiting);
        ((View) row.getParent()).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactDetailsPopupFragmentTag") != null));

        session.answer("P2PHistory", String.format(HISTORY, "9"));
        View cancel = activity.findViewById(R.id.transferToContactPopupButtonCancel);
        assertTrue(cancel.isShown());
        cancel.performClick();

        String cancelled = activity.getString(R.string.transfer_to_contact_history_status9);
        assertTrue(StandInSession.idleUntil(() -> layOut(activity) && StandInSession.shows(activity, cancelled)));
    }

    @Test
    public void aDoneTransferOffersANewOneInsteadOfCancel() throws Exception {
        session.answer("P2PHistory", String.format(HISTORY, "1"));
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS.toString()));
        String done = activity.getString(R.string.transfer_to_contact_history_status1);
        assertTrue(StandInSession.idleUntil(() -> layOut(activity) && StandInSession.shows(activity, done)));

        // The row's number (its status text is also part of another text).
        ((View) StandInSession.find(activity.getWindow().getDecorView(), "1234567").getParent()).performClick();

        String another = activity.getString(R.string.transfer_to_contact_transfer_details_button_make_transfer);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, another)));
        assertFalse(activity.findViewById(R.id.transferToContactPopupButtonCancel).isShown());
    }

    @Test
    public void theCloseButtonDismissesTheDetails() throws Exception {
        session.answer("P2PHistory", String.format(HISTORY, "1"));
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS.toString()));
        assertTrue(StandInSession.idleUntil(() -> layOut(activity) && StandInSession.shows(activity, "1234567")));
        ((View) StandInSession.find(activity.getWindow().getDecorView(), "1234567").getParent()).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.transferToContactTransferDetailsXButton) != null));

        activity.findViewById(R.id.transferToContactTransferDetailsXButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("TransferToContactDetailsPopupFragmentTag") == null));
    }

    @Test
    public void theHistoryShowsItsTitle() throws Exception {
        session.answer("P2PHistory", "{\"status\":\"success\",\"message\":{\"p2pItems\":[]}}");
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS.toString()));
        String first = activity.getString(R.string.transfer_to_contact_history_make_a_transfer);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, first)));
        // The header, with the history's title.
        assertTrue(activity.fibiHeader.isShown());
        assertTrue(StandInSession.find(activity.fibiHeader, activity.getString(R.string.transfer_to_contact_history)) != null);
    }

    @Test
    public void withoutHistoryOffersAFirstTransfer() throws Exception {
        session.answer("P2PHistory", "{\"status\":\"success\",\"message\":{\"p2pItems\":[]}}");
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS.toString()));

        String first = activity.getString(R.string.transfer_to_contact_history_make_a_transfer);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, first)));
    }

    @Test
    public void theContactSearchWritesNoContactToTheLog() throws Exception {
        Robolectric.setupContentProvider(DanasPhoneBook.class, ContactsContract.AUTHORITY);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                    new Intent(NativeAction.ACTION_TRANSFER_TO_CONTACT.toString()));
            activity.findViewById(R.id.transferToContactContinueButton).performClick();
            assertTrue(StandInSession.idleUntil(() -> layOut(activity) && StandInSession.shows(activity, "Dana")));
        } finally {
            System.setOut(out);
        }
        assertFalse(log.toString().contains("Dana"));
    }

    @Test
    public void theContactSearchFindsAMobileNumber() throws Exception {
        Robolectric.setupContentProvider(DanasQueriedPhoneBook.class, ContactsContract.AUTHORITY);
        TransferToContactMainActivity activity = (TransferToContactMainActivity) StandInSession.start(
                new Intent(NativeAction.ACTION_TRANSFER_TO_CONTACT.toString()));
        activity.findViewById(R.id.transferToContactContinueButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> layOut(activity) && StandInSession.shows(activity, "Dana")));
    }

    /** Dana's book, when SQLite takes the search's selection; else an empty book. */
    public static class DanasQueriedPhoneBook extends DanasPhoneBook {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE data (data1 TEXT)");
            try {
                db.rawQuery("SELECT * FROM data WHERE " + selection, args).getCount();
            } catch (SQLiteException notSql) {
                return new MatrixCursor(projection);
            }
            return super.query(uri, projection, selection, args, order);
        }
    }

    /** A phone book with one contact, in the columns the search asks for. */
    public static class DanasPhoneBook extends EmptyPhoneBook {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor book = new MatrixCursor(projection);
            book.addRow(new Object[] {"1", "k1", "Dana", "0541234567", null});
            return book;
        }
    }

    /** The device's phone book, with no contacts (the history then shows the phone numbers). */
    public static class EmptyPhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(projection);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Lays the screen out at a phone's size, so the list builds its rows as on a device. */
    private static boolean layOut(TransferToContactMainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return true;
    }
}
