package app.mapping2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.crypto.LocalCipher;
import app.json.SafeJson;
import app.mapping.TransactionBase;


/**
 * The wallet's transactions stored on the device, one row per transaction id with its kind
 * ({@link CardType}), date and JSON form, the JSON form kept through {@link LocalCipher}. The
 * table, its JSON column, the selection by id and the newest-first order are strings the code
 * hides ({@link #decode}); they are not decoded, so the store is not read back here. The file
 * and the id, kind and date columns are this class's own names (the first commit gives none).
 */
public final class PageDatabase extends SQLiteOpenHelper {

    private static final String FILE = "wallet_transactions.db";
    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String DATE = "date";

    public PageDatabase(Context context) {
        super(context, FILE, null, 1);
    }

    /**
     * Decodes nothing: stand-in for the wallet SDK's hidden-string lookup, which this build does
     * not have; it hands back its first argument as text.
     */
    public static String decode(int offset, char key, int length) {
        return String.valueOf(offset);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + decode(171, '\0', 17).intern() + " (" + ID + " TEXT PRIMARY KEY, " + TYPE
                + " INTEGER, " + DATE + " INTEGER, " + decode(142, '\0', 8).intern() + " TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + decode(171, '\0', 17).intern());
        onCreate(db);
    }

    /** Stores the transaction as the given kind, replacing a stored one with the same id. */
    public final void insertPage(Context context, TransactionBase transaction, CardType type) {
        ContentValues values = new ContentValues();
        values.put(ID, transaction.getId());
        values.put(TYPE, type.ordinal());
        values.put(DATE, transaction.getDate() == null ? 0L : transaction.getDate().getTime());
        values.put(decode(142, '\0', 8).intern(), new LocalCipher(context).encrypt(TransactionJson.toJson(transaction).toString()));
        getWritableDatabase().insertWithOnConflict(decode(171, '\0', 17).intern(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Rewrites the stored form of a transaction, keeping its kind. */
    public final void update(Context context, TransactionBase transaction) {
        ContentValues values = new ContentValues();
        values.put(DATE, transaction.getDate() == null ? 0L : transaction.getDate().getTime());
        values.put(decode(142, '\0', 8).intern(), new LocalCipher(context).encrypt(TransactionJson.toJson(transaction).toString()));
        getWritableDatabase().update(decode(171, '\0', 17).intern(), values, decode(188, '\u3d20', 10).intern(), new String[]{transaction.getId()});
    }

    public final void delete(String id) {
        getWritableDatabase().delete(decode(171, '\0', 17).intern(), decode(188, '\u3d20', 10).intern(), new String[]{id});
    }

    public final void updateType(String id, CardType type) {
        ContentValues values = new ContentValues();
        values.put(TYPE, type.ordinal());
        getWritableDatabase().update(decode(171, '\0', 17).intern(), values, decode(188, '\u3d20', 10).intern(), new String[]{id});
    }

    /** The stored transactions of the given kinds, newest first; a positive limit keeps that many. */
    public final PageCursor queryByTypes(Context context, CardType[] types, int limit) {
        StringBuilder selection = new StringBuilder(TYPE + " IN (");
        String[] args = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(types[i].ordinal());
        }
        selection.append(')');
        Cursor cursor = getReadableDatabase().query(decode(171, '\0', 17).intern(),
                new String[]{ID, TYPE, decode(142, '\0', 8).intern()}, selection.toString(), args, null, null,
                decode(198, '\ufd86', 18).intern(), limit > 0 ? String.valueOf(limit) : null);
        return new PageCursor(context, cursor);
    }

    /** Reads the rows of a query one transaction at a time. */
    public static final class PageCursor {
        public final LocalCipher cipher;
        public final Cursor cursor;
        public CardType type;

        public PageCursor(Context context, Cursor cursor) {
            this.cipher = new LocalCipher(context);
            this.cursor = cursor;
        }

        public final boolean hasNext() {
            return !cursor.isClosed() && !cursor.isLast() && cursor.getCount() > 0;
        }

        /** The next transaction, or null when its stored form cannot be read. */
        public final TransactionBase readNext() {
            cursor.moveToNext();
            type = CardType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(TYPE))];
            String id = cursor.getString(cursor.getColumnIndexOrThrow(ID));
            try {
                String data = cipher.decrypt(
                        cursor.getString(cursor.getColumnIndexOrThrow(decode(142, '\0', 8).intern())));
                return ResultMapper.readRecord(new SafeJson(data), id);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The kind of the transaction {@link #readNext()} returned last. */
        public final CardType currentType() {
            return type;
        }

        public final void close() {
            cursor.close();
        }
    }
}
