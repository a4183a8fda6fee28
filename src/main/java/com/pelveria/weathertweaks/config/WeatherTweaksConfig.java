/*
 * Declares every option as a static field shared by the config screen and ThunderSoundHandler, and
 * collects them in OPTIONS. load and save walk OPTIONS to move values between memory and
 * weathertweaks.json in the malilib config directory. The file holds one JSON object whose keys
 * are the option names.
 */
package com.pelveria.weathertweaks.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.IConfigHandler;
import fi.dy.masa.malilib.config.options.ConfigInteger;
import fi.dy.masa.malilib.config.options.ConfigOptionList;
import fi.dy.masa.malilib.util.FileUtils;
import fi.dy.masa.malilib.util.JsonUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class WeatherTweaksConfig implements IConfigHandler {
    public static final String MOD_ID = "weathertweaks";
    public static final String CONFIG_FILE_NAME = "weathertweaks.json";

    // Configuration options
    public static final ConfigOptionList WEATHER_MODE = new ConfigOptionList(
            "weatherMode",
            WeatherMode.DEFAULT,
            "weathertweaks.config.weatherMode.comment");

    public static final ConfigOptionList PRECIPITATION_TYPE = new ConfigOptionList(
            "precipitationType",
            PrecipitationType.DEFAULT,
            "weathertweaks.config.precipitationType.comment");

    /**
     * ConfigInteger arguments are name, default, minimum, maximum and comment key; intensity runs
     * 1 to 100 and defaults to 100.
     */
    public static final ConfigInteger PRECIPITATION_INTENSITY = new ConfigInteger(
            "precipitationIntensity",
            100,
            1,
            100,
            "weathertweaks.config.precipitationIntensity.comment");

    /**
     * Ranges from 1 to 100; ThunderSoundHandler divides it by 100 to scale thunder volume.
     */
    public static final ConfigInteger SKY_DARKNESS = new ConfigInteger(
            "skyDarkness",
            100,
            1,
            100,
            "weathertweaks.config.skyDarkness.comment");

    /**
     * Ranges from 0 to 100 and defaults to 50; ThunderSoundHandler treats 0 as never playing
     * thunder and uses 50 as its base timing.
     */
    public static final ConfigInteger THUNDER_FREQUENCY = new ConfigInteger(
            "thunderFrequency",
            50,
            0,
            100,
            "weathertweaks.config.thunderFrequency.comment");

    /**
     * Ranges from 0 to 500 and defaults to 0.
     */
    public static final ConfigInteger PRECIPITATION_RADIUS = new ConfigInteger(
            "precipitationRadius",
            0,
            0,
            500,
            "weathertweaks.config.precipitationRadius.comment");

    /**
     * Only options added to this list are loaded and saved, and the list fixes the order in which
     * they are read and written.
     */
    public static final List<IConfigBase> OPTIONS = new ArrayList<>();

    static {
        // Register all options
        OPTIONS.add(WEATHER_MODE);
        OPTIONS.add(PRECIPITATION_TYPE);
        OPTIONS.add(PRECIPITATION_INTENSITY);
        OPTIONS.add(SKY_DARKNESS);
        OPTIONS.add(THUNDER_FREQUENCY);
        OPTIONS.add(PRECIPITATION_RADIUS);
    }

    @Override
    public void load() {
        Path configFile = FileUtils.getConfigDirectoryAsPath().resolve(CONFIG_FILE_NAME);

        // A file that is missing, not regular or not readable skips loading, so the options keep
        // their current in-memory values.
        if (Files.exists(configFile) && Files.isRegularFile(configFile) && Files.isReadable(configFile)) {
            JsonElement element = JsonUtils.parseJsonFile(configFile.toFile());

            if (element != null && element.isJsonObject()) {
                JsonObject root = element.getAsJsonObject();

                for (IConfigBase config : OPTIONS) {
                    // Each option reads only its own key; keys in the file that match no option
                    // are ignored.
                    config.setValueFromJsonElement(root.get(config.getName()));
                }
            }
        }
    }

    @Override
    public void save() {
        Path dir = FileUtils.getConfigDirectoryAsPath();

        // The file is written only if the directory exists or can be created; otherwise save does
        // nothing.
        if (Files.isDirectory(dir) || FileUtils.createDirectoriesIfMissing(dir)) {
            JsonObject root = new JsonObject();

            for (IConfigBase config : OPTIONS) {
                // A fresh object is built on each save, so the file ends up with exactly the keys
                // of OPTIONS.
                root.add(config.getName(), config.getAsJsonElement());
            }

            JsonUtils.writeJsonToFile(root, dir.resolve(CONFIG_FILE_NAME).toFile());
        }
    }
}
