// Small working replacement for malilib's entry of an option list.
package fi.dy.masa.malilib.config;

public interface IConfigOptionListEntry {
    String getStringValue();

    String getDisplayName();

    IConfigOptionListEntry cycle(boolean forward);

    IConfigOptionListEntry fromString(String value);
}
