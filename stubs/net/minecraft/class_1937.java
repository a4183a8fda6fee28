// Stand-in for the game's world, the target of the mod's mixins; the game itself is not rebuilt.
package net.minecraft;

public class class_1937 {
}
