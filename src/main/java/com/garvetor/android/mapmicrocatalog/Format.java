/*
 * Format is one image-format choice for a Config. It substitutes its id for "{format}" in a URL
 * and counts as eligible only when the id is png, jpg or jpeg, ignoring case, and its optional
 * Restriction accepts the tile.
 */
package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

public class Format implements UrlBuilder {
// ------------------------------ FIELDS ------------------------------

    String id;
    Restriction restriction;

// -------------------------- PUBLIC METHODS --------------------------

    @Override
    public String getUrlFromPattern( String pattern, Tile tile ) {
        // The id goes in as written, with its case kept: "tile.{format}" with id "PNG" becomes
        // "tile.PNG".
        return pattern.replace( "{format}", id );
    }

    @Override
    public boolean isEligible( Tile tile ) {
        // A null id fails all three checks, because equalsIgnoreCase returns false for null; a
        // null restriction means the format applies to every tile.
        boolean validFormat = "png".equalsIgnoreCase( id ) || "jpg".equalsIgnoreCase( id ) || "jpeg".equalsIgnoreCase( id );
        return validFormat && ( restriction == null || restriction.isEligible( tile ) );
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Format ) ) return false;

        Format format = (Format) o;

        if ( id != null ? !id.equals( format.id ) : format.id != null ) return false;
        if ( restriction != null ? !restriction.equals( format.restriction ) : format.restriction != null )
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + ( restriction != null ? restriction.hashCode() : 0 );
        return result;
    }
}
