package rentalin.lf.com.model;

/**
 * Base of the news entries and videos that can be starred. The list of favourites mixes both, so
 * they share the time key and the ordering: newest id_time first.
 */
public abstract class FavouriteItem implements Comparable<FavouriteItem> {

    protected long idTime;
    protected int favourite;

    public long getIdTime() {
        return idTime;
    }

    public void setIdTime(long idTime) {
        this.idTime = idTime;
    }

    public boolean isFavourite() {
        return favourite == 1;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    @Override
    public int compareTo(FavouriteItem other) {
        return Long.compare(other.idTime, idTime);
    }
}
