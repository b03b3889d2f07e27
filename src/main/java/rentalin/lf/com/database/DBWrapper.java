/*
 * Static helpers for reading and writing the cached news entries (entrada), videos, team logos and
 * question/answer id pairs. Every call goes through the ContentResolver to DBContentProvider using
 * the CONTENT_URI constants, and turns cursor rows into Item and Video model objects or plain
 * values. id_time values are epoch milliseconds stored as text. The save methods skip rows that
 * already exist, and the delete methods prune non-favourite rows that are more than 30 days old or
 * more than 12 hours ahead of now. getFavoritos merges favourite entries and videos into one
 * sorted list.
 */
package rentalin.lf.com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import rentalin.lf.com.model.FavouriteItem;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.model.nba.Enclosure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DBWrapper {

    /**
     * 30 days in milliseconds: 1000 × 60 × 60 × 24 × 30 = 2,592,000,000. The L suffix keeps the
     * product in long; as an int it would pass 2,147,483,647 and overflow.
     */
    private static final long LIMIT_DATE = 1000L * 60 * 60 * 24 * 30;
    /**
     * 86,400,000 ms. ONE_DAY / 2 = 43,200,000 ms is the 12-hour window used for timestamps in the
     * future.
     */
    private static final long ONE_DAY = 1000L * 60 * 60 * 24;

    /**
     * Both lists are fetched in full, up to 500 favourites each. They are then sorted together by
     * FavouriteItem's natural ordering, so entries and videos interleave rather than appearing in
     * two blocks.
     */
    public static List<FavouriteItem> getFavoritos(Context context) {
        List<Item> entradas = DBWrapper.getItemFavoritos(context);
        List<Video> videos = DBWrapper.getVideoFavoritos(context);

        List<FavouriteItem> favoritos = new ArrayList<>();
        favoritos.addAll(entradas);
        favoritos.addAll(videos);

        Collections.sort(favoritos);
        return favoritos;
    }

    public static List<Item> getEntradas(Context context) {
        if (context != null) {
            // The LIMIT rides inside the sort-order string, which the provider puts after ORDER
            // BY. The query therefore returns the 100 newest rows, and Collections.sort then
            // reorders them by Item's own ordering. A null context returns an empty list instead
            // of throwing.
            return DBWrapper.getEntradas(context, null, null, DBContract.Entrada.COLUMN_NAME_ID_TIME + " DESC LIMIT 100");
        } else {
            return new ArrayList<>();
        }
    }

    public static List<Item> getItemFavoritos(Context context) {
        // Favourites are rows whose is_favourite equals the text argument "1". It still matches
        // the INTEGER column because SQLite applies the column's numeric affinity to the bound
        // value.
        return DBWrapper.getEntradas(context,
                DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE + " = ? ",
                new String[]{String.valueOf(1)},
                DBContract.Entrada.COLUMN_NAME_ID_TIME + " DESC LIMIT 500");
    }

    /**
     * Private reader shared by the entry list methods. It reads all columns, builds one Item per
     * row and closes the cursor. id_time goes through Long.parseLong, so stored keys must be
     * numeric text. A null cursor, as from an unmatched URI, gives an empty list.
     */
    private static List<Item> getEntradas(Context context, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = context.getContentResolver().query(
                DBContract.Entrada.CONTENT_URI,
                null, //projection
                selection,
                selectionArgs,
                sortOrder
        );
        List<Item> items = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id_time = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_ID_TIME));
                String titulo = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_TITULO));
                String link = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_LINK));
                String url_image = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_URL_IMAGE));
                int is_favourite = cursor.getInt(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE));

                Item item = new Item(Long.parseLong(id_time), titulo, link, new Enclosure(url_image));
                item.setFavourite(is_favourite);
                items.add(item);
            }
            cursor.close();
        }
        Collections.sort(items);
        return items;
    }

    /**
     * Looks up one entry by its exact id_time text. It returns null when no row matches, which is
     * the existence check saveEntrada relies on.
     */
    public static Item getEntrada(Context context, String datetime) {
        Cursor cursor = context.getContentResolver().query(
                DBContract.Entrada.CONTENT_URI,
                null, //projection
                DBContract.Entrada.COLUMN_NAME_ID_TIME + " = ? ",
                new String[]{datetime},
                null
        );
        Item item = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                String id_time = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_ID_TIME));
                String titulo = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_TITULO));
                String link = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_LINK));
                String url_image = cursor.getString(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_URL_IMAGE));
                int is_favourite = cursor.getInt(cursor.getColumnIndex(DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE));

                item = new Item(Long.parseLong(id_time), titulo, link, new Enclosure(url_image));
                item.setFavourite(is_favourite);
            }
            cursor.close();
        }
        return item;
    }

    public static void saveEntrada(Context context, long id_time, String titulo, String link, String img, int isFavourite) {

        /*Comprovar que l'entrada no sigui posterior a d'aquí a 12 hores.*/
        if (id_time > new Date().getTime() + (ONE_DAY / 2)) {
            return;
        }

        /*Comprovar que no existeixi l'entrada ja a la base de dades.*/
        if (DBWrapper.getEntrada(context, String.valueOf(id_time)) == null) {

            /*Comprovar que l'entrada tingui un link a la pàgina web. Si no en te no valdrà la pena desar l'entrada
            * a la base de dades.*/
            if (link == null) {
                return;
            }

            ContentValues values = DBWrapper.getEntradaContentValues(String.valueOf(id_time), titulo, link, img, isFavourite);
            // Only runs when no row exists. An existing row keeps its stored title, link and
            // favourite flag, so saving again with different data changes nothing.
            context.getContentResolver().insert(DBContract.Entrada.CONTENT_URI, values);

        }
    }

    /**
     * Rewrites only is_favourite on rows with that id_time. An id that is not stored updates no
     * rows and raises no error.
     */
    public static void setEntradaFavourite(Context context, long id_time, boolean favourite) {
        int is_favourite;
        if (favourite) {
            is_favourite = 1;
        } else {
            is_favourite = 0;
        }

        ContentValues values = new ContentValues();
        values.put(DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE, is_favourite);
        context.getContentResolver().update(
                DBContract.Entrada.CONTENT_URI,
                values,
                DBContract.Entrada.COLUMN_NAME_ID_TIME + " = ? ",
                new String[]{String.valueOf(id_time)}
        );
    }

    private static ContentValues getEntradaContentValues(String id_time,
                                                         String titulo,
                                                         String link,
                                                         String img,
                                                         int isFavourite){
        ContentValues values = new ContentValues();
        values.put(DBContract.Entrada.COLUMN_NAME_ID_TIME, id_time);
        values.put(DBContract.Entrada.COLUMN_NAME_TITULO, titulo);
        values.put(DBContract.Entrada.COLUMN_NAME_LINK, link);
        values.put(DBContract.Entrada.COLUMN_NAME_URL_IMAGE, img);
        values.put(DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE, isFavourite);

        return values;
    }

    /**
     * id_time is a TEXT column and the argument is bound as text, so the comparison is by
     * characters. That matches numeric order while both timestamps have the same number of digits,
     * which is 13 for current millisecond times.
     */
    public static void deleteOldEntradas(Context context){
        Date date = new Date();
        long id_time = date.getTime();
        // Only rows whose is_favourite is exactly 0 are removed; favourites and rows with a NULL
        // flag stay.
        long unMesEnMS = id_time - LIMIT_DATE;

        // Example: with now = 1,700,000,000,000, the cutoff is 1,697,408,000,000, and rows below
        // it with is_favourite 0 are deleted.
        context.getContentResolver().delete(
                DBContract.Entrada.CONTENT_URI,
                DBContract.Entrada.COLUMN_NAME_ID_TIME + " < ? AND " + DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE + " = ? ",
                new String[]{
                        String.valueOf(unMesEnMS),
                        String.valueOf(0)

                }
        );
    }

    /**
     * Deletes non-favourite entries stamped more than 12 hours after now, the same window
     * saveEntrada refuses; favourites stay.
     */
    public static void deleteFutureEntradas(Context context){
        Date date = new Date();
        long id_time = date.getTime();
        long unDiaEnMilis = id_time + (ONE_DAY / 2);

        context.getContentResolver().delete(
                DBContract.Entrada.CONTENT_URI,
                DBContract.Entrada.COLUMN_NAME_ID_TIME + " > ? AND " + DBContract.Entrada.COLUMN_NAME_IS_FAVOURITE + " = ? ",
                new String[]{
                        String.valueOf(unDiaEnMilis),
                        String.valueOf(0)

                }
        );
    }

    /**
     * No is_favourite condition applies here, so every entry without a link is deleted, favourites
     * included.
     */
    public static void deleteEntradasWithLinkNull(Context context){
        context.getContentResolver().delete(
                DBContract.Entrada.CONTENT_URI,
                DBContract.Entrada.COLUMN_NAME_LINK + " IS NULL ",
                null
        );
    }

    /**
     * Same pattern as getItemFavoritos: up to 500 of the newest videos with is_favourite 1, then
     * sorted by Video's ordering.
     */
    public static List<Video> getVideoFavoritos(Context context) {
        return getVideos(context,
                DBContract.Video.COLUMN_NAME_IS_FAVOURITE + " = ? ",
                new String[]{String.valueOf(1)},
                DBContract.Video.COLUMN_NAME_ID_TIME + " DESC LIMIT 500");
    }

    /**
     * Stores a video only once. is_favourite is written from the video, so the deletes that match
     * is_favourite = 0 reach the new row until setVideoFavourite sets the flag.
     */
    public static void saveVideos(Context context, Video video) {

        /*Comprovar que no existeixi l'entrada ja a la base de dades.*/
        if (getVideo(context, String.valueOf(video.getIdTime())) == null) {
            // The existence check uses String.valueOf(getIdTime()). The long stored here is
            // converted to the same decimal text by the TEXT column, so a later lookup finds it.
            ContentValues values = new ContentValues();
            values.put(DBContract.Video.COLUMN_NAME_ID_TIME, video.getIdTime());
            values.put(DBContract.Video.COLUMN_NAME_VIDEO_ID, video.getVideoId());
            values.put(DBContract.Video.COLUMN_NAME_TITLE, video.getTitle());
            values.put(DBContract.Video.COLUMN_NAME_DESCRIPTION, video.getDescription());
            values.put(DBContract.Video.COLUMN_NAME_URL_IMAGE, video.getUrlImage());
            values.put(DBContract.Video.COLUMN_NAME_IS_FAVOURITE, video.isFavourite() ? 1 : 0);

            context.getContentResolver().insert(DBContract.Video.CONTENT_URI, values);
        }

    }

    public static List<Video> getVideos(Context context) {
        if (context != null) {
            // A null context yields an empty list; otherwise the result is the 100 newest videos
            // by id_time.
            return DBWrapper.getVideos(context, null, null, DBContract.Video.COLUMN_NAME_ID_TIME + " DESC LIMIT 100");
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Public form of the video reader. selection, arguments and sortOrder pass straight through to
     * the provider, so sortOrder may carry a LIMIT. Each row becomes a Video through its setters,
     * and the cursor is closed before sorting.
     */
    public static List<Video> getVideos(Context context, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = context.getContentResolver().query(
                DBContract.Video.CONTENT_URI,
                null, //projection
                selection,
                selectionArgs,
                sortOrder
        );
        List<Video> videos = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id_time = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_ID_TIME));
                String videoId = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_VIDEO_ID));
                String title = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_TITLE));
                String description = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_DESCRIPTION));
                String urlImage = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_URL_IMAGE));
                int is_favourite = cursor.getInt(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_IS_FAVOURITE));

                Video video = new Video();
                video.setIdTime(Long.parseLong(id_time));
                video.setVideoId(videoId);
                video.setTitle(title);
                video.setDescription(description);
                video.setUrlImage(urlImage);
                video.setFavourite(is_favourite);

                videos.add(video);
            }
            cursor.close();
        }
        Collections.sort(videos);

        return videos;
    }

    /**
     * Single-row lookup by exact id_time text, returning null when no row matches. saveVideos
     * depends on this to avoid duplicates.
     */
    public static Video getVideo(Context context, String datetime) {
        Cursor cursor = context.getContentResolver().query(
                DBContract.Video.CONTENT_URI,
                null, //projection
                DBContract.Video.COLUMN_NAME_ID_TIME + " = ? ",
                new String[]{datetime},
                null
        );
        Video video = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                String id_time = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_ID_TIME));
                String videoId = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_VIDEO_ID));
                String title = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_TITLE));
                String description = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_DESCRIPTION));
                String urlImage = cursor.getString(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_URL_IMAGE));
                int is_favourite = cursor.getInt(cursor.getColumnIndex(DBContract.Video.COLUMN_NAME_IS_FAVOURITE));

                video = new Video();
                video.setIdTime(Long.parseLong(id_time));
                video.setVideoId(videoId);
                video.setTitle(title);
                video.setDescription(description);
                video.setUrlImage(urlImage);
                video.setFavourite(is_favourite);
            }
            cursor.close();
        }
        return video;
    }

    /**
     * Same rule as deleteOldEntradas, applied to the video table. Only rows with is_favourite 0
     * and an id_time below now minus 2,592,000,000 ms are removed.
     */
    public static void deleteOldVideos(Context context){
        Date date = new Date();
        long id_time = date.getTime();
        long unMesEnMS = id_time - LIMIT_DATE;

        context.getContentResolver().delete(
                DBContract.Video.CONTENT_URI,
                DBContract.Video.COLUMN_NAME_ID_TIME + " < ? AND " + DBContract.Video.COLUMN_NAME_IS_FAVOURITE + " = ? ",
                new String[]{
                        String.valueOf(unMesEnMS),
                        String.valueOf(0)
                }
        );
    }

    /**
     * Deletes non-favourite videos stamped more than 43,200,000 ms (12 hours) ahead. saveVideos
     * has no future check, so this method is where such rows get removed.
     */
    public static void deleteFutureVideos(Context context){
        Date date = new Date();
        long id_time = date.getTime();
        long unDiaEnMilis = id_time + (ONE_DAY / 2);

        context.getContentResolver().delete(
                DBContract.Video.CONTENT_URI,
                DBContract.Video.COLUMN_NAME_ID_TIME + " > ? AND " + DBContract.Video.COLUMN_NAME_IS_FAVOURITE + " = ? ",
                new String[]{
                        String.valueOf(unDiaEnMilis),
                        String.valueOf(0)

                }
        );
    }

    /**
     * Only the flag changes. A video that was never saved is not created, so the update then
     * affects 0 rows.
     */
    public static void setVideoFavourite(Context context, long id_time, boolean favourite) {

        int is_favourite = favourite ? 1 : 0;
        ContentValues values = new ContentValues();

        values.put(DBContract.Video.COLUMN_NAME_IS_FAVOURITE, is_favourite);
        context.getContentResolver().update(
                DBContract.Video.CONTENT_URI,
                values,
                DBContract.Video.COLUMN_NAME_ID_TIME + " = ? ",
                new String[]{String.valueOf(id_time)}
        );
    }

    /**
     * team is upper-cased here and getLogo upper-cases its argument, so "bos" and "BOS" reach the
     * same row. team_abbrev is the primary key, so the insert rejects a team that is already
     * stored and the old base64 stays. A null team throws on toUpperCase.
     */
    public static void saveLogo(Context context, String team, String base64){
        ContentValues values = new ContentValues();
        values.put(DBContract.Logo.COLUMN_NAME_TEAM_ABBREV, team.toUpperCase());
        values.put(DBContract.Logo.COLUMN_NAME_BASE64, base64);

        context.getContentResolver().insert(DBContract.Logo.CONTENT_URI, values);
    }

    public static String getLogo(Context context, String teamAbbrev){
        Cursor cursor = context.getContentResolver().query(
                DBContract.Logo.CONTENT_URI,
                null, //projection
                DBContract.Logo.COLUMN_NAME_TEAM_ABBREV + " = ? ",
                new String[]{teamAbbrev.toUpperCase()},
                null
        );
        String base64 = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                base64 = cursor.getString(cursor.getColumnIndex(DBContract.Logo.COLUMN_NAME_BASE64));
            }
            cursor.close();
        }
        return base64;
    }

    /**
     * question_id is the primary key, so the insert rejects a second save for the same question
     * and the first answer stays. Replacing an answer requires deleteAnswerIdOfQuestion first.
     */
    public static void saveQuestion(Context context, int questionId, int answerId){
        ContentValues values = new ContentValues();
        values.put(DBContract.Question.COLUMN_NAME_QUESTION_ID, questionId);
        values.put(DBContract.Question.COLUMN_NAME_ANSWER_ID, answerId);

        context.getContentResolver().insert(DBContract.Question.CONTENT_URI, values);
    }

    /**
     * Returns null when no row exists for questionId, which keeps "no row" distinct from any int
     * answer id.
     */
    public static Integer getAnswerIdOfQuestion(Context context, int questionId){
        Cursor cursor = context.getContentResolver().query(
                DBContract.Question.CONTENT_URI,
                null, //projection
                DBContract.Question.COLUMN_NAME_QUESTION_ID + " = ? ",
                new String[]{String.valueOf(questionId)},
                null
        );

        Integer answerId = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                answerId = cursor.getInt(cursor.getColumnIndex(DBContract.Question.COLUMN_NAME_ANSWER_ID));
            }
            cursor.close();
        }
        return answerId;
    }

    /**
     * Removes the stored row for questionId; a question with no row affects 0 rows.
     */
    public static void deleteAnswerIdOfQuestion(Context context, int questionId){
        context.getContentResolver().delete(
                DBContract.Question.CONTENT_URI,
                DBContract.Question.COLUMN_NAME_QUESTION_ID + " = ? ",
                new String[]{
                        String.valueOf(questionId)
                }
        );
    }

}
