package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

/**
 * Fills its own placeholder in a URL pattern, for the tiles it is eligible for.
 */
public interface UrlBuilder {
    String getUrlFromPattern( String pattern, Tile tile );

    boolean isEligible( Tile tile );
}
