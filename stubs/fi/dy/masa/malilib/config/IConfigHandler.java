// Small working replacement for malilib's config handler type.
package fi.dy.masa.malilib.config;

public interface IConfigHandler {
    void load();

    void save();
}
