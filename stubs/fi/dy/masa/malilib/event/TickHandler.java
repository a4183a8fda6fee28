// Small working replacement for malilib's tick event: the game calls onClientTick on every client tick.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.interfaces.IClientTickHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public class TickHandler {
    private static final TickHandler INSTANCE = new TickHandler();

    private final List<IClientTickHandler> clientTickHandlers = new ArrayList<>();

    public static TickHandler getInstance() {
        return INSTANCE;
    }

    public void registerClientTickHandler(IClientTickHandler handler) {
        clientTickHandlers.add(handler);
    }

    public void onClientTick(class_310 client) {
        for (IClientTickHandler handler : clientTickHandlers) {
            handler.onClientTick(client);
        }
    }
}
