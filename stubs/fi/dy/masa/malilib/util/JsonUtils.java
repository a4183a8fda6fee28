// Small working replacement for malilib's JSON file helpers, handing on to Gson.
package fi.dy.masa.malilib.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;

public class JsonUtils {
    /** The parsed file, or null when it can't be read or parsed. */
    public static JsonElement parseJsonFile(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return JsonParser.parseReader(reader);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    /** Writes the object pretty-printed, and says whether that worked. */
    public static boolean writeJsonToFile(JsonObject root, File file) {
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new GsonBuilder().setPrettyPrinting().create().toJson(root, writer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
