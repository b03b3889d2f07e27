/*
 * Binds videos to item_video rows, using the video's title. A tap hands its video id to
 * Utils.watchYoutubeVideo. A star change is stored through DBWrapper under the video's time id,
 * then mirrored on the in-memory video as 1 or 0.
 */
package rentalin.lf.com.adapter;

import android.content.Context;

import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.utils.Utils;

import java.util.List;

/**
 * Rows of the video list. A tap opens the video on YouTube.
 */
public class VideosAdapter extends FavouriteRowsAdapter<Video> {

    public VideosAdapter(Context context) {
        super(context, R.layout.item_video);
    }

    public void agregarVideos(List<Video> videos) {
        setRows(videos);
    }

    @Override
    protected String getTitle(Video video) {
        return video.getTitle();
    }

    @Override
    protected void open(Video video) {
        Utils.watchYoutubeVideo(context, video.getVideoId());
    }

    @Override
    protected void setFavourite(Video video, boolean favourite) {
        DBWrapper.setVideoFavourite(context, video.getIdTime(), favourite);
        video.setFavourite(favourite ? 1 : 0);
    }
}
