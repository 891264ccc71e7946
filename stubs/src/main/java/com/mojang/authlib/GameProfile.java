// Stand-in for the authlib API.
package com.mojang.authlib;

import java.util.*;
import com.mojang.authlib.properties.Property;

public record GameProfile(UUID id, String name, Map<String, Property> properties) {
    public GameProfile(UUID id, String name) { this(id, name, new HashMap<>()); }

    /**
     * A plain map keeps one Property per name here, unlike authlib's PropertyMap, which is a
     * multimap.
     */
    public Map<String, Property> getProperties() { return properties; }
}
