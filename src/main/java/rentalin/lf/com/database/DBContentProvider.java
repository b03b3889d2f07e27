/*
 * Exposes the four SQLite tables entrada, video, logo and question through a ContentProvider, so
 * the rest of the app reaches them through a ContentResolver rather than the database object. Each
 * operation matches the incoming URI against sUriMatcher, picks the table whose path matched, and
 * runs the matching SQLiteDatabase call with the caller's selection and arguments passed through
 * unchanged. The database comes from the process-wide DBHandler singleton fetched in onCreate, so
 * onCreate must run before any other method. Only insert sends change notifications, through
 * notifyChange.
 */
package rentalin.lf.com.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DBContentProvider extends ContentProvider {

    private static final String cAuthority = DBContract.CONTENT_AUTHORITY;
    /**
     * Match codes returned by sUriMatcher; each code maps to exactly one table in the switch of
     * every operation.
     */
    public static final int ENTRADA = 1;
    public static final int VIDEO = 2;
    public static final int LOGO = 3;
    public static final int QUESTION = 4;
    /**
     * Only the four bare table paths are registered, with no "/#" id pattern. A row URI such as
     * the one insert returns (…/entrada/7) therefore yields NO_MATCH and falls to each method's
     * default branch.
     */
    public static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(cAuthority,
                DBContract.ENTRADA, ENTRADA);
        sUriMatcher.addURI(cAuthority,
                DBContract.VIDEO, VIDEO);
        sUriMatcher.addURI(cAuthority,
                DBContract.LOGO, LOGO);
        sUriMatcher.addURI(cAuthority,
                DBContract.QUESTION, QUESTION);
    }

    /**
     * Reassigned at the start of every query, insert, delete and update; it keeps nothing between
     * calls except the last handle.
     */
    private SQLiteDatabase db;
    private DBHandler dbHandler;

    @Override
    public boolean onCreate() {
        // getInstance only builds the helper. The database file is created or upgraded on the
        // first getWritableDatabase call inside an operation.
        dbHandler = DBHandler.getInstance(getContext());
        return true;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        String type;
        switch (sUriMatcher.match(uri)) {
            case ENTRADA:
                type = DBContract.MIME_DIR + "/" + DBContract.ENTRADA;
                break;
            case VIDEO:
                type = DBContract.MIME_DIR + "/" + DBContract.VIDEO;
                break;
            case LOGO:
                type = DBContract.MIME_DIR + "/" + DBContract.LOGO;
                break;
            case QUESTION:
                type = DBContract.MIME_DIR + "/" + DBContract.QUESTION;
                break;
            default:
                type = null;
        }
        return type;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectArgs,
                        String sortOrder) {
        int uriType = sUriMatcher.match(uri);
        Cursor cursor;
        // The writable handle is used even for reads. On the first open, this call is also what
        // runs DBHandler.onCreate or onUpgrade.
        db = dbHandler.getWritableDatabase();

        // sortOrder goes straight into ORDER BY, so a caller can append a LIMIT clause to it, as
        // DBWrapper does with "id_time DESC LIMIT 100".
        switch (uriType) {
            case ENTRADA:
                cursor = db.query(
                        DBContract.ENTRADA, //table
                        projection, //columns
                        selection, //where clause
                        selectArgs, //where args
                        null, //group by
                        null, //having
                        sortOrder //order by
                );
                break;
            case VIDEO:
                cursor = db.query(
                        DBContract.VIDEO, //table
                        projection, //columns
                        selection, //where clause
                        selectArgs, //where args
                        null, //group by
                        null, //having
                        sortOrder //order by
                );
                break;
            case LOGO:
                cursor = db.query(
                        DBContract.LOGO, //table
                        projection, //columns
                        selection, //where clause
                        selectArgs, //where args
                        null, //group by
                        null, //having
                        sortOrder //order by
                );
                break;
            case QUESTION:
                cursor = db.query(
                        DBContract.QUESTION, //table
                        projection, //columns
                        selection, //where clause
                        selectArgs, //where args
                        null, //group by
                        null, //having
                        sortOrder //order by
                );
                break;
            default:
                // Unknown URIs return null rather than throwing, so callers must null-check the
                // cursor.
                cursor = null;
        }

        return cursor;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri returnUri;
        // id is SQLite's rowid, not the table's key column. entrada, video and logo use TEXT keys,
        // so their rowid is separate. question_id is INTEGER PRIMARY KEY and therefore equals the
        // rowid. SQLiteDatabase.insert gives -1 when the row is rejected, for example on a
        // duplicate key, and that -1 then ends the returned URI.
        long id;
        int uriType = sUriMatcher.match(uri);
        db = dbHandler.getWritableDatabase();
        switch (uriType) {
            case ENTRADA:
                id = db.insert(DBContract.ENTRADA, null, values);
                returnUri = Uri.parse(DBContract.Entrada.CONTENT_URI + "/" + id);
                // Observers registered on the table's CONTENT_URI learn of the new row; the
                // notification uses the table URI, not the row URI.
                notifyChange(DBContract.Entrada.CONTENT_URI, null);
                break;
            case VIDEO:
                id = db.insert(DBContract.VIDEO, null, values);
                returnUri = Uri.parse(DBContract.Video.CONTENT_URI + "/" + id);
                notifyChange(DBContract.Video.CONTENT_URI, null);
                break;
            case LOGO:
                id = db.insert(DBContract.LOGO, null, values);
                returnUri = Uri.parse(DBContract.Logo.CONTENT_URI + "/" + id);
                notifyChange(DBContract.Logo.CONTENT_URI, null);
                break;
            case QUESTION:
                id = db.insert(DBContract.QUESTION, null, values);
                returnUri = Uri.parse(DBContract.Question.CONTENT_URI + "/" + id);
                notifyChange(DBContract.Question.CONTENT_URI, null);
                break;
            default:
                // An unmatched URI is returned unchanged and nothing is inserted.
                returnUri = uri;
        }

        return returnUri;
    }

    @Override
    public int delete(@NonNull Uri uri,
                      String filter,
                      String[] selectArgs) {
        int uriType = sUriMatcher.match(uri);
        // Stays 0 for an unmatched URI. Under SQLiteDatabase.delete, a null filter removes every
        // row of the table. No notification is sent from here.
        int deleteCount = 0;
        db = dbHandler.getWritableDatabase();
        switch (uriType) {
            case ENTRADA:
                deleteCount = db.delete(DBContract.ENTRADA, filter, selectArgs);
                break;
            case VIDEO:
                deleteCount = db.delete(DBContract.VIDEO, filter, selectArgs);
                break;
            case LOGO:
                deleteCount = db.delete(DBContract.LOGO, filter, selectArgs);
                break;
            case QUESTION:
                deleteCount = db.delete(DBContract.QUESTION, filter, selectArgs);
                break;
        }

        return deleteCount;
    }

    @Override
    public int update(@NonNull Uri uri,
                      ContentValues values,
                      String selection,
                      String[] selectArgs) {
        final int uriType = sUriMatcher.match(uri);
        db = dbHandler.getWritableDatabase();
        // Stays 0 for an unmatched URI. Otherwise it is the number of rows matched by selection,
        // and a null selection updates every row. No notification is sent.
        int updateCount = 0;

        switch (uriType) {
            case ENTRADA:
                updateCount = db.update(DBContract.ENTRADA, values, selection, selectArgs);
                break;
            case VIDEO:
                updateCount = db.update(DBContract.VIDEO, values, selection, selectArgs);
                break;
            case LOGO:
                updateCount = db.update(DBContract.LOGO, values, selection, selectArgs);
                break;
            case QUESTION:
                updateCount = db.update(DBContract.QUESTION, values, selection, selectArgs);
                break;
        }

        return updateCount;
    }

    /**
     * getContext() is null until the provider is attached, so in that window the notification is
     * skipped instead of throwing.
     */
    private void notifyChange(@NonNull Uri uri, @Nullable ContentObserver observer){
        if (getContext() != null)
            getContext().getContentResolver().notifyChange(uri, observer);
    }

}
