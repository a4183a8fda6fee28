// Stand-in for the game's table of sound events.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14865 = new class_3414("entity.lightning_bolt.thunder");
}
