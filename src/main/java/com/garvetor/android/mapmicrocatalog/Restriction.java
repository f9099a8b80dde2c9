package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

import java.util.ArrayList;

/**
 * Limits a Format or Version to the tiles inside at least one of its boxes.
 */
public class Restriction {
// ------------------------------ FIELDS ------------------------------

    ArrayList<Box> boxes;

// -------------------------- PUBLIC METHODS --------------------------

    public boolean isEligible( Tile tile ) {
        for ( Box box : boxes ) {
            if ( box.contains( tile ) ) return true;
        }
        return false;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Restriction ) ) return false;

        Restriction that = (Restriction) o;

        if ( boxes != null ? !boxes.equals( that.boxes ) : that.boxes != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return boxes != null ? boxes.hashCode() : 0;
    }
}
