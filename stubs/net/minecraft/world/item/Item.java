// Stand-in for Minecraft's item (host stand-in, see README): one per id, named from the id.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Item {
    private static final Map<String, Item> ITEMS = new HashMap<>();
    public final String id;
    public final String name;

    private Item(String id) {
        this.id = id;
        this.name = Arrays.stream(id.split("_")).map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
    }

    public static Item byId(String id) { return ITEMS.computeIfAbsent(id, Item::new); }
}
