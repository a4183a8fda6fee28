/*
 * Writes config/weathertweaks.json from alternating key and value arguments. load writes the file
 * and then reads it through a new WeatherTweaksConfig, whose options are static fields. Tests
 * therefore get the same values the mod would read at start.
 */
package com.pelveria.weathertweaks;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelveria.weathertweaks.config.WeatherTweaksConfig;

import fi.dy.masa.malilib.util.FileUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Writes config/weathertweaks.json from keys and values, and loads it as the mod does at start. */
public final class TestConfig {
    public static final Path FILE = FileUtils.getConfigDirectoryAsPath().resolve(WeatherTweaksConfig.CONFIG_FILE_NAME);

    public static void write(Object... keysAndValues) throws IOException {
        JsonObject root = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments pair up as key then value. An odd count throws
            // ArrayIndexOutOfBoundsException, and a key that is not a String throws
            // ClassCastException. Gson writes 40 as a number and "rain" as a string.
            root.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        Files.createDirectories(FILE.getParent());
        // The whole file is replaced each time, so keys from an earlier write are gone from the
        // file.
        Files.writeString(FILE, root.toString());
    }

    public static void load(Object... keysAndValues) throws IOException {
        write(keysAndValues);
        new WeatherTweaksConfig().load();
    }
}
