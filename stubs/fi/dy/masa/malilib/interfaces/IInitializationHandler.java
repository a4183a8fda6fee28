// Small working replacement for malilib's handler run once the game has started.
package fi.dy.masa.malilib.interfaces;

public interface IInitializationHandler {
    void registerModHandlers();
}
