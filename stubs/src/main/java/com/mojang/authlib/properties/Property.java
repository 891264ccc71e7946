// Stand-in for the authlib API.
package com.mojang.authlib.properties;

public record Property(String name, String value) {}
