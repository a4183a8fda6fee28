// Stand-in for the game's biome, the target of BiomePrecipitationMixin.
package net.minecraft;

public class class_1959 {
    /** What falls: none, rain or snow. */
    public enum class_1963 {
        field_9384, field_9382, field_9383
    }
}
