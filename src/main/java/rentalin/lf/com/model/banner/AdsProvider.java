/*
 * The ad networks to try; getName returns the constant's declared name.
 */
package rentalin.lf.com.model.banner;

public enum AdsProvider {
    ADMOB, TAPPX, UNITY;

    public String getName() {
        return name();
    }
}
