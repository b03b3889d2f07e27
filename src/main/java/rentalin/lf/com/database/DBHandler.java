/*
 * Owns the SQLite file behind the content provider and builds its schema by reflection.
 * execSQLFields runs every field of this class whose name contains a given marker, so a new table
 * only needs its own SQL_CREATE_… and SQL_DELETE_… String fields. onCreate runs the SQL_CREATE
 * group. onUpgrade may first run the SQL_DELETE or SQL_CLEAR group and then always calls onCreate
 * again. getInstance hands out a single instance per process.
 */
package rentalin.lf.com.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

/**
 * Esta clase permite conectar con la Base de Datos descrita en DBContract.
 * Las sentencias SQL se ejecutan por reflexión según el prefijo del nombre del campo.
 */
@SuppressWarnings("WeakerAccess")
public class DBHandler extends SQLiteOpenHelper {

    private static final String DBNAME = "ExampleNewsLightning.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, with the stored version
     * as oldVersion.
     */
    private static final int DATABASE_VERSION = 6;
    private static DBHandler mInstance;

    /**
     * Field names carry meaning here. execSQLFields selects statements by the substrings
     * SQL_CREATE, SQL_DELETE and SQL_CLEAR, so renaming a field changes which group runs it.
     */
    public static final String SQL_DELETE_ENTRADAS =
            "DROP TABLE IF EXISTS " + DBContract.Entrada.TABLE_NAME;

    /**
     * Every CREATE statement uses IF NOT EXISTS, so running the whole group again from onUpgrade
     * leaves existing tables and rows alone.
     */
    private static final String SQL_CREATE_ENTRADAS =
            "CREATE TABLE IF NOT EXISTS " +
                    DBContract.Entrada.TABLE_NAME +
                    "(" +
                    DBContract.Entrada.COLUMN_NAME_ID_TIME + DBContract.TEXT_TYPE + DBContract.PRIMARY_KEY + DBContract.COMMA_SEP +
                    DBContract.Entrada.COLUMN_NAME_TITULO + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Entrada.COLUMN_NAME_LINK + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Entrada.COLUMN_NAME_URL_IMAGE + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE + DBContract.INTEGER_TYPE +
                    ") ";

    public static final String SQL_DELETE_VIDEOS =
            "DROP TABLE IF EXISTS " + DBContract.Video.TABLE_NAME;

    private static final String SQL_CREATE_VIDEOS =
            "CREATE TABLE IF NOT EXISTS " +
                    DBContract.Video.TABLE_NAME +
                    "(" +
                    DBContract.Video.COLUMN_NAME_ID_TIME + DBContract.TEXT_TYPE + DBContract.PRIMARY_KEY + DBContract.COMMA_SEP +
                    DBContract.Video.COLUMN_NAME_VIDEO_ID + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Video.COLUMN_NAME_TITLE + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Video.COLUMN_NAME_DESCRIPTION + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Video.COLUMN_NAME_URL_IMAGE + DBContract.TEXT_TYPE + DBContract.COMMA_SEP +
                    DBContract.Video.COLUMN_NAME_IS_FAVOURITE + DBContract.INTEGER_TYPE +
                    ") ";

    public static final String SQL_DELETE_LOGO =
            "DROP TABLE IF EXISTS " + DBContract.Logo.TABLE_NAME;

    private static final String SQL_CREATE_LOGO =
            "CREATE TABLE IF NOT EXISTS " +
                    DBContract.Logo.TABLE_NAME +
                    "(" +
                    DBContract.Logo.COLUMN_NAME_TEAM_ABBREV + DBContract.TEXT_TYPE + DBContract.PRIMARY_KEY + DBContract.COMMA_SEP +
                    DBContract.Logo.COLUMN_NAME_BASE64 + DBContract.TEXT_TYPE +
                    ") ";

    /**
     * Empties logo but keeps the table; it is the only field whose name contains SQL_CLEAR.
     */
    private static final String SQL_CLEAR_LOGO =
            "DELETE FROM " + DBContract.Logo.TABLE_NAME;

    public static final String SQL_DELETE_QUESTION =
            "DROP TABLE IF EXISTS " + DBContract.Question.TABLE_NAME;

    private static final String SQL_CREATE_QUESTION =
            "CREATE TABLE IF NOT EXISTS " +
                    DBContract.Question.TABLE_NAME +
                    "(" +
                    DBContract.Question.COLUMN_NAME_QUESTION_ID + DBContract.INTEGER_TYPE + DBContract.PRIMARY_KEY + DBContract.COMMA_SEP +
                    DBContract.Question.COLUMN_NAME_ANSWER_ID + DBContract.INTEGER_TYPE +
                    ") ";

    /**
     * Stores the application context rather than the caller's, so the long-lived singleton does
     * not hold on to an Activity.
     */
    public static DBHandler getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DBHandler(context.getApplicationContext());
        }
        return mInstance;
    }

    private DBHandler(Context contexto) {
        super(contexto, DBNAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A SQLiteException from any statement ends the loop in execSQLFields, so later
            // statements in the group do not run. The exception is printed here rather than
            // rethrown.
            execSQLFields(db, "SQL_CREATE");
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only exact oldVersion values matter. From 1, every table is dropped and rebuilt and logo
        // is emptied. From 4, only logo is emptied. From any other version, nothing is dropped.
        // Each path then runs onCreate, which adds any tables the old file lacks, so upgrading
        // from 5 to 6 only runs the CREATE IF NOT EXISTS group.
        switch (oldVersion) {
            case 1:
                recreateDB(db);
                // After recreateDB the logo table is already new and empty, so this clear has no
                // rows left to remove.
                deleteLogos(db);
                break;
            case 4:
                deleteLogos(db);
                break;
        }
        onCreate(db);
    }

    private void deleteLogos(SQLiteDatabase db){
        try {
            execSQLFields(db, "SQL_CLEAR");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops all four tables (every SQL_DELETE field) and then recreates them empty, so all stored
     * rows are lost, favourites included.
     */
    public void recreateDB(SQLiteDatabase db) {
        try {
            execSQLFields(db, "SQL_DELETE");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(db);
    }

    private void execSQLFields(SQLiteDatabase db, String filterField){
        // getDeclaredFields returns fields in no specified order, so statements in one group must
        // not depend on each other; the four CREATEs and four DROPs do not. fd.get(this) reads
        // static fields, for which the instance argument is ignored. Every field whose name
        // contains these markers is a String, which the cast requires.
        for (Field fd : this.getClass().getDeclaredFields()) {
            if (fd.getName().contains(filterField)) {
                try {
                    db.execSQL((String) fd.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
