package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class Config {
// ------------------------------ FIELDS ------------------------------

    String id;
    String serverGroupId;
    HashMap<String, String> params;
    String localeGroupId;
    String[] copyrightIds;
    ArrayList<Format> formats;
    ArrayList<Version> versions;

    /**
     * Resolved references stay null until set through the setters or the catalog linking step;
     * getUrl dereferences serverGroup without a check, so it must be set first.
     */
    ServerGroup serverGroup;
    ArrayList<Copyright> copyrights;
    LocaleGroup localeGroup;

// --------------------- GETTER / SETTER METHODS ---------------------

    public ServerGroup getServerGroup() {
        return serverGroup;
    }

    public void setServerGroup( ServerGroup serverGroup ) {
        this.serverGroup = serverGroup;
    }

    public ArrayList<Copyright> getCopyrights() {
        return copyrights;
    }

    public void setCopyrights( ArrayList<Copyright> copyrights ) {
        this.copyrights = copyrights;
    }

    public LocaleGroup getLocaleGroup() {
        return localeGroup;
    }

    public void setLocaleGroup( LocaleGroup localeGroup ) {
        this.localeGroup = localeGroup;
    }

// -------------------------- PUBLIC METHODS --------------------------

    public String getUrl( Tile tile ) {
        // Each step works on the previous step's output, so text inserted by an earlier step, such
        // as a format id containing "{key}", is still subject to the later params substitution.
        String url = serverGroup.getUrl( tile );

        url = replaceFormats( url, tile );
        url = replaceVersion( url, tile );
        url = replaceLocaleGroup( url, tile );
        url = replaceParams( url );

        return url;
    }

// -------------------------- PRIVATE METHODS --------------------------

    private String replaceFormats( String pattern, Tile tile ) {
        // Only the first eligible format is applied and the rest are ignored; if none is eligible
        // the pattern comes back unchanged. For example, with formats "webp" then "png", "png" is
        // used because Format accepts only png, jpg and jpeg.
        if ( formats == null || formats.isEmpty() ) return pattern;

        for ( Format format : formats ) {
            if ( format.isEligible( tile ) ) {
                return format.getUrlFromPattern( pattern, tile );
            }
        }

        return pattern;
    }

    private String replaceVersion( String pattern, Tile tile ) {
        // Versions follow the same first-eligible-wins rule as formats, and the pattern is
        // returned untouched when none qualifies.
        if ( versions == null || versions.isEmpty() ) return pattern;

        for ( Version version : versions ) {
            if ( version.isEligible( tile ) ) {
                return version.getUrlFromPattern( pattern, tile );
            }
        }

        return pattern;
    }

    private String replaceParams( String pattern ) {
        if ( params == null || params.isEmpty() ) return pattern;

        // Each key K replaces every "{K}" with its value; HashMap iteration order is unspecified,
        // so if one value contains another key's placeholder, whether that placeholder is replaced
        // depends on that order.
        Iterator<java.util.Map.Entry<String, String>> iterator = params.entrySet().iterator();

        while ( iterator.hasNext() ) {
            java.util.Map.Entry<String, String> pair = iterator.next();
            pattern = pattern.replace( "{" + pair.getKey() + "}", pair.getValue() );
        }

        return pattern;
    }

    private String replaceLocaleGroup( String pattern, Tile tile ) {
        // Without a locale group, locale placeholders are left in the URL as they are.
        if ( localeGroup != null ) {
            return localeGroup.getUrlFromPattern( pattern, tile );
        }
        return pattern;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Config ) ) return false;

        Config config = (Config) o;

        if ( !Arrays.equals( copyrightIds, config.copyrightIds ) ) return false;
        if ( formats != null ? !formats.equals( config.formats ) : config.formats != null ) return false;
        if ( id != null ? !id.equals( config.id ) : config.id != null ) return false;
        if ( localeGroupId != null ? !localeGroupId.equals( config.localeGroupId ) : config.localeGroupId != null )
            return false;
        if ( params != null ? !params.equals( config.params ) : config.params != null ) return false;
        if ( serverGroupId != null ? !serverGroupId.equals( config.serverGroupId ) : config.serverGroupId != null )
            return false;
        if ( versions != null ? !versions.equals( config.versions ) : config.versions != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + ( serverGroupId != null ? serverGroupId.hashCode() : 0 );
        result = 31 * result + ( params != null ? params.hashCode() : 0 );
        result = 31 * result + ( localeGroupId != null ? localeGroupId.hashCode() : 0 );
        result = 31 * result + ( copyrightIds != null ? Arrays.hashCode( copyrightIds ) : 0 );
        result = 31 * result + ( formats != null ? formats.hashCode() : 0 );
        result = 31 * result + ( versions != null ? versions.hashCode() : 0 );
        return result;
    }

    @Override
    public String toString() {
        // Prints only the id, which keeps Layer.toString short, since it embeds this string.
        return "Config{" +
                "id='" + id + '\'' +
                '}';
    }
}
