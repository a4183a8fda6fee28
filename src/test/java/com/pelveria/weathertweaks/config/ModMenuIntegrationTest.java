/*
 * Checks the config screen that comes from the Mod Menu factory. It checks which options the
 * screen shows in each weather mode, and that a mode change reaches the shown list after
 * method_25393. It also checks that method_25432 writes the config file.
 */
package com.pelveria.weathertweaks.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.pelveria.weathertweaks.TestConfig;

import fi.dy.masa.malilib.gui.GuiConfigsBase;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModMenuIntegrationTest {
    /** Made through the factory and opened, as Mod Menu does. */
    private static GuiConfigsBase open() {
        // The parent is null here, as in the example. The shown list stays empty until initGui
        // fills it.
        GuiConfigsBase screen = (GuiConfigsBase) new ModMenuIntegration().getModConfigScreenFactory().create(null);
        screen.initGui();
        return screen;
    }

    private static List<String> shown(GuiConfigsBase screen) {
        // Only option names are compared, in the order getConfigs returned them.
        return screen.getShownConfigs().stream().map(wrapper -> wrapper.getConfig().getName()).toList();
    }

    @Test
    void eachModeShowsItsOptions() throws IOException {
        TestConfig.load("weatherMode", "clear");
        // The expected lists are ordered, so these checks also fix the order of the options. For
        // example, precipitationType comes before precipitationIntensity, and precipitationRadius
        // comes last.
        assertEquals(List.of("weatherMode"), shown(open()));
        TestConfig.load("weatherMode", "default");
        assertEquals(List.of("weatherMode", "precipitationType"), shown(open()));
        for (String mode : new String[] { "rain", "snow" }) {
            TestConfig.load("weatherMode", mode);
            assertEquals(List.of("weatherMode", "precipitationIntensity", "precipitationRadius"), shown(open()));
        }
        TestConfig.load("weatherMode", "thunderstorm");
        assertEquals(List.of("weatherMode", "precipitationType", "precipitationIntensity", "skyDarkness",
                "thunderFrequency", "precipitationRadius"), shown(open()));
    }

    @Test
    void aModeChangeRebuildsTheListOnTheNextTickAndClosingSaves() throws IOException {
        TestConfig.load("weatherMode", "clear");
        GuiConfigsBase screen = open();
        // CLEAR cycles forward to DEFAULT, so after the tick the list should match the
        // default-mode list checked above.
        WeatherTweaksConfig.WEATHER_MODE.setOptionListValue(WeatherMode.CLEAR.cycle(true));
        screen.method_25393();
        assertEquals(List.of("weatherMode", "precipitationType"), shown(screen));

        // Deleting the file first shows that method_25432 writes it, rather than the file left
        // behind by load.
        Files.delete(TestConfig.FILE);
        screen.method_25432();
        assertEquals("default", JsonParser.parseString(Files.readString(TestConfig.FILE)).getAsJsonObject()
                .get("weatherMode").getAsString());
    }
}
