package rentalin.lf.com.model.nba;

/**
 * The image attached to a news entry.
 */
public class Enclosure {

    private String url;

    public Enclosure(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
