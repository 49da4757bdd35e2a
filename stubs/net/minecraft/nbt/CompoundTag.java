// Stand-in for Minecraft's compound tag (host stand-in, see README).
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Serializable> values = new HashMap<>();

    private double number(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public int m_128451_(String key) { return (int) number(key); }
    /**
     * Here m_128454_ gives 0 unless the key holds a Long, while Minecraft reads any numeric tag as
     * a long.
     */
    public long m_128454_(String key) { return values.get(key) instanceof Long l ? l : 0; }
    public double m_128459_(String key) { return number(key); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public ListTag getList(String key) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }
    public boolean contains(String key) { return values.containsKey(key); }

    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
}
