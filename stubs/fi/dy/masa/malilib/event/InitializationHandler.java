// Small working replacement for malilib's initialization event: the game calls onGameInitDone once it has started.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.interfaces.IInitializationHandler;

import java.util.ArrayList;
import java.util.List;

public class InitializationHandler {
    private static final InitializationHandler INSTANCE = new InitializationHandler();

    private final List<IInitializationHandler> handlers = new ArrayList<>();

    public static InitializationHandler getInstance() {
        return INSTANCE;
    }

    public void registerInitializationHandler(IInitializationHandler handler) {
        handlers.add(handler);
    }

    public void onGameInitDone() {
        for (IInitializationHandler handler : handlers) {
            handler.registerModHandlers();
        }
    }
}
