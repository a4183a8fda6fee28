/*
 * Checks the config's file round trip and its mode and type entries. Loading reads all six keys,
 * and saving writes all six back. Missing keys and a file that is not JSON leave the values as
 * they were. The entries read strings and cycle with wrap-around.
 */
package com.pelveria.weathertweaks.config;

import static com.pelveria.weathertweaks.config.WeatherTweaksConfig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelveria.weathertweaks.TestConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;

class WeatherTweaksConfigTest {
    /**
     * The options are static, so this instance reads and saves the same values that
     * TestConfig.load sets.
     */
    private final WeatherTweaksConfig config = new WeatherTweaksConfig();

    @Test
    void loadsTheFileAndSavesAllSixKeys() throws IOException {
        // RAIN is written in capitals and still read as WeatherMode.RAIN, so reading ignores case.
        // The save below writes the mode back as lowercase rain.
        TestConfig.load("weatherMode", "RAIN", "precipitationType", "snow", "precipitationIntensity", 60,
                "skyDarkness", 40, "thunderFrequency", 75, "precipitationRadius", 16);
        assertEquals(WeatherMode.RAIN, WEATHER_MODE.getOptionListValue());
        assertEquals(PrecipitationType.SNOW, PRECIPITATION_TYPE.getOptionListValue());
        assertEquals(60, PRECIPITATION_INTENSITY.getIntegerValue());
        assertEquals(40, SKY_DARKNESS.getIntegerValue());
        assertEquals(75, THUNDER_FREQUENCY.getIntegerValue());
        assertEquals(16, PRECIPITATION_RADIUS.getIntegerValue());

        Files.delete(TestConfig.FILE);
        // Both the file and the config directory are removed, so save must create the directory
        // again before it writes.
        Files.delete(TestConfig.FILE.getParent());
        config.save();
        JsonObject saved = JsonParser.parseString(Files.readString(TestConfig.FILE)).getAsJsonObject();
        assertEquals(Set.of("weatherMode", "precipitationType", "precipitationIntensity", "skyDarkness",
                "thunderFrequency", "precipitationRadius"), saved.keySet());
        assertEquals("rain", saved.get("weatherMode").getAsString());
        assertEquals(16, saved.get("precipitationRadius").getAsInt());
    }

    @Test
    void missingKeysAndAFileThatIsNotJsonLeaveTheValues() throws IOException {
        TestConfig.load("weatherMode", "snow", "skyDarkness", 30);
        // The second file has no weatherMode key. SNOW from the first load stays, and only
        // skyDarkness changes, from 30 to 20.
        TestConfig.load("skyDarkness", 20);
        assertEquals(WeatherMode.SNOW, WEATHER_MODE.getOptionListValue());
        assertEquals(20, SKY_DARKNESS.getIntegerValue());

        // JsonUtils.parseJsonFile returns null for text that does not parse. The values stay SNOW
        // and 20 rather than going back to their defaults.
        Files.writeString(TestConfig.FILE, "not json {");
        config.load();
        assertEquals(WeatherMode.SNOW, WEATHER_MODE.getOptionListValue());
        assertEquals(20, SKY_DARKNESS.getIntegerValue());
    }

    @Test
    void modesAndTypesReadTheirStringsAndCycleAtBothEnds() {
        assertEquals(WeatherMode.THUNDERSTORM, WeatherMode.DEFAULT.fromString("Thunderstorm"));
        // An unknown string gives CLEAR for a mode. For a type it gives DEFAULT even when asked
        // through SNOW, so the fallback does not depend on the current entry.
        assertEquals(WeatherMode.CLEAR, WeatherMode.DEFAULT.fromString("hail"));
        assertEquals(PrecipitationType.SNOW, PrecipitationType.DEFAULT.fromString("SNOW"));
        assertEquals(PrecipitationType.DEFAULT, PrecipitationType.SNOW.fromString("hail"));

        assertEquals(WeatherMode.RAIN, WeatherMode.DEFAULT.cycle(true));
        // Cycling wraps at both ends. THUNDERSTORM steps forward to CLEAR, and CLEAR steps back to
        // THUNDERSTORM. For types, SNOW steps forward to DEFAULT.
        assertEquals(WeatherMode.CLEAR, WeatherMode.THUNDERSTORM.cycle(true));
        assertEquals(WeatherMode.THUNDERSTORM, WeatherMode.CLEAR.cycle(false));
        assertEquals(PrecipitationType.DEFAULT, PrecipitationType.SNOW.cycle(true));
        assertEquals(PrecipitationType.SNOW, PrecipitationType.DEFAULT.cycle(false));
    }
}
