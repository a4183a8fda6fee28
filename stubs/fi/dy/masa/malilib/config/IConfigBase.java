// Small working replacement for malilib's config option type, with the members this mod calls.
package fi.dy.masa.malilib.config;

import com.google.gson.JsonElement;

public interface IConfigBase {
    String getName();

    void setValueFromJsonElement(JsonElement element);

    JsonElement getAsJsonElement();
}
