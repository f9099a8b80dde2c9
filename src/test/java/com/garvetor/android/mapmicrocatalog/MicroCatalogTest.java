package com.garvetor.android.mapmicrocatalog;

import com.google.gson.Gson;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of a caller, on the sample catalog that the example uses too.
 */
public class MicroCatalogTest {
    /**
     * The default locale from before the test, put back afterwards so a locale change in one test
     * cannot reach another.
     */
    private Locale savedLocale;

    static MicroCatalog load() throws Exception {
        try ( Reader reader = new InputStreamReader( MicroCatalogTest.class.getResourceAsStream( "/catalog.json" ),
                StandardCharsets.UTF_8 ) ) {
            MicroCatalog catalog = new Gson().fromJson( reader, MicroCatalog.class );
            // Runs after parsing and before any lookup, in the same order the example program
            // uses.
            catalog.buildExternalKeys();
            return catalog;
        }
    }

    static Layer layer( String mapId, int index ) throws Exception {
        return load().getMap( mapId ).layers.get( index );
    }

    @Before
    public void setUp() {
        savedLocale = Locale.getDefault();
        Locale.setDefault( Locale.US );
    }

    @After
    public void tearDown() {
        Locale.setDefault( savedLocale );
    }

    @Test
    public void linksCatalogAndFindsMapsById() throws Exception {
        MicroCatalog catalog = load();

        // An id missing from the catalog gives null, not an exception.
        assertNull( catalog.getMap( "sea" ) );
        Layer traffic = catalog.getMap( "hybrid" ).layers.get( 1 );
        assertEquals( "traffic", traffic.getId() );
        assertEquals( 1, traffic.getZOrder() );
        assertEquals( 300, traffic.getRefreshDelayInSeconds() );
        assertEquals( "road", catalog.getMap( "road" ).layers.get( 0 ).getConfig().id );
    }

    @Test
    public void xyzPatternTakesServerByTileFormatByRestrictionLocaleAndParams() throws Exception {
        Layer road = layer( "road", 0 );

        // The server is chosen by (x + y) modulo the server count. Here 518 + 352 = 870 is even
        // and picks a, while 519 + 352 = 871 is odd and picks b.
        assertEquals( "https://a.tiles.example.com/10/518/352.png?lang=en&key=demo", road.getUrl( 518, 352, 10 ) );
        assertEquals( "https://b.tiles.example.com/10/519/352.png?lang=en&key=demo", road.getUrl( 519, 352, 10 ) );
        // Outside the box, and below its zoom range, "gif" is skipped and "jpg" follows.
        assertEquals( "https://a.tiles.example.com/10/0/0.jpg?lang=en&key=demo", road.getUrl( 0, 0, 10 ) );
        // 8 + 5 = 13 is odd, so this tile also goes to b.
        assertEquals( "https://b.tiles.example.com/4/8/5.jpg?lang=en&key=demo", road.getUrl( 8, 5, 4 ) );

        Locale.setDefault( Locale.FRANCE );
        // With the French default locale, the locale group gives fr in place of en.
        assertEquals( "https://a.tiles.example.com/10/518/352.png?lang=fr&key=demo", road.getUrl( 518, 352, 10 ) );
    }

    @Test
    public void quadkeyPatternTakesVersionByRestriction() throws Exception {
        Layer aerial = layer( "hybrid", 0 );

        // The quadkey has one digit per zoom level, so it is 213 at zoom 3. At zoom 13 it is ten
        // zeros then 213, because x and y have no bits above the third. The two tiles fall under
        // different versions.
        assertEquals( "https://aerial.example.com/a213.jpeg?g=2026", aerial.getUrl( 3, 5, 3 ) );
        assertEquals( "https://aerial.example.com/a0000000000213.jpeg?g=2019", aerial.getUrl( 3, 5, 13 ) );
    }

    @Test
    public void hexPatternFillsZoomAndHexIndexes() throws Exception {
        // Zoom 10 is written as 10. The row y = 352 becomes hex 160 and the column x = 518 becomes
        // hex 206, each padded to eight digits.
        assertEquals( "https://traffic.example.com/L10/R00000160/C00000206.png", layer( "hybrid", 1 ).getUrl( 518, 352, 10 ) );
    }

    @Test
    public void copyrightsFollowUserLocaleThenStar() throws Exception {
        Layer aerial = layer( "hybrid", 0 );

        // Compared as sets, so the order of the returned list does not matter.
        assertEquals( new HashSet<String>( Arrays.asList( "© Map contributors", "© Imagery providers" ) ),
                new HashSet<String>( aerial.getCopyrights() ) );
        assertTrue( layer( "hybrid", 1 ).getCopyrights().isEmpty() );

        Locale.setDefault( Locale.FRANCE );
        // Only the notice with a fr_FR label changes, and the other keeps its * label.
        assertEquals( new HashSet<String>( Arrays.asList( "© Contributeurs de la carte", "© Imagery providers" ) ),
                new HashSet<String>( aerial.getCopyrights() ) );
    }

    @Test
    public void catalogsCompareByContent() throws Exception {
        MicroCatalog first = load();
        MicroCatalog second = load();
        assertEquals( first, second );
        assertEquals( first.hashCode(), second.hashCode() );

        // Building a URL through a restriction fills the boxes' tile caches of one catalog only.
        first.getMap( "road" ).layers.get( 0 ).getUrl( 518, 352, 10 );
        // Equality and hashing must not see that cached state.
        assertEquals( first, second );
        assertEquals( first.hashCode(), second.hashCode() );

        // The z-order is set directly, and it takes part in layer equality.
        second.getMap( "hybrid" ).layers.get( 1 ).zOrder = 2;
        assertNotEquals( first, second );
    }
}
