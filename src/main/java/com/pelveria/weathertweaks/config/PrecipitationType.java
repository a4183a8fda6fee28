/*
 * Values for the precipitation type option. Each constant pairs the string stored in the config
 * file with a translation key for its on-screen label. cycle steps through the constants with
 * wraparound, and fromString maps stored text back to a constant, falling back to DEFAULT.
 */
package com.pelveria.weathertweaks.config;

import fi.dy.masa.malilib.config.IConfigOptionListEntry;
import fi.dy.masa.malilib.util.StringUtils;

public enum PrecipitationType implements IConfigOptionListEntry {
    DEFAULT("default", "weathertweaks.config.precipitationType.DEFAULT"),
    RAIN("rain", "weathertweaks.config.precipitationType.RAIN"),
    SNOW("snow", "weathertweaks.config.precipitationType.SNOW");

    private final String configString;
    private final String translationKey;

    PrecipitationType(String configString, String translationKey) {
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

        // Wraparound: SNOW forward gives id 3, which becomes 0 (DEFAULT), and DEFAULT backward
        // gives -1, which becomes 2 (SNOW).
        if (id >= values().length) {
            id = 0;
        } else if (id < 0) {
            id = values().length - 1;
        }

        return values()[id % values().length];
    }

    @Override
    public IConfigOptionListEntry fromString(String value) {
        for (PrecipitationType t : values()) {
            // Matching ignores case, so "Rain" gives RAIN, while a null or unknown value falls
            // through to DEFAULT.
            if (t.configString.equalsIgnoreCase(value)) {
                return t;
            }
        }
        return DEFAULT;
    }
}
