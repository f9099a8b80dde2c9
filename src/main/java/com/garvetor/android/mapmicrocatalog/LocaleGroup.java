package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

import java.util.HashMap;
import java.util.Locale;

/**
 * Maps a user locale such as "fr_FR", or "*" for any other, to the value that replaces {locale}.
 */
public class LocaleGroup {
// ------------------------------ FIELDS ------------------------------

    String id;
    HashMap<String, String> locales;

// -------------------------- PUBLIC METHODS --------------------------

    public String getUrlFromPattern( String pattern, Tile tile ) {
        // Same rule as the copyright labels: the exact locale first, then "*".
        String locale = locales.get( Locale.getDefault().toString() );
        if ( locale == null ) locale = locales.get( "*" );
        if ( locale == null ) return pattern;

        return pattern.replace( "{locale}", locale );
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof LocaleGroup ) ) return false;

        LocaleGroup that = (LocaleGroup) o;

        if ( id != null ? !id.equals( that.id ) : that.id != null ) return false;
        if ( locales != null ? !locales.equals( that.locales ) : that.locales != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + ( locales != null ? locales.hashCode() : 0 );
        return result;
    }
}
