// The host's part, and no more: starts the mod as the Fabric loader would and drives it as the game would.
// Run it with `mvn -B -q test-compile exec:java` (argument: how many ticks, one game day by default).

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelveria.weathertweaks.config.WeatherTweaksConfig;
import com.pelveria.weathertweaks.mixin.BiomePrecipitationMixin;
import com.pelveria.weathertweaks.mixin.PrecipitationLevelMixin;
import com.pelveria.weathertweaks.mixin.ThunderLevelMixin;
import com.terraformersmc.modmenu.api.ModMenuApi;

import fi.dy.masa.malilib.config.options.ConfigOptionList;
import fi.dy.masa.malilib.event.InitializationHandler;
import fi.dy.masa.malilib.event.TickHandler;
import fi.dy.masa.malilib.gui.GuiConfigsBase;
import fi.dy.masa.malilib.util.FileUtils;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class WeatherTweaksExample {
    public static void main(String[] args) throws Exception {
        // The tick count comes from the first argument; an argument that is not a whole number
        // makes Integer.parseInt throw before anything starts.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 24000;

        // 1. The client, with a world and a player at (0, 64, 0).
        class_310 client = class_310.method_1551();
        // The world and the player go onto the client before any mod code runs. The sounds printed
        // in step 5 are read back from this same world object.
        class_638 world = new class_638();
        client.field_1687 = world;
        client.field_1724 = new class_746(0, 64, 0);

        // 2. The loader: the entrypoints that fabric.mod.json names, created by name.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                WeatherTweaksExample.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject()
                .getAsJsonObject("entrypoints");
        // Each entrypoint class is created by the name listed in the mod's own fabric.mod.json. A
        // renamed class fails here, not later at a call.
        ClientModInitializer mod = (ClientModInitializer) create(entrypoints, "client");
        // The Mod Menu entrypoint is only kept for step 6, and nothing is called on it before
        // then.
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints, "modmenu");
        // InitializationHandler runs only the handlers that are already in its list when
        // onGameInitDone is called. So anything this call registers there takes effect in step 3,
        // and nothing would run if the two calls were swapped.
        mod.onInitializeClient();

        // 3. The game has started.
        InitializationHandler.getInstance().onGameInitDone();

        // 4. The game asks the mixins.
        CallbackInfoReturnable<Float> rain = new CallbackInfoReturnable<>("getRainLevel", true, 0.2F);
        // Each callback starts with the game's own value and can be cancelled. A mixin answers by
        // cancelling with its own value, and answer() tells the two cases apart. The empty
        // anonymous subclass gives an instance of the mixin type.
        new PrecipitationLevelMixin() { }.getRainLevel(1.0F, rain);
        System.out.println("rain level (game's own 0.2): " + answer(rain));
        CallbackInfoReturnable<Float> thunder = new CallbackInfoReturnable<>("getThunderLevel", true, 0.1F);
        CallbackInfoReturnable<Boolean> thundering = new CallbackInfoReturnable<>("isThundering", true, false);
        // One instance answers both questions: the thunder level and whether it is thundering.
        ThunderLevelMixin thunderMixin = new ThunderLevelMixin() { };
        thunderMixin.getThunderLevel(1.0F, thunder);
        thunderMixin.isThundering(thundering);
        System.out.println("thunder level (game's own 0.1): " + answer(thunder));
        System.out.println("thundering (game's own false): " + answer(thundering));
        // method_48163 is overridden to return true, so every column below is asked as if the
        // biome had precipitation of its own.
        BiomePrecipitationMixin biome = new BiomePrecipitationMixin() {
            @Override
            public boolean method_48163() {
                return true;
            }
        };
        // The columns lie ever farther from the player at x 0, z 0. With precipitationRadius 16,
        // BiomePrecipitationMixinTest finds (10, 10) inside the radius and (12, 12) outside it.
        for (int[] column : new int[][] { { 0, 0 }, { 10, 10 }, { 12, 12 }, { 100, 0 } }) {
            CallbackInfoReturnable<class_1959.class_1963> falls = new CallbackInfoReturnable<>(
                    "getPrecipitationAt", true);
            biome.getPrecipitationAt(new class_2338(column[0], 64, column[1]), 63, falls);
            System.out.println("falls at x " + column[0] + ", z " + column[1] + ": " + answer(falls));
        }

        // 5. Client ticks.
        for (int tick = 1; tick <= ticks; tick++) {
            // The world's sound list is never cleared here and keeps growing. Counting it before
            // the tick lets the loop below print only the sounds added during this tick.
            int played = world.sounds.size();
            TickHandler.getInstance().onClientTick(client);
            // subList is a live view of the list. It is read fully before the next tick adds to
            // the list.
            for (class_638.Sound sound : world.sounds.subList(played, world.sounds.size())) {
                System.out.printf("tick %d: %s at (%.0f, %.0f, %.0f), volume %.3f, sky flash %d%n", tick,
                        sound.sound().id(), sound.x(), sound.y(), sound.z(), sound.volume(), world.skyFlashTicks);
            }
        }

        // 6. Mod Menu opens the config screen; a click cycles the weather mode; the screen ticks and closes.
        GuiConfigsBase screen = (GuiConfigsBase) modMenu.getModConfigScreenFactory().create(null);
        // initGui rebuilds the shown list through getConfigs, then prints the title and each
        // option with its current value.
        screen.initGui();
        ConfigOptionList mode = WeatherTweaksConfig.WEATHER_MODE;
        // cycle(true) steps to the next mode and wraps from THUNDERSTORM to CLEAR, as
        // WeatherTweaksConfigTest checks. Setting the value alone does not rebuild the screen's
        // list.
        mode.setOptionListValue(mode.getOptionListValue().cycle(true));
        // After method_25393 the shown list reflects the new mode, as ModMenuIntegrationTest
        // checks. method_25432 then writes the config file that is read back below.
        screen.method_25393();
        screen.method_25432();
        // FileUtils.getConfigDirectoryAsPath returns the relative path config, so the file is
        // found under the working directory.
        Path saved = FileUtils.getConfigDirectoryAsPath().resolve(WeatherTweaksConfig.CONFIG_FILE_NAME);
        System.out.println(saved + ":\n" + Files.readString(saved));
    }

    /**
     * Takes the first class name listed under the key, and the class needs a no-argument
     * constructor. An absent key gives a null array and so a NullPointerException.
     */
    private static Object create(JsonObject entrypoints, String name) throws ReflectiveOperationException {
        return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getDeclaredConstructor()
                .newInstance();
    }

    /**
     * A mixin that did not cancel left the game's value in place, so only a cancelled callback's
     * return value is printed.
     */
    private static String answer(CallbackInfoReturnable<?> cir) {
        return cir.isCancelled() ? String.valueOf(cir.getReturnValue()) : "the game's own";
    }
}
