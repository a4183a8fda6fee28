// Stand-in for the game's random source, handing on to java.util.Random.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    static class_5819 method_43047() {
        return new Random()::nextInt;
    }

    /** A number in [0, bound). */
    int method_43048(int bound);
}
