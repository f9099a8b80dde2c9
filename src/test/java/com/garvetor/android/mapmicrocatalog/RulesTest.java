/*
 * Checks the Utils tile arithmetic, Box edge tiles and LocaleGroup fallback directly, without
 * loading a catalog.
 */
package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;
import com.garvetor.android.mapmicrocatalog.utils.Utils;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The tile arithmetic and matching rules that the URLs rest on.
 */
public class RulesTest {
    @Test
    public void latLngToTileXYCountsFromNorthWestAndClips() {
        // For longitude 2.3522, (2.3522 + 180) / 360 × 1024 is about 518.69, which floors to
        // column 518.
        assertEquals( new Tile( 518, 352, 10 ), Utils.latLngToTileXY( 48.8566, 2.3522, 10 ) );
        // Latitude 90 is clipped to the Mercator limit, so the tile sits in row 0. Longitude -180
        // gives column 0.
        assertEquals( new Tile( 0, 0, 3 ), Utils.latLngToTileXY( 90, -180, 3 ) );
        // Both raw indexes reach 8, and clip lowers each one to 2^3 - 1 = 7.
        assertEquals( new Tile( 7, 7, 3 ), Utils.latLngToTileXY( -90, 180, 3 ) );
    }

    @Test
    public void tileIndexesToText() {
        // Going from the top bit down, 3 is 011 and 5 is 101. The digits are x bit plus 2 × y bit:
        // 2, 1, 3.
        assertEquals( "213", Utils.tileXYToQuadKey( 3, 5, 3 ) );
        // Zoom 0 gives no digits.
        assertEquals( "", Utils.tileXYToQuadKey( 0, 0, 0 ) );
        assertEquals( "03", Utils.levelOfDetailToZZ( 3 ) );
        assertEquals( "12", Utils.levelOfDetailToZZ( 12 ) );
        assertEquals( "00000160", Utils.tileXYToB16( 352 ) );
    }

    @Test
    public void boxHoldsItsEdgeTilesOnly() {
        Box box = new Box();
        box.latMin = 41;
        box.latMax = 51.5;
        box.longMin = -5.5;
        box.longMax = 10;
        // Because y grows southward, the north-west corner gives the smallest x and y, and the
        // south-east corner gives the largest.
        Tile min = Utils.latLngToTileXY( 51.5, -5.5, 10 );
        Tile max = Utils.latLngToTileXY( 41, 10, 10 );

        assertTrue( box.contains( min ) );
        assertTrue( box.contains( max ) );
        // One tile past either corner on either axis lies outside the box.
        assertFalse( box.contains( new Tile( min.x - 1, min.y, 10 ) ) );
        assertFalse( box.contains( new Tile( min.x, min.y - 1, 10 ) ) );
        assertFalse( box.contains( new Tile( max.x + 1, max.y, 10 ) ) );
        assertFalse( box.contains( new Tile( max.x, max.y + 1, 10 ) ) );
    }

    @Test
    public void localeGroupWithNoMatchLeavesPattern() {
        LocaleGroup group = new LocaleGroup();
        group.locales = new HashMap<String, String>();
        group.locales.put( "xx_XX", "xx" );

        // Neither the default locale nor * is in the map, so the pattern comes back unchanged.
        assertEquals( "a/{locale}", group.getUrlFromPattern( "a/{locale}", new Tile( 0, 0, 0 ) ) );
    }
}
