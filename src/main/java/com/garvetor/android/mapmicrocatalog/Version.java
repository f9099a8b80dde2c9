/*
 * Acts as a tile version and implements UrlBuilder. It writes its id in place of every {version}
 * in a URL pattern. It accepts a tile when it has no restriction, or when one of the restriction's
 * boxes holds the tile.
 */
package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

/**
 * One tile version; its id replaces {version} in URL patterns.
 */
public class Version implements UrlBuilder {
// ------------------------------ FIELDS ------------------------------

    String id;
    /**
     * Null means this version serves every tile.
     */
    Restriction restriction;

// -------------------------- PUBLIC METHODS --------------------------

    @Override
    public String getUrlFromPattern( String pattern, Tile tile ) {
        // The tile plays no part here, so every tile gets the same id. The id must not be null, or
        // replace throws.
        return pattern.replace( "{version}", id );
    }

    @Override
    public boolean isEligible( Tile tile ) {
        // A restriction is checked box by box, and it accepts the tile at the first box that
        // contains it.
        return restriction == null || restriction.isEligible( tile );
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Version ) ) return false;

        Version version = (Version) o;

        if ( id != null ? !id.equals( version.id ) : version.id != null ) return false;
        // Restrictions compare by their box lists, so two versions are equal only when ids and box
        // lists both match.
        if ( restriction != null ? !restriction.equals( version.restriction ) : version.restriction != null )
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
