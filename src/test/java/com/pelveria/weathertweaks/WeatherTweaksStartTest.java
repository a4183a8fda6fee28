/*
 * Starts the mod the way the loader and the game do: the client entrypoint named in
 * fabric.mod.json, then onGameInitDone. It checks that later ticks thunder at the player's x and
 * z. It also checks that every class the mixin config lists can be loaded.
 */
package com.pelveria.weathertweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.dy.masa.malilib.event.InitializationHandler;
import fi.dy.masa.malilib.event.TickHandler;

import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class WeatherTweaksStartTest {
    private static JsonObject resource(String name) {
        return JsonParser.parseReader(new InputStreamReader(WeatherTweaksStartTest.class.getResourceAsStream(name)))
                .getAsJsonObject();
    }

    @Test
    void theClientEntrypointLoadsTheConfigAndTicksPlayThunderAtThePlayer() throws Exception {
        // The file is only written, not loaded, so the values reach the mod through the start-up
        // calls below.
        TestConfig.write("weatherMode", "thunderstorm", "thunderFrequency", 100);
        String entrypoint = resource("/fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("client")
                .get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        // Handlers added during onInitializeClient run only now, so thunder depends on both calls
        // in this order.
        InitializationHandler.getInstance().onGameInitDone();

        class_310 client = class_310.method_1551();
        class_638 world = new class_638();
        client.field_1687 = world;
        // A new world is put on the client after start-up, so the sounds checked below come only
        // from this loop.
        client.field_1724 = new class_746(3, 64, 8);
        for (int tick = 0; tick < 300; tick++) {
            TickHandler.getInstance().onClientTick(client);
        }
        assertFalse(world.sounds.isEmpty());
        assertEquals(3, world.sounds.get(0).x());
        assertEquals(8, world.sounds.get(0).z());
    }

    @Test
    void everyMixinTheConfigNamesExists() throws ClassNotFoundException {
        JsonObject mixins = resource("/weathertweaks.mixins.json");
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            // Each listed name is joined to the package value with a dot. A class that cannot be
            // found throws ClassNotFoundException, which fails the test.
            Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
        }
    }
}
