/*
 * Box tests whether a map tile falls inside a latitude/longitude rectangle and a zoom range; the
 * defaults cover the full latitude and longitude span and every zoom from 0 up. For each zoom
 * level, contains converts the two corners (latMax, longMin) and (latMin, longMax) into tile
 * indexes through Utils.latLngToTileXY. It caches them per level in two maps and then checks that
 * the tile's x and y lie between them, inclusive. A corner is computed once per level, so the
 * bounds must be set before contains is first called at that level.
 */
package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;
import com.garvetor.android.mapmicrocatalog.utils.Utils;

import java.util.HashMap;

public class Box {
// ------------------------------ FIELDS ------------------------------

    double latMax = 90;
    double latMin = -90;
    double longMax = 180;
    double longMin = -180;
    int zoomMin = 0;
    int zoomMax = Integer.MAX_VALUE;

    /**
     * Per-zoom cache of the (latMax, longMin) corner tile, filled on first use by getMinTileIndex;
     * maxTileIndexes holds the (latMin, longMax) corner the same way.
     */
    HashMap<Integer, Tile> minTileIndexes = new HashMap<Integer, Tile>();
    HashMap<Integer, Tile> maxTileIndexes = new HashMap<Integer, Tile>();

// -------------------------- PUBLIC METHODS --------------------------

    /**
     * Check if the given tile is in the bounding box
     */
    public boolean contains( Tile tile ) {
        // Zoom is checked first, so no corner tile is computed or cached for a level outside
        // zoomMin..zoomMax.
        boolean zoomValid = isZoomValid( tile.z );
        if ( !zoomValid ) return false;

        // latMax is paired with the minimum index here, so the comparisons below treat the
        // northern edge as the lower y bound.
        Tile minTileIndex = getMinTileIndex( tile.z );
        boolean minTileValid = isMinTileValid( tile, minTileIndex );
        if ( !minTileValid ) return false;

        Tile maxTileIndex = getMaxTileIndex( tile.z );
        boolean maxTileValid = isMaxTileValid( tile, maxTileIndex );
        if ( !maxTileValid ) return false;

        return true;
    }

// -------------------------- PRIVATE METHODS --------------------------

    private Tile getMinTileIndex( int level ) {
        // Once a level is stored it is never recomputed, so changing the bound fields afterwards
        // does not affect later results at that level.
        if ( minTileIndexes.get( level ) == null ) {
            Tile minTileIndex = Utils.latLngToTileXY( latMax, longMin, level );
            minTileIndexes.put( level, minTileIndex );
        }
        return minTileIndexes.get( level );
    }

    private Tile getMaxTileIndex( int level ) {
        if ( maxTileIndexes.get( level ) == null ) {
            Tile maxTileIndex = Utils.latLngToTileXY( latMin, longMax, level );
            maxTileIndexes.put( level, maxTileIndex );
        }
        return maxTileIndexes.get( level );
    }

    private boolean isZoomValid( int zoom ) {
        return zoom >= zoomMin && zoom <= zoomMax;
    }

    private boolean isMinTileValid( Tile tileIndex, Tile minTileIndex ) {
        // Both bounds are inclusive: with min (10, 20) and max (12, 23), tile (12, 20) passes and
        // tile (13, 20) fails on x.
        return tileIndex.x >= minTileIndex.x && tileIndex.y >= minTileIndex.y;
    }

    private boolean isMaxTileValid( Tile tileIndex, Tile maxTileIndex ) {
        return tileIndex.x <= maxTileIndex.x && tileIndex.y <= maxTileIndex.y;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        // Compares only the six bound fields and ignores the two caches; Double.compare makes NaN
        // equal to NaN and 0.0 differ from -0.0.
        if ( this == o ) return true;
        if ( !( o instanceof Box ) ) return false;

        Box box = (Box) o;

        if ( Double.compare( box.latMax, latMax ) != 0 ) return false;
        if ( Double.compare( box.latMin, latMin ) != 0 ) return false;
        if ( Double.compare( box.longMax, longMax ) != 0 ) return false;
        if ( Double.compare( box.longMin, longMin ) != 0 ) return false;
        if ( zoomMax != box.zoomMax ) return false;
        if ( zoomMin != box.zoomMin ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits( latMax );
        result = (int) ( temp ^ ( temp >>> 32 ) );
        temp = Double.doubleToLongBits( latMin );
        result = 31 * result + (int) ( temp ^ ( temp >>> 32 ) );
        temp = Double.doubleToLongBits( longMax );
        result = 31 * result + (int) ( temp ^ ( temp >>> 32 ) );
        temp = Double.doubleToLongBits( longMin );
        result = 31 * result + (int) ( temp ^ ( temp >>> 32 ) );
        result = 31 * result + zoomMin;
        result = 31 * result + zoomMax;
        return result;
    }
}
