/*
 * Checks the rain level that the precipitation level mixin returns. Rain, snow and thunderstorm
 * answer with precipitationIntensity as a fraction, and clear answers 0. Default leaves the game's
 * value, here 0.3, uncancelled.
 */
package com.pelveria.weathertweaks.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.pelveria.weathertweaks.TestConfig;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PrecipitationLevelMixinTest {
    /** The rain level the game asks for, where the game itself computed 0.3. */
    private static CallbackInfoReturnable<Float> rainLevel() {
        CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("getRainLevel", true, 0.3F);
        new PrecipitationLevelMixin() { }.getRainLevel(1.0F, cir);
        return cir;
    }

    @Test
    void forcedWeatherFallsAtTheIntensitySetting() throws IOException {
        for (String mode : new String[] { "rain", "snow", "thunderstorm" }) {
            TestConfig.load("weatherMode", mode, "precipitationIntensity", 75);
            // Intensity 75 becomes 0.75, the setting divided by 100, in each of the three modes.
            // The mode name is shown as the message if a check fails.
            assertEquals(0.75F, rainLevel().getReturnValue(), mode);
        }
    }

    @Test
    void clearStopsItAndDefaultLeavesTheGamesValue() throws IOException {
        TestConfig.load("weatherMode", "clear");
        // Clear cancels with 0.0 instead of leaving the game's 0.3.
        assertEquals(0.0F, rainLevel().getReturnValue());

        TestConfig.load("weatherMode", "default");
        CallbackInfoReturnable<Float> cir = rainLevel();
        // Uncancelled, the callback still holds the 0.3 it was built with, and the next line
        // checks that value.
        assertFalse(cir.isCancelled());
        assertEquals(0.3F, cir.getReturnValue());
    }
}
