/*
 * A mutable video record with plain getters and setters for the id, title, description and image
 * URL. It inherits the idTime key, the favourite flag and the newest-first ordering, so videos
 * sort among news entries.
 */
package rentalin.lf.com.model;

/**
 * A video of the channel as stored in the video table.
 */
public class Video extends FavouriteItem {

    private String videoId;
    private String title;
    private String description;
    private String urlImage;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
