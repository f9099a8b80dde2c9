package com.garvetor.android.mapmicrocatalog;

/**
 * A text in one locale: lg is a locale such as "fr_FR", or "*" for any locale.
 */
public class Label {
// ------------------------------ FIELDS ------------------------------

    String lg;
    String text;

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Label ) ) return false;

        Label label = (Label) o;

        if ( lg != null ? !lg.equals( label.lg ) : label.lg != null ) return false;
        if ( text != null ? !text.equals( label.text ) : label.text != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = lg != null ? lg.hashCode() : 0;
        result = 31 * result + ( text != null ? text.hashCode() : 0 );
        return result;
    }
}
