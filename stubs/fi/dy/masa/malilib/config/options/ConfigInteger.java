// Small working replacement for malilib's integer option, kept within its range.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import fi.dy.masa.malilib.config.IConfigBase;

public class ConfigInteger implements IConfigBase {
    private final String name;
    private final int min;
    private final int max;
    private int value;

    /**
     * The comment argument goes unused in this stub, whereas malilib keeps it to show as the
     * option's hover text.
     */
    public ConfigInteger(String name, int defaultValue, int min, int max, String comment) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.value = defaultValue;
    }

    public int getIntegerValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A number is taken and kept within the range; anything else, null included, leaves the value. */
    @Override
    public void setValueFromJsonElement(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            value = Math.max(min, Math.min(max, element.getAsInt()));
        }
    }

    @Override
    public JsonElement getAsJsonElement() {
        return new JsonPrimitive(value);
    }
}
