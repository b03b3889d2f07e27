package rentalin.lf.com.interfaces;

/**
 * Answer of the rate-app dialog.
 */
public interface RateAppInterface {

    void positiveRate();

    /**
     * @param stars the rating given, 1 to 3
     */
    void negativeRate(int stars);
}
