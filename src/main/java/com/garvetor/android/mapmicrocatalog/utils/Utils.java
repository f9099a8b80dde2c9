package com.garvetor.android.mapmicrocatalog.utils;

import com.garvetor.android.mapmicrocatalog.model.Tile;

import java.util.List;

/**
 * Web Mercator tile arithmetic and list helpers.
 */
public class Utils {
// ------------------------------ FIELDS ------------------------------

    private static final double MAX_LATITUDE = 85.05112878;

// -------------------------- STATIC METHODS --------------------------

    /**
     * The tile holding the point at the given zoom level: x counts east from -180°, y counts down
     * from the north. Latitudes beyond the Mercator limit fall in the first or last row.
     */
    public static Tile latLngToTileXY( double lat, double lng, int level ) {
        double clippedLat = Math.min( Math.max( lat, -MAX_LATITUDE ), MAX_LATITUDE );
        long mapSize = 1L << level;

        double x = ( lng + 180 ) / 360;
        double sinLat = Math.sin( clippedLat * Math.PI / 180 );
        double y = 0.5 - Math.log( ( 1 + sinLat ) / ( 1 - sinLat ) ) / ( 4 * Math.PI );

        return new Tile( clip( x * mapSize, mapSize ), clip( y * mapSize, mapSize ), level );
    }

    public static String tileXYToQuadKey( int x, int y, int z ) {
        StringBuilder quadKey = new StringBuilder();
        for ( int i = z; i > 0; i-- ) {
            int mask = 1 << ( i - 1 );
            int digit = 0;
            if ( ( x & mask ) != 0 ) digit += 1;
            if ( ( y & mask ) != 0 ) digit += 2;
            quadKey.append( digit );
        }
        return quadKey.toString();
    }

    public static String levelOfDetailToZZ( int z ) {
        return z < 10 ? "0" + z : String.valueOf( z );
    }

    public static String tileXYToB16( int v ) {
        return String.format( "%08x", v );
    }

    public static <T> T findFirst( List<T> items, Filter<T> filter ) {
        for ( T item : items ) {
            if ( filter.isValid( item ) ) return item;
        }
        return null;
    }

    private static int clip( double index, long mapSize ) {
        return (int) Math.min( Math.max( Math.floor( index ), 0 ), mapSize - 1 );
    }

// -------------------------- INNER CLASSES --------------------------

    public interface Filter<T> {
        boolean isValid( T item );
    }
}
