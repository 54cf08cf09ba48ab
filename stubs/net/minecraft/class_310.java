// Stand-in for Minecraft's client: one player, on the ground and looking south, with a network
// handler and a connection.
package net.minecraft;

import java.io.PrintStream;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;

    public class_310(PrintStream out) {
        field_1724 = new class_746(new class_634(new class_2535(out)), out);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
