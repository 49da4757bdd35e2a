// Stand-in for Minecraft's text component (host stand-in, see README); the JSON form keeps text and siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    String getString();

    MutableComponent m_6881_();

    FormattedCharSequence m_7532_();

    class Serializer {
        public static String m_130703_(Component component) { return tree((MutableComponent) component).toString(); }

        private static JsonObject tree(MutableComponent component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.text);
            JsonArray extra = new JsonArray();
            component.siblings.forEach(sibling -> extra.add(tree((MutableComponent) sibling)));
            json.add("extra", extra);
            return json;
        }

        public static MutableComponent fromJson(String json) { return component(JsonParser.parseString(json).getAsJsonObject()); }

        private static MutableComponent component(JsonObject json) {
            MutableComponent component = m_237113_(json.get("text").getAsString());
            // Here a JSON object without an extra array throws, and a bare JSON string is
            // rejected, while Minecraft's parser accepts both.
            for (JsonElement sibling : json.getAsJsonArray("extra")) component.m_7220_(component(sibling.getAsJsonObject()));
            return component;
        }
    }
}
