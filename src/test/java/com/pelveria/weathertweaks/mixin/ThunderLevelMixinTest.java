/*
 * Checks the thunder level and thundering answers from a single ThunderLevelMixin instance.
 * Thunderstorm answers with skyDarkness as a fraction and true, and clear answers 0 and false.
 * Rain leaves both answers to the game.
 */
package com.pelveria.weathertweaks.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.pelveria.weathertweaks.TestConfig;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ThunderLevelMixinTest {
    /**
     * An empty anonymous subclass gives an instance of the mixin type, and all tests share it.
     */
    private final ThunderLevelMixin world = new ThunderLevelMixin() { };

    /** The thunder level the game asks for, where the game itself computed 0.1. */
    private CallbackInfoReturnable<Float> thunderLevel() {
        CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("getThunderLevel", true, 0.1F);
        world.getThunderLevel(1.0F, cir);
        return cir;
    }

    private CallbackInfoReturnable<Boolean> thundering() {
        // Built without a value, so an uncancelled callback has nothing to return. That is why the
        // rain case checks isCancelled instead.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isThundering", true);
        world.isThundering(cir);
        return cir;
    }

    @Test
    void aThunderstormDarkensTheSkyAndThunders() throws IOException {
        TestConfig.load("weatherMode", "thunderstorm", "skyDarkness", 40);
        // skyDarkness 40 becomes 0.4, the setting divided by 100.
        assertEquals(0.4F, thunderLevel().getReturnValue());
        assertEquals(true, thundering().getReturnValue());
    }

    @Test
    void clearStopsThunderAndOtherModesLeaveItToTheGame() throws IOException {
        TestConfig.load("weatherMode", "clear");
        assertEquals(0.0F, thunderLevel().getReturnValue());
        assertEquals(false, thundering().getReturnValue());

        TestConfig.load("weatherMode", "rain");
        // In rain mode the game's 0.1 comes back unchanged.
        assertEquals(0.1F, thunderLevel().getReturnValue());
        assertFalse(thundering().isCancelled());
    }
}
