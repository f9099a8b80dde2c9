package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class Layer {
// ------------------------------ FIELDS ------------------------------

    String confId;
    boolean byDefault;
    String id;
    int refreshDelay;
    boolean required;
    int zOrder;

    /**
     * Set by the catalog linking step or setConfig; getUrl and getCopyrights dereference it, so
     * both throw NullPointerException while it is null.
     */
    Config config;

// --------------------- GETTER / SETTER METHODS ---------------------

    public Config getConfig() {
        return config;
    }

    public void setConfig( Config config ) {
        this.config = config;
    }

// -------------------------- PUBLIC METHODS --------------------------

    public String getUrl( int x, int y, int z ) {
        Tile tile = new Tile( x, y, z );
        return config.getUrl( tile );
    }

    public int getZOrder() {
        return zOrder;
    }

    public String getId() {
        return id;
    }

    public int getRefreshDelayInSeconds() {
        // Returns refreshDelay exactly as stored, without any unit conversion.
        return refreshDelay;
    }

    public ArrayList<String> getCopyrights() {
        ArrayList<Copyright> copyrights = config.getCopyrights();
        if ( copyrights == null ) return new ArrayList<String>();

        // Locale.toString gives forms such as "fr_FR", so a label's lg must use that exact form; a
        // label with lg "fr" will not match a "fr_FR" device.
        String userLocale = Locale.getDefault().toString();

        HashSet<String> result = new HashSet<String>();

        for ( Copyright copyright : copyrights ) {
            Label label = getLabelForCopyright( copyright, userLocale );
            if ( label != null && label.text != null ) {
                result.add( label.text );
            }
        }

        return new ArrayList<String>( result );
    }

// -------------------------- PRIVATE METHODS --------------------------

    private Label getLabelForCopyright( Copyright copyright, String userLocale ) {
        if ( copyright.labels == null ) return null;
        Label defaultLabel = null;

        // An exact locale match returns at once, while a "*" label is only kept as a fallback, the
        // last one seen winning. With labels [*:A, fr_FR:B], a fr_FR device gets B and an en_US
        // device gets A.
        for ( Label label : copyright.labels ) {
            if ( userLocale.equals( label.lg ) ) return label;
            if ( "*".equals( label.lg ) ) defaultLabel = label;
        }

        return defaultLabel;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof Layer ) ) return false;

        Layer layer = (Layer) o;

        if ( byDefault != layer.byDefault ) return false;
        if ( refreshDelay != layer.refreshDelay ) return false;
        if ( required != layer.required ) return false;
        if ( zOrder != layer.zOrder ) return false;
        if ( confId != null ? !confId.equals( layer.confId ) : layer.confId != null ) return false;
        if ( id != null ? !id.equals( layer.id ) : layer.id != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = confId != null ? confId.hashCode() : 0;
        result = 31 * result + ( byDefault ? 1 : 0 );
        result = 31 * result + ( id != null ? id.hashCode() : 0 );
        result = 31 * result + refreshDelay;
        result = 31 * result + ( required ? 1 : 0 );
        result = 31 * result + zOrder;
        return result;
    }

    @Override
    public String toString() {
        // Includes the attached config through Config.toString, which prints only its id.
        return "\n\nLayer{" +
                "id='" + id + '\'' +
                ", zOrder=" + zOrder +
                ", config=" + config;
    }


}
