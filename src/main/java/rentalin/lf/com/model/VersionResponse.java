package rentalin.lf.com.model;

/**
 * Answer of versionCode: the published version name, e.g. "2.2.0".
 */
public class VersionResponse {

    private String version;

    public String getVersion() {
        return version;
    }
}
