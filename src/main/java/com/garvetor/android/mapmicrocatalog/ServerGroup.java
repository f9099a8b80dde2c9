package com.garvetor.android.mapmicrocatalog;

import com.garvetor.android.mapmicrocatalog.model.Tile;

import java.util.ArrayList;

/**
 * Servers that serve the same tiles; each tile always comes from the same one.
 */
public class ServerGroup {
// ------------------------------ FIELDS ------------------------------

    String id;
    ArrayList<Server> servers;

// -------------------------- PUBLIC METHODS --------------------------

    public String getUrl( Tile tile ) {
        // Neighbouring tiles differ in x + y by one, so they spread over all the servers.
        Server server = servers.get( ( tile.x + tile.y ) % servers.size() );
        return server.getUrl( tile );
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( !( o instanceof ServerGroup ) ) return false;

        ServerGroup that = (ServerGroup) o;

        if ( id != null ? !id.equals( that.id ) : that.id != null ) return false;
        if ( servers != null ? !servers.equals( that.servers ) : that.servers != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + ( servers != null ? servers.hashCode() : 0 );
        return result;
    }
}
