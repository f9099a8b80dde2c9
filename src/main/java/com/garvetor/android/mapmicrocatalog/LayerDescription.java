/*
 * Holds a layer name's id and its per-locale labels, and compares two names by content. Equal ids
 * and equal label lists make equal names, and a null field matches only a null field.
 */
package com.garvetor.android.mapmicrocatalog;

import java.util.ArrayList;

/**
 * The name of a layer, with one label per locale.
 */
public class LayerDescription {
// ------------------------------ FIELDS ------------------------------

    String id;
    /**
     * Compared with List.equals, so label order matters for equality.
     */
    ArrayList<Label> labels;

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof LayerDescription ) ) return false;

        LayerDescription that = (LayerDescription) o;

        if ( id != null ? !id.equals( that.id ) : that.id != null ) return false;
        if ( labels != null ? !labels.equals( that.labels ) : that.labels != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        // Uses the same fields as equals, with 0 for null, so equal names hash alike.
        result = 31 * result + ( labels != null ? labels.hashCode() : 0 );
        return result;
    }
}
