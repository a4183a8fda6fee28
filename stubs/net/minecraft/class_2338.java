// Stand-in for the game's block position.
package net.minecraft;

public class class_2338 {
    private final int x;
    private final int z;

    /**
     * Unlike the game's block position, this stub ignores y and keeps only x and z.
     */
    public class_2338(int x, int y, int z) {
        this.x = x;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10260() {
        return z;
    }
}
