/*
 * Gives Mod Menu a malilib config screen whose visible options depend on the current weather mode.
 * getConfigs builds the list from WEATHER_MODE each time it is asked. method_25393 compares that
 * mode to lastMode and rebuilds the widgets when it differs, so cycling the mode shows or hides
 * options in place. method_25432 writes every option to disk through WeatherTweaks.saveConfig.
 */
package com.pelveria.weathertweaks.config;

import com.pelveria.weathertweaks.WeatherTweaks;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import fi.dy.masa.malilib.gui.GuiConfigsBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_437;

public class ModMenuIntegration implements ModMenuApi {

        @Override
        public ConfigScreenFactory<?> getModConfigScreenFactory() {
                return parent -> new WeatherTweaksConfigScreen(parent);
        }

        public static class WeatherTweaksConfigScreen extends GuiConfigsBase {
                /**
                 * Mode the option list was last built for; stays null only until the constructor
                 * fills it in.
                 */
                private WeatherMode lastMode = null;

                public WeatherTweaksConfigScreen(class_437 parent) {
                        super(10, 50, WeatherTweaks.MOD_ID, parent, "weathertweaks.config.title",
                                        WeatherTweaks.MOD_VERSION);
                        // Initialize last mode to current value
                        this.lastMode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();
                }

                @Override
                public List<ConfigOptionWrapper> getConfigs() {
                        // The order of adds is the order on screen. For example, CLEAR yields only
                        // WEATHER_MODE, and DEFAULT adds PRECIPITATION_TYPE. RAIN or SNOW adds
                        // intensity and radius, while THUNDERSTORM yields all six options.
                        List<ConfigOptionWrapper> configs = new ArrayList<>();

                        // Always show weather mode
                        configs.add(new ConfigOptionWrapper(WeatherTweaksConfig.WEATHER_MODE));

                        // Get current weather mode for conditional rendering
                        WeatherMode currentMode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();

                        // Show precipitation type for Default and Thunderstorm
                        if (currentMode == WeatherMode.DEFAULT || currentMode == WeatherMode.THUNDERSTORM) {
                                configs.add(new ConfigOptionWrapper(WeatherTweaksConfig.PRECIPITATION_TYPE));
                        }

                        // Show precipitation intensity for Rain, Snow, and Thunderstorm
                        if (currentMode == WeatherMode.RAIN || currentMode == WeatherMode.SNOW
                                        || currentMode == WeatherMode.THUNDERSTORM) {
                                configs.add(new ConfigOptionWrapper(WeatherTweaksConfig.PRECIPITATION_INTENSITY));
                        }

                        // Show sky darkness for Thunderstorm
                        if (currentMode == WeatherMode.THUNDERSTORM) {
                                configs.add(new ConfigOptionWrapper(WeatherTweaksConfig.SKY_DARKNESS));
                        }

                        // Show thunder frequency for Thunderstorm
                        if (currentMode == WeatherMode.THUNDERSTORM) {
                                configs.add(new ConfigOptionWrapper(WeatherTweaksConfig.THUNDER_FREQUENCY));
                        }

                        // Show precipitation radius for Rain, Snow, and Thunderstorm
                        if (currentMode == WeatherMode.RAIN || currentMode == WeatherMode.SNOW
                                        || currentMode == WeatherMode.THUNDERSTORM) {
                                configs.add(new ConfigOptionWrapper(WeatherTweaksConfig.PRECIPITATION_RADIUS));
                        }

                        return configs;
                }

                @Override
                public void method_25393() {
                        super.method_25393();

                        // Check if weather mode changed
                        WeatherMode currentMode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE
                                        .getOptionListValue();
                        // Enum constants compare by identity, so this fires only when the mode has
                        // actually changed, for example after the user cycles WEATHER_MODE on this
                        // screen.
                        if (currentMode != lastMode) {
                                lastMode = currentMode;
                                // Force UI refresh
                                reCreateListWidget();
                                // Recreating the list widget and then laying the screen out again
                                // makes the shown options match the mode now returned by
                                // getConfigs.
                                initGui();
                        }
                }

                @Override
                public void method_25432() {
                        super.method_25432();
                        // Saving after the superclass call persists every option in
                        // WeatherTweaksConfig.OPTIONS, not just the ones currently visible.
                        WeatherTweaks.saveConfig();
                }
        }
}
