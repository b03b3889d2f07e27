package rentalin.lf.com.adapter.livescore.standings;

import android.os.Parcelable;

/**
 * Base of a standings table row, passed to TablePositionFragment in its arguments.
 */
public abstract class AbstractTablePosition implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
