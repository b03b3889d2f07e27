/*
 * Holds the names the database layer shares. These are the SQL type and constraint fragments that
 * DBHandler joins into CREATE TABLE statements, the provider authority, and the column names and
 * content URI of each table. The short path constants serve both as table names in
 * DBContentProvider and as the last URI segment. Each one equals the TABLE_NAME of its nested
 * class.
 */
package rentalin.lf.com.database;

import android.net.Uri;

@SuppressWarnings("WeakerAccess")
public class DBContract {

    /**
     * Each fragment starts with a space so it can follow a column name directly. For example,
     * "id_time" + TEXT_TYPE + PRIMARY_KEY gives "id_time TEXT PRIMARY KEY".
     */
    public static final String TEXT_TYPE = " TEXT";
    public static final String INTEGER_TYPE = " INTEGER";
    public static final String NULL = " NULL";
    public static final String NOT_NULL = " NOT NULL";
    public static final String DEFAULT = " DEFAULT";
    public static final String AUTOINCREMENT = " AUTOINCREMENT";
    public static final String PRIMARY_KEY = " PRIMARY KEY";
    public static final String COMMA_SEP = ",";

    /**
     * DBContentProvider registers its URIs under this authority and BASE_CONTENT_URI is built from
     * it, so the two always agree.
     */
    public static final String CONTENT_AUTHORITY = "rentalin.lf.com.nhl.lightningnews.provider";
    public static final String ENTRADA = "entrada";
    public static final String MIME_ITEM = "vnd.android.cursor.item";
    public static final String VIDEO = "video";
    public static final String LOGO = "logo";
    public static final String QUESTION = "question";

    private static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    /**
     * DBContentProvider.getType joins this with a table path to form a directory MIME type.
     */
    public static final String MIME_DIR = "vnd.android.cursor.dir";

    /**
     * Column names of the entrada table. id_time is the TEXT primary key and holds a millisecond
     * timestamp as text. is_favourite is the 1-or-0 flag written by DBWrapper.
     */
    public static abstract class Entrada {
        public static final String TABLE_NAME = "entrada";
        public static final String COLUMN_NAME_ID_TIME = "id_time";
        public static final String COLUMN_NAME_TITULO = "titulo";
        public static final String COLUMN_NAME_LINK = "link";
        public static final String COLUMN_NAME_URL_IMAGE = "url_image";
        public static final String COLUMN_NAME_IS_FAVOURITE = "is_favourite";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendEncodedPath(ENTRADA).build();
}

    /**
     * Same layout as Entrada plus video_id and description; id_time is again the TEXT primary key.
     */
    public static abstract class Video {
        public static final String TABLE_NAME = "video";
        public static final String COLUMN_NAME_ID_TIME = "id_time";
        public static final String COLUMN_NAME_VIDEO_ID = "video_id";
        public static final String COLUMN_NAME_TITLE = "title";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
        public static final String COLUMN_NAME_URL_IMAGE = "url_image";
        public static final String COLUMN_NAME_IS_FAVOURITE = "is_favourite";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendEncodedPath(VIDEO).build();
    }

    /**
     * team_abbrev is the primary key and DBWrapper stores it upper-cased; base64 holds the image
     * as text.
     */
    public static abstract class Logo {
        public static final String TABLE_NAME = "logo";
        public static final String COLUMN_NAME_TEAM_ABBREV = "team_abbrev";
        public static final String COLUMN_NAME_BASE64 = "base64";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendEncodedPath(LOGO).build();
    }

    /**
     * question_id is INTEGER PRIMARY KEY, so each question has at most one stored answer row.
     */
    public static abstract class Question {
        public static final String TABLE_NAME = "question";
        public static final String COLUMN_NAME_QUESTION_ID = "question_id";
        public static final String COLUMN_NAME_ANSWER_ID = "answer_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendEncodedPath(QUESTION).build();
}
}
