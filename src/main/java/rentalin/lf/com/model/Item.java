/*
 * A news entry whose title, link and image are set only by the constructor. The constructor also
 * sets the inherited idTime, which orders and keys entries; the feed parsers build these before
 * saving them.
 */
package rentalin.lf.com.model;

import rentalin.lf.com.model.nba.Enclosure;

/**
 * A news entry as stored in the entrada table.
 */
public class Item extends FavouriteItem {

    private String titulo;
    private String link;
    private Enclosure enclosure;

    public Item(long idTime, String titulo, String link, Enclosure enclosure) {
        this.idTime = idTime;
        this.titulo = titulo;
        this.link = link;
        this.enclosure = enclosure;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getLink() {
        return link;
    }

    public Enclosure getEnclosure() {
        return enclosure;
    }
}
