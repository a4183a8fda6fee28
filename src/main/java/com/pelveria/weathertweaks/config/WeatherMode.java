/*
 * Values for the weather mode option, with five constants. Each pairs the string written to the
 * config file with a translation key for its label. cycle moves one step with wraparound, and
 * fromString turns stored text back into a constant, returning CLEAR when nothing matches.
 */
package com.pelveria.weathertweaks.config;

import fi.dy.masa.malilib.config.IConfigOptionListEntry;
import fi.dy.masa.malilib.util.StringUtils;

public enum WeatherMode implements IConfigOptionListEntry {
    CLEAR("clear", "weathertweaks.config.weatherMode.CLEAR"),
    DEFAULT("default", "weathertweaks.config.weatherMode.DEFAULT"),
    RAIN("rain", "weathertweaks.config.weatherMode.RAIN"),
    SNOW("snow", "weathertweaks.config.weatherMode.SNOW"),
    THUNDERSTORM("thunderstorm", "weathertweaks.config.weatherMode.THUNDERSTORM");

    private final String configString;
    private final String translationKey;

    WeatherMode(String configString, String translationKey) {
        this.configString = configString;
        this.translationKey = translationKey;
    }

    @Override
    public String getStringValue() {
        return configString;
    }

    @Override
    public String getDisplayName() {
        return StringUtils.translate(translationKey);
    }

    @Override
    public IConfigOptionListEntry cycle(boolean forward) {
        int id = this.ordinal();

        if (forward) {
            ++id;
        } else {
            --id;
        }

        // Wraparound: THUNDERSTORM forward gives id 5, which becomes 0 (CLEAR), and CLEAR backward
        // gives -1, which becomes 4 (THUNDERSTORM).
        if (id >= values().length) {
            id = 0;
        } else if (id < 0) {
            id = values().length - 1;
        }

        return values()[id % values().length];
    }

    @Override
    public IConfigOptionListEntry fromString(String value) {
        for (WeatherMode m : values()) {
            if (m.configString.equalsIgnoreCase(value)) {
                return m;
            }
        }
        // An unmatched or null string gives CLEAR, which is not the DEFAULT constant that
        // WEATHER_MODE in WeatherTweaksConfig starts with.
        return CLEAR;
    }
}
