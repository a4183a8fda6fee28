// Small working replacement for malilib's client tick handler.
package fi.dy.masa.malilib.interfaces;

import net.minecraft.class_310;

public interface IClientTickHandler {
    void onClientTick(class_310 client);
}
