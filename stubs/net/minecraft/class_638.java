// Stand-in for the game's client world: it keeps the sky flash and the sounds it was asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public record Sound(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch) {
    }

    public int skyFlashTicks;
    public final List<Sound> sounds = new ArrayList<>();

    public void method_8509(int ticks) {
        skyFlashTicks = ticks;
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch, boolean useDistance) {
        // useDistance is ignored and nothing is played, unlike the game, which plays the sound.
        sounds.add(new Sound(x, y, z, sound, category, volume, pitch));
    }
}
