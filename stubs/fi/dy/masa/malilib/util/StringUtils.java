// Small working replacement for malilib's translation helper: texts come from assets/<namespace>/lang/en_us.json.
package fi.dy.masa.malilib.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StringUtils {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    /** The text for the key with the args put in, or the key itself where there is no text. */
    public static String translate(String key, Object... args) {
        JsonElement text = LANGUAGES.computeIfAbsent(key.split("\\.")[0], StringUtils::loadLanguage).get(key);
        return text == null ? key : String.format(text.getAsString(), args);
    }

    private static JsonObject loadLanguage(String namespace) {
        // Only en_us.json is read here, unlike the game, which uses the selected language.
        try (InputStream in = StringUtils.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return new JsonObject();
        }
    }
}
