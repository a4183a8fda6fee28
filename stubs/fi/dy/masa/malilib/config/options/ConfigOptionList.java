// Small working replacement for malilib's option list, stored by its entry's string.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.IConfigOptionListEntry;

public class ConfigOptionList implements IConfigBase {
    private final String name;
    private IConfigOptionListEntry value;

    /**
     * The comment argument goes unused in this stub, whereas malilib keeps it to show as the
     * option's hover text.
     */
    public ConfigOptionList(String name, IConfigOptionListEntry defaultValue, String comment) {
        this.name = name;
        this.value = defaultValue;
    }

    public IConfigOptionListEntry getOptionListValue() {
        return value;
    }

    /** What the option's button does when clicked. */
    public void setOptionListValue(IConfigOptionListEntry value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A string becomes an entry through the current entry; anything else, null included, leaves the value. */
    @Override
    public void setValueFromJsonElement(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            value = value.fromString(element.getAsString());
        }
    }

    @Override
    public JsonElement getAsJsonElement() {
        return new JsonPrimitive(value.getStringValue());
    }
}
