// Stand-in for the game's screen: ticking and removal do nothing here, as in the game.
package net.minecraft;

public class class_437 {
    public void method_25393() {
    }

    public void method_25432() {
    }
}
