// Stand-in for the server API.
package org.bukkit;

public enum Material { PLAYER_HEAD, STONE, DIRT, DIAMOND }
