package com.garvetor.android.mapmicrocatalog.model;

/**
 * Index of one map tile: column x, row y (counting down from the north) and zoom level z.
 */
public class Tile {
// ------------------------------ FIELDS ------------------------------

    public int x;
    public int y;
    public int z;

// --------------------------- CONSTRUCTORS ---------------------------

    public Tile( int x, int y, int z ) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Tile ) ) return false;

        Tile tile = (Tile) o;

        if ( x != tile.x ) return false;
        if ( y != tile.y ) return false;
        if ( z != tile.z ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = x;
        result = 31 * result + y;
        result = 31 * result + z;
        return result;
    }
}
