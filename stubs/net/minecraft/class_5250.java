// Stand-in for Minecraft's MutableText, here always a translatable one.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** The lang file entries the client loaded, key to text. */
    static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;

    class_5250(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }
}
