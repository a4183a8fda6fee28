/*
 * Hooks ThunderSoundHandler.onClientTick into malilib's client tick handler once malilib calls
 * registerModHandlers.
 */
package com.pelveria.weathertweaks;

import fi.dy.masa.malilib.event.TickHandler;
import fi.dy.masa.malilib.interfaces.IInitializationHandler;

public class WeatherTweaksInitHandler implements IInitializationHandler {
    @Override
    public void registerModHandlers() {
        TickHandler.getInstance()
                .registerClientTickHandler(ThunderSoundHandler::onClientTick);
    }
}
