package rentalin.lf.com.model.push;

/**
 * Answer of tokenPush; only its status code is read.
 */
public class PostResponse {
}
