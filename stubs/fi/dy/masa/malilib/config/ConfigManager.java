// Small working replacement for malilib's config manager: it keeps each mod's config handler under its mod id.
package fi.dy.masa.malilib.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, IConfigHandler> handlers = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void registerConfigHandler(String modId, IConfigHandler handler) {
        handlers.put(modId, handler);
    }
}
