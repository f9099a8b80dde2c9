/*
 * Server turns its URL pattern into a tile URL by replacing {x}, {y} and {z} and, when present,
 * {quadkey} and the hex placeholders {ZZ}, {x.b16} and {y.b16} using Utils helpers. Which optional
 * placeholders exist is detected once, on the first call, and kept in flags. workingPattern is
 * instance state rebuilt on every call, so calls on one instance must not overlap.
 */
package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;
import com.garvetor.android.mapmicrocatalog.utils.Utils;

public class Server {
    // ------------------------------ FIELDS ------------------------------

    String pattern;

    String workingPattern;

    boolean isInitialized;
    boolean isQuadkey;
    boolean isHexa;

    // -------------------------- PUBLIC METHODS --------------------------

    public String getUrl(Tile tile) {
        // The flags reflect the pattern at the first call; pattern changes made later do not
        // update them.
        if (!isInitialized) {
            isQuadkey = pattern.contains("{quadkey}");
            isHexa = isHexa(pattern);
            isInitialized = true;
        }

        // Restarting from pattern keeps the previous tile's substitutions out of this result.
        workingPattern = pattern;

        // Replacing "{x}" first does not disturb "{x.b16}", because there "x" is followed by "."
        // rather than "}", so the hex step still finds its placeholders.
        replaceXYZ(tile);
        replaceQuadKeyIfRequired(tile);
        replaceHexaIfRequired(tile);

        return workingPattern;
    }

    // -------------------------- PRIVATE METHODS --------------------------

    private void replaceXYZ(Tile tile) {
        workingPattern = workingPattern.replace("{x}", String.valueOf(tile.x));
        workingPattern = workingPattern.replace("{y}", String.valueOf(tile.y));
        workingPattern = workingPattern.replace("{z}", String.valueOf(tile.z));
    }

    private void replaceQuadKeyIfRequired(Tile tile) {
        if (isQuadkey) {
            workingPattern = workingPattern.replace("{quadkey}",
                    Utils.tileXYToQuadKey(tile.x, tile.y, tile.z));
        }
    }

    private void replaceHexaIfRequired(Tile tile) {
        if (isHexa) {
            workingPattern = workingPattern.replace("{ZZ}", Utils.levelOfDetailToZZ(tile.z));
            workingPattern = workingPattern.replace("{x.b16}", Utils.tileXYToB16(tile.x));
            workingPattern = workingPattern.replace("{y.b16}", Utils.tileXYToB16(tile.y));
        }
    }

    private boolean isHexa(String urlPattern) {
        return urlPattern.contains("{ZZ}") || urlPattern.contains("{x.b16}") || urlPattern.contains("{y.b16}");
    }

    // -------------------------- OTHER METHODS --------------------------


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass makes an instance never equal to a subclass instance; only pattern is compared,
        // and the cached flags and workingPattern are ignored.
        if (o == null || getClass() != o.getClass()) return false;

        Server server = (Server) o;

        if (pattern != null ? !pattern.equals(server.pattern) : server.pattern != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return pattern != null ? pattern.hashCode() : 0;
    }

}
