// Stand-in for the game's sound event, known by its id.
package net.minecraft;

public record class_3414(String id) {
}
