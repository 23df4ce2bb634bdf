package app.mapping2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.json.SafeJson;
import app.mapping.TransactionBase;


/**
 * The wallet's transactions stored on the device, one row per transaction id with its kind
 * ({@link CardType}), date and JSON form.
 */
public final class PageDatabase extends SQLiteOpenHelper {

    public static final String NAME = "wallet_transactions.db";
    public static final String TABLE = "transactions";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String DATE = "date";
    public static final String DATA = "data";

    public PageDatabase(Context context) {
        super(context, NAME, null, 1);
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
        db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " TEXT PRIMARY KEY, " + TYPE + " INTEGER, "
                + DATE + " INTEGER, " + DATA + " TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Stores the transaction as the given kind, replacing a stored one with the same id. */
    public final void save(Context context, TransactionBase transaction, CardType type) {
        ContentValues values = new ContentValues();
        values.put(ID, transaction.getId());
        values.put(TYPE, type.ordinal());
        values.put(DATE, transaction.getDate() == null ? 0L : transaction.getDate().getTime());
        values.put(DATA, TransactionJson.toJson(transaction).toString());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Rewrites the stored form of a transaction, keeping its kind. */
    public final void update(Context context, TransactionBase transaction) {
        ContentValues values = new ContentValues();
        values.put(DATE, transaction.getDate() == null ? 0L : transaction.getDate().getTime());
        values.put(DATA, TransactionJson.toJson(transaction).toString());
        getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{transaction.getId()});
    }

    public final void delete(String id) {
        getWritableDatabase().delete(TABLE, ID + " = ?", new String[]{id});
    }

    public final void updateType(String id, CardType type) {
        ContentValues values = new ContentValues();
        values.put(TYPE, type.ordinal());
        getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{id});
    }

    /** The stored transactions of the given kinds, newest first; a positive limit keeps that many. */
    public final Entries queryByTypes(Context context, CardType[] types, int limit) {
        StringBuilder selection = new StringBuilder(TYPE + " IN (");
        String[] args = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(types[i].ordinal());
        }
        selection.append(')');
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{ID, TYPE, DATA}, selection.toString(), args,
                null, null, DATE + " DESC", limit > 0 ? String.valueOf(limit) : null);
        return new Entries(cursor);
    }

    /** Reads the rows of a query one transaction at a time. */
    public static final class Entries {
        public final Cursor cursor;
        public CardType type;

        public Entries(Cursor cursor) {
            this.cursor = cursor;
        }

        public final boolean hasNext() {
            return !cursor.isClosed() && !cursor.isLast() && cursor.getCount() > 0;
        }

        /** The next transaction, or null when its stored form cannot be read. */
        public final TransactionBase next() {
            cursor.moveToNext();
            type = CardType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(TYPE))];
            String id = cursor.getString(cursor.getColumnIndexOrThrow(ID));
            try {
                return ResultMapper.readRecord(new SafeJson(cursor.getString(cursor.getColumnIndexOrThrow(DATA))), id);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The kind of the transaction {@link #next()} returned last. */
        public final CardType currentType() {
            return type;
        }

        public final void close() {
            cursor.close();
        }
    }
}
