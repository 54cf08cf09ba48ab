// Stand-in for Minecraft's client: one player, on the ground and looking south, with a network
// handler and a connection, driven by commands typed one a line.
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    private final class_636 interactionManager = new class_636();

    public class_310(PrintStream out) {
        // A player exists from the start here, while Minecraft's client has none until a world is
        // joined.
        field_1724 = new class_746(new class_634(new class_2535(out)), out);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Loads the lang file, prints the controls, then runs the commands until quit or their end. */
    @SuppressWarnings("unchecked")
    public static void start(String namespace, InputStream input, PrintStream out) throws IOException {
        String lang = "/assets/" + namespace + "/lang/en_us.json";
        try (Reader json = new InputStreamReader(class_310.class.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
            class_5250.LANGUAGE.putAll(new Gson().fromJson(json, Map.class));
        }
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            class_2960 category = binding.category.id;
            out.println("control: " + class_2561.method_43471(binding.translationKey).getString()
                    + " = " + (binding.defaultCode < 0 ? "unbound" : "key " + binding.defaultCode) + " in "
                    + class_2561.method_43471("key.category." + category.namespace + "." + category.path).getString());
        }
        class_310 client = new class_310(out);
        BufferedReader in = new BufferedReader(new InputStreamReader(input));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                client.command(line.trim().split("\\s+"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("commands: key <binding> down|up|press, look <yaw> <pitch>, use <item> <face>, tick [n], quit");
            }
        }
    }

    private void command(String[] words) {
        class_746 player = field_1724;
        switch (words[0]) {
            case "key" -> {
                class_304 binding = KeyBindingHelper.BINDINGS.stream()
                        .filter(b -> b.translationKey.endsWith("." + words[1]))
                        .findFirst().orElseThrow(IllegalArgumentException::new);
                switch (words[2]) {
                    case "down", "up" -> binding.method_23481(words[2].equals("down"));
                    case "press" -> binding.timesPressed++;
                    default -> throw new IllegalArgumentException(words[2]);
                }
            }
            case "look" -> {
                player.method_36456(Float.parseFloat(words[1]));
                player.method_36457(Float.parseFloat(words[2]));
                player.field_6241 = player.method_36454();
            }
            case "use" -> {
                class_2350 face = Arrays.stream(class_2350.values()).filter(d -> d.id.equals(words[2]))
                        .findFirst().orElseThrow(IllegalArgumentException::new);
                class_1792 item;
                try {
                    item = (class_1792) class_1802.class.getField(words[1]).get(null);
                } catch (ReflectiveOperationException e) {
                    item = new class_1792();
                }
                player.mainHand = new class_1799(item);
                interactionManager.method_2896(player, class_1268.field_5808, new class_3965(face));
                player.out.println("after: " + player);
            }
            case "tick" -> {
                for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                    // A tick here runs only the player's rotation check and the end-of-tick
                    // listeners, far less than Minecraft's client tick.
                    player.tick();
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
                }
            }
            default -> throw new IllegalArgumentException(words[0]);
        }
    }
}
