package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.utils.Utils;

import java.util.ArrayList;

public class MicroCatalog {
// ------------------------------ FIELDS ------------------------------

    public ArrayList<Map> maps;
    ArrayList<LayerDescription> layerDescriptions;
    ArrayList<Config> configs;
    ArrayList<ServerGroup> serverGroups;
    ArrayList<Copyright> copyrights;
    ArrayList<LocaleGroup> localeGroups;

// -------------------------- PUBLIC METHODS --------------------------

    public void buildExternalKeys() {
        buildConfigForLayers();
        buildServerGroupForConfigs();
        buildCopyrightsForConfigs();
        buildLocaleGroupForConfigs();
    }

// -------------------------- PRIVATE METHODS --------------------------

    private void buildConfigForLayers() {
        for ( Map map : maps ) {
            for ( Layer layer : map.layers ) {
                // A confId with no matching config leaves layer.config null.
                layer.config = getConfigFromId( layer.confId );
            }
        }
    }

    private Config getConfigFromId( String confId ) {
        for ( Config config : configs ) {
            // First match wins, so a later config with a duplicate id is never linked; each
            // config's id must be non-null, or equals throws NullPointerException. The cost is
            // layers times configs comparisons.
            if ( config.id.equals( confId ) ) {
                return config;
            }
        }

        return null;
    }

    private void buildServerGroupForConfigs() {
        for ( Config config : configs ) {
            config.serverGroup = getServerGroupFromId( config.serverGroupId );
        }
    }

    private ServerGroup getServerGroupFromId( String serverGroupId ) {
        for ( ServerGroup serverGroup : serverGroups ) {
            if ( serverGroup.id.equals( serverGroupId ) ) {
                return serverGroup;
            }
        }

        return null;
    }

    private void buildCopyrightsForConfigs() {
        for ( Config config : configs ) {
            config.copyrights = new ArrayList<Copyright>();

            for ( String copyrightId : config.copyrightIds ) {
                config.copyrights.add( getCopyrightFromId( copyrightId ) );
            }
        }
    }

    private Copyright getCopyrightFromId( String copyrightId ) {
        for ( Copyright copyright : copyrights ) {
            if ( copyright.id.equals( copyrightId ) ) {
                return copyright;
            }
        }

        return null;
    }

    private void buildLocaleGroupForConfigs() {
        for ( Config config : configs ) {
            // A null or unmatched localeGroupId yields null, because equals(null) is false, and
            // Config then leaves locale placeholders unreplaced.
            config.localeGroup = getLocaleGroupFromId( config.localeGroupId );
        }
    }

    private LocaleGroup getLocaleGroupFromId( String localeGroupId ) {
        for ( LocaleGroup localeGroup : localeGroups ) {
            if ( localeGroup.id.equals( localeGroupId ) ) {
                return localeGroup;
            }
        }

        return null;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public String toString() {
        return "MicroCatalog{" +
                "maps=" + maps +
                '}';
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof MicroCatalog ) ) return false;

        MicroCatalog that = (MicroCatalog) o;

        // Unlike the per-item classes, equality here covers all six lists, and hashCode mixes the
        // same six.
        if ( configs != null ? !configs.equals( that.configs ) : that.configs != null ) return false;
        if ( copyrights != null ? !copyrights.equals( that.copyrights ) : that.copyrights != null ) return false;
        if ( layerDescriptions != null ? !layerDescriptions.equals( that.layerDescriptions ) :
                that.layerDescriptions != null ) return false;
        if ( localeGroups != null ? !localeGroups.equals( that.localeGroups ) : that.localeGroups != null )
            return false;
        if ( maps != null ? !maps.equals( that.maps ) : that.maps != null ) return false;
        if ( serverGroups != null ? !serverGroups.equals( that.serverGroups ) : that.serverGroups != null )
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = maps != null ? maps.hashCode() : 0;
        result = 31 * result + ( layerDescriptions != null ? layerDescriptions.hashCode() : 0 );
        result = 31 * result + ( configs != null ? configs.hashCode() : 0 );
        result = 31 * result + ( serverGroups != null ? serverGroups.hashCode() : 0 );
        result = 31 * result + ( copyrights != null ? copyrights.hashCode() : 0 );
        result = 31 * result + ( localeGroups != null ? localeGroups.hashCode() : 0 );
        return result;
    }

    public Map getMap( final String mapType ) {
        // Matches on map id with mapType.equals, so a null mapType throws NullPointerException as
        // soon as there is a map to test.
        return Utils.findFirst( maps, new Utils.Filter<Map>() {
            @Override
            public boolean isValid( Map item ) {
                return mapType.equals( item.id );
            }
        } );
    }
}
