/*
 * Sets up the mod on the client by registering the malilib config handler and loading saved
 * values. It then registers an init handler that hooks thunder timing into client ticks.
 * saveConfig lets other classes persist the one shared config instance.
 */
package com.pelveria.weathertweaks;

import com.pelveria.weathertweaks.config.WeatherTweaksConfig;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.event.InitializationHandler;

import net.fabricmc.api.ClientModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WeatherTweaks implements ClientModInitializer {
    public static final Logger LOGGER = LogManager.getLogger("WeatherTweaks");
    public static final String MOD_ID = "weathertweaks";
    public static final String MOD_NAME = "Weather Tweaks";
    public static final String MOD_VERSION = "1.0.0";

    /**
     * Single handler instance shared by onInitializeClient and saveConfig, so both read and write
     * the same option set.
     */
    private static final WeatherTweaksConfig configHandler = new WeatherTweaksConfig();

    @Override
    public void onInitializeClient() {
        // Register configuration
        ConfigManager.getInstance().registerConfigHandler(MOD_ID, configHandler);
        // Loading here, before the tick hook is registered below, means values from the file are
        // in place when the tick handler is added.
        configHandler.load();

        // Register initialization handler for tick events
        InitializationHandler.getInstance().registerInitializationHandler(
                new WeatherTweaksInitHandler());

        LOGGER.info("WeatherTweaks loaded!");
    }

    public static void saveConfig() {
        configHandler.save();
    }
}
