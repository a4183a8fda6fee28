/*
 * Checks what the biome precipitation mixin says falls at a block column for each mode, type and
 * radius. The anonymous subclass answers method_48163 from a test field, and fallsAt turns an
 * uncancelled callback into null. Before each test there is no player and the radius is 0, and
 * each test loads only the keys it sets.
 */
package com.pelveria.weathertweaks.mixin;

import static net.minecraft.class_1959.class_1963.field_9382;
import static net.minecraft.class_1959.class_1963.field_9383;
import static net.minecraft.class_1959.class_1963.field_9384;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.pelveria.weathertweaks.TestConfig;

import java.io.IOException;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class BiomePrecipitationMixinTest {
    /**
     * Read by the overridden method_48163, so a test can change the biome's answer between two
     * calls.
     */
    private boolean biomeHasPrecipitation;

    private final BiomePrecipitationMixin biome = new BiomePrecipitationMixin() {
        @Override
        public boolean method_48163() {
            return biomeHasPrecipitation;
        }
    };

    /** What falls at the column, or null where the biome's own answer stands. */
    private class_1959.class_1963 fallsAt(int x, int z) {
        CallbackInfoReturnable<class_1959.class_1963> cir = new CallbackInfoReturnable<>("getPrecipitationAt", true);
        biome.getPrecipitationAt(new class_2338(x, 64, z), 63, cir);
        // The callback is built without a value, so getReturnValue is read only once the mixin has
        // cancelled with one.
        return cir.isCancelled() ? cir.getReturnValue() : null;
    }

    @BeforeEach
    void noPlayerNoRadius() throws IOException {
        biomeHasPrecipitation = true;
        class_310.method_1551().field_1724 = null;
        // With no player and radius 0, every column counts as inside. Other keys keep their value
        // from the last load, so each test sets the mode itself.
        TestConfig.load("precipitationRadius", 0);
    }

    @Test
    void eachModeSetsWhatFalls() throws IOException {
        TestConfig.load("weatherMode", "clear");
        // Clear mode gives field_9384. The same constant comes back outside the radius, and in
        // default mode when the biome has no precipitation.
        assertEquals(field_9384, fallsAt(0, 0));
        TestConfig.load("weatherMode", "rain");
        assertEquals(field_9382, fallsAt(0, 0));
        TestConfig.load("weatherMode", "snow");
        assertEquals(field_9383, fallsAt(0, 0));
    }

    @Test
    void defaultModeTakesTheTypeWhereTheBiomeHasPrecipitation() throws IOException {
        TestConfig.load("weatherMode", "default", "precipitationType", "default");
        // Default mode with the default type leaves the callback uncancelled, so fallsAt returns
        // null.
        assertNull(fallsAt(0, 0));
        TestConfig.load("precipitationType", "rain");
        assertEquals(field_9382, fallsAt(0, 0));
        TestConfig.load("precipitationType", "snow");
        assertEquals(field_9383, fallsAt(0, 0));

        biomeHasPrecipitation = false;
        // Once method_48163 returns false, default mode gives field_9384 even with snow chosen as
        // the type.
        assertEquals(field_9384, fallsAt(0, 0));
    }

    @Test
    void aThunderstormSnowsOnlyWhenSnowIsChosen() throws IOException {
        // Thunderstorm follows precipitationType: field_9383 for snow and field_9382 for rain.
        TestConfig.load("weatherMode", "thunderstorm", "precipitationType", "snow");
        assertEquals(field_9383, fallsAt(0, 0));
        TestConfig.load("precipitationType", "rain");
        assertEquals(field_9382, fallsAt(0, 0));
    }

    @Test
    void nothingFallsOutsideTheRadiusAroundThePlayer() throws IOException {
        TestConfig.load("weatherMode", "rain", "precipitationRadius", 16);
        // With no player, radius 16 still leaves (12, 12) raining, so the radius applies only once
        // a player exists.
        assertEquals(field_9382, fallsAt(12, 12));

        class_310.method_1551().field_1724 = new class_746(0, 64, 0);
        assertEquals(field_9382, fallsAt(10, 10));
        // With the player at (0, 64, 0), column (10, 10) is inside radius 16 and (12, 12) is not.
        assertEquals(field_9384, fallsAt(12, 12));

        TestConfig.load("precipitationRadius", 0);
        // Radius 0 turns the limit off, and (12, 12) rains again.
        assertEquals(field_9382, fallsAt(12, 12));
    }
}
