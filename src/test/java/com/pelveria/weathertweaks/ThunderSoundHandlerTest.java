/*
 * Checks the thunder the mod plays from client ticks. The mod's handlers are registered once for
 * the class; each test then loads a config and runs ticks over a shared client and world. It then
 * inspects the sounds and the sky flash the world recorded.
 */
package com.pelveria.weathertweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fi.dy.masa.malilib.event.TickHandler;

import java.io.IOException;

import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ThunderSoundHandlerTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_638 WORLD = new class_638();

    @BeforeAll
    static void hookIntoTheTick() {
        CLIENT.field_1687 = WORLD;
        CLIENT.field_1724 = new class_746(5, 70, -3);
        // TickHandler keeps every handler registered in its list. Registering once per class keeps
        // the mod's handler from running several times in a single tick.
        new WeatherTweaksInitHandler().registerModHandlers();
    }

    private static void tick(int ticks) {
        // Only the sound list is cleared. skyFlashTicks and all other world state carry over from
        // earlier ticks and tests.
        WORLD.sounds.clear();
        for (int i = 0; i < ticks; i++) {
            TickHandler.getInstance().onClientTick(CLIENT);
        }
    }

    @Test
    void aThunderstormThundersAtThePlayer() throws IOException {
        // At frequency 100 the test expects a thunder within 300 ticks. It should sound at the
        // player's (5, 70, -3) with volume 0.7, and skyFlashTicks should read 2 after the last
        // tick.
        TestConfig.load("weatherMode", "thunderstorm", "skyDarkness", 40, "thunderFrequency", 100);
        tick(300);
        assertFalse(WORLD.sounds.isEmpty());
        class_638.Sound thunder = WORLD.sounds.get(0);
        assertEquals(class_3417.field_14865, thunder.sound());
        assertEquals(5, thunder.x());
        assertEquals(70, thunder.y());
        assertEquals(-3, thunder.z());
        assertEquals(0.7F, thunder.volume(), 1e-6);
        assertEquals(2, WORLD.skyFlashTicks);
    }

    @Test
    void noThunderAtFrequencyZeroOrInAnotherMode() throws IOException {
        TestConfig.load("weatherMode", "thunderstorm", "thunderFrequency", 0);
        // No sound in 40000 ticks is taken as no thunder at all. The rain case below keeps
        // frequency 100, so the mode alone has to stop it.
        tick(40000);
        assertTrue(WORLD.sounds.isEmpty());

        TestConfig.load("weatherMode", "rain", "thunderFrequency", 100);
        tick(40000);
        assertTrue(WORLD.sounds.isEmpty());
    }
}
