package example;

import com.garvetor.android.mapmicrocatalog.Layer;
import com.garvetor.android.mapmicrocatalog.Map;
import com.garvetor.android.mapmicrocatalog.MicroCatalog;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plays the library's caller: prints each layer of one map for one tile.
 * Arguments: catalog file, map id, x, y, z.
 */
public class PrintLayers {
    public static void main( String[] args ) throws IOException {
        MicroCatalog catalog;
        try ( Reader reader = Files.newBufferedReader( Paths.get( args[0] ), StandardCharsets.UTF_8 ) ) {
            catalog = new Gson().fromJson( reader, MicroCatalog.class );
        }
        // Must run before getMap, as in the tests.
        catalog.buildExternalKeys();

        Map map = catalog.getMap( args[1] );
        // An unknown id gives null. The program reports it and returns without an error.
        if ( map == null ) {
            System.out.println( "No map with id " + args[1] );
            return;
        }

        // These are parsed after the map lookup, so a bad map id is reported before any malformed
        // number can throw NumberFormatException.
        int x = Integer.parseInt( args[2] );
        int y = Integer.parseInt( args[3] );
        int z = Integer.parseInt( args[4] );
        for ( Layer layer : map.layers ) {
            System.out.println( layer.getId() + " (z-order " + layer.getZOrder() + ", refresh every "
                    + layer.getRefreshDelayInSeconds() + " s)" );
            System.out.println( "  " + layer.getUrl( x, y, z ) );
            for ( String copyright : layer.getCopyrights() ) {
                System.out.println( "  " + copyright );
            }
        }
    }
}
