// Small working replacement for malilib's config screen; as a text stand-in for drawing, showing prints the
// translated title and a line per option with its current value.
package fi.dy.masa.malilib.gui;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.options.ConfigOptionList;
import fi.dy.masa.malilib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_437;

public abstract class GuiConfigsBase extends class_437 {
    private final String title;
    private List<ConfigOptionWrapper> shownConfigs = new ArrayList<>();

    /**
     * listX, listY, modId and parent go unused in this stub, whereas malilib's screen uses them
     * for its layout and to return to the parent.
     */
    public GuiConfigsBase(int listX, int listY, String modId, class_437 parent, String titleKey,
            Object... titleArgs) {
        this.title = StringUtils.translate(titleKey, titleArgs);
    }

    public abstract List<ConfigOptionWrapper> getConfigs();

    public List<ConfigOptionWrapper> getShownConfigs() {
        return shownConfigs;
    }

    public void reCreateListWidget() {
        shownConfigs = getConfigs();
    }

    /** Rebuilds the option list and shows it. */
    public void initGui() {
        reCreateListWidget();
        System.out.println("== " + title + " ==");
        for (ConfigOptionWrapper wrapper : shownConfigs) {
            IConfigBase config = wrapper.getConfig();
            Object value = config instanceof ConfigOptionList list ? list.getOptionListValue().getDisplayName()
                    : config.getAsJsonElement();
            System.out.println("  " + config.getName() + ": " + value);
        }
    }

    public static class ConfigOptionWrapper {
        private final IConfigBase config;

        public ConfigOptionWrapper(IConfigBase config) {
            this.config = config;
        }

        public IConfigBase getConfig() {
            return config;
        }
    }
}
