/*
 * Holds a map's id and its ordered layers, and compares, hashes and prints a map by those two
 * fields.
 */
package com.garvetor.android.mapmicrocatalog;

import java.util.ArrayList;

/**
 * A map a user can pick, drawn as a stack of layers.
 */
public class Map {
// ------------------------------ FIELDS ------------------------------

    String id;
    /**
     * Public so callers can walk the layers in list order. The example program and the tests both
     * walk them this way, and list order also counts for equality.
     */
    public ArrayList<Layer> layers;

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Map ) ) return false;

        Map map = (Map) o;

        if ( id != null ? !id.equals( map.id ) : map.id != null ) return false;
        if ( layers != null ? !layers.equals( map.layers ) : map.layers != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        // Mixes the id hash with the layer-list hash in the same way as the other catalog classes,
        // so equal maps hash alike.
        result = 31 * result + ( layers != null ? layers.hashCode() : 0 );
        return result;
    }

    @Override
    public String toString() {
        // Prints the quoted id followed by the layer list's own text.
        return "Map{" +
                "id='" + id + '\'' +
                ", layers=" + layers +
                '}';
    }
}
