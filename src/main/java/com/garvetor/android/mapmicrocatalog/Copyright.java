package com.garvetor.android.mapmicrocatalog;

import java.util.ArrayList;

/**
 * A copyright notice, with one label per locale and "*" for any other locale.
 */
public class Copyright {
// ------------------------------ FIELDS ------------------------------

    String id;
    /**
     * Compared with List.equals, so the same labels in another order make two notices unequal.
     */
    ArrayList<Label> labels;

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Copyright ) ) return false;

        Copyright copyright = (Copyright) o;

        if ( id != null ? !id.equals( copyright.id ) : copyright.id != null ) return false;
        if ( labels != null ? !labels.equals( copyright.labels ) : copyright.labels != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        // Built from the same two fields as equals, so equal notices hash alike; a null field
        // counts as 0.
        result = 31 * result + ( labels != null ? labels.hashCode() : 0 );
        return result;
    }
}
