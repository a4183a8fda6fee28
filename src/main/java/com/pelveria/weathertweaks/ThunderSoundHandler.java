package com.pelveria.weathertweaks;

import com.pelveria.weathertweaks.config.WeatherMode;
import com.pelveria.weathertweaks.config.WeatherTweaksConfig;

import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;

// Plays thunder sounds directly at player location
public class ThunderSoundHandler {
    /**
     * One shared generator for all delay rolls; the handler keeps only static state, so there is a
     * single timer per client.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();
    private static int ticksSinceLastThunder = 0;
    /**
     * Computed when the class loads, from whatever frequency the config holds at that moment; it
     * is rerolled on the first tick that sees a different frequency.
     */
    private static int ticksUntilNextThunder = getRandomThunderDelay();
    private static int lastFrequency = WeatherTweaksConfig.THUNDER_FREQUENCY.getIntegerValue();

    public static void onClientTick(class_310 minecraft) {
        class_638 level = minecraft.field_1687;
        if (level == null)
            return;

        WeatherMode mode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();
        if (mode != WeatherMode.THUNDERSTORM) {
            // Reset state when not in thunderstorm
            ticksSinceLastThunder = 0;
            ticksUntilNextThunder = getRandomThunderDelay();
            lastFrequency = WeatherTweaksConfig.THUNDER_FREQUENCY.getIntegerValue();
            return;
        }

        // Read once per tick and reused below, so the zero check and the change check see the same
        // value.
        int frequency = WeatherTweaksConfig.THUNDER_FREQUENCY.getIntegerValue();

        // Handle "Never" case
        if (frequency == 0) {
            ticksSinceLastThunder = 0;
            ticksUntilNextThunder = getRandomThunderDelay();
            lastFrequency = frequency;
            return;
        }

        // If frequency changed, reset thunder timing
        if (frequency != lastFrequency) {
            lastFrequency = frequency;
            ticksUntilNextThunder = getRandomThunderDelay();
            ticksSinceLastThunder = 0;
        }

        // Counted only while the mode is THUNDERSTORM and the frequency is nonzero; every other
        // path resets it to 0.
        ticksSinceLastThunder++;

        // Check if it's time for thunder (only based on frequency, independent of
        // precipitation)
        if (ticksSinceLastThunder >= ticksUntilNextThunder) {
            playThunderSound(level);
            ticksSinceLastThunder = 0;
            ticksUntilNextThunder = getRandomThunderDelay();
        }
    }

    private static void playThunderSound(class_638 level) {
        class_310 mc = class_310.method_1551();
        // With no player there is no position to play at, so the thunder is skipped, but the
        // caller still resets the timer.
        if (mc.field_1724 == null)
            return;

        // Volume scales with sky darkness
        float darkness = WeatherTweaksConfig.SKY_DARKNESS.getIntegerValue() / 100.0f;
        // Example: darkness 40 gives 0.5 + 0.4 * 0.5 = 0.7. The SKY_DARKNESS range of 1 to 100
        // keeps the volume between 0.505 and 1.0.
        float volume = 0.5f + darkness * 0.5f; // 0.5 to 1.0 range

        level.method_8509(2);
        // Play thunder sound at player location
        level.method_8486(mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321(),
                class_3417.field_14865,
                class_3419.field_15252,
                volume, 1.0f, false);
    }

    private static int getRandomThunderDelay() {
        int frequency = WeatherTweaksConfig.THUNDER_FREQUENCY.getIntegerValue();

        // Handle "Never" case
        if (frequency == 0) {
            // Outside onClientTick this is reached only at class load; the tick loop returns
            // before the counter can be compared with it.
            return Integer.MAX_VALUE;
        }

        // Calculate delay based on frequency
        // Default (50): base 10800 ticks (9 min), variance ±7200 ticks (±6 min)
        // Less frequent (1): longer delays
        // More frequent (100): shorter delays

        int baseTicks;
        int variance;

        if (frequency == 50) {
            baseTicks = 10800;
            variance = 7200;
        } else if (frequency > 50) {
            // More frequent: shorter base time
            float factor = (100 - frequency) / 50.0f; // 0 to 1
            // Example: frequency 75 gives factor 0.5, base 200 + 5300 = 5500 and variance 2750, so
            // delays run from 2750 to 8249 ticks.
            baseTicks = (int) (200 + 10600 * factor); // 200 to 10800
            variance = baseTicks / 2;
        } else {
            // Less frequent: longer base time
            float factor = (50 - frequency) / 49.0f; // 0 to 1
            // Example: frequency 1 gives factor 1, base 27000 and variance 9000, so delays run
            // from 18000 to 35999 ticks.
            baseTicks = (int) (10800 + 16200 * factor); // 10800 to 27000
            variance = baseTicks / 3;
        }

        // Draws from [0, 2 * variance), so the result lies in [base - variance, base + variance -
        // 1]. Variance is at least 100 here, so the bound passed in is always positive.
        return baseTicks + RANDOM.method_43048(variance * 2) - variance;
    }

}
