// Stand-in for Minecraft's client network handler: hands packets to its connection.
package net.minecraft;

public class class_634 {
    private final class_2535 connection;

    public class_634(class_2535 connection) {
        this.connection = connection;
    }

    public void method_52787(class_2596<?> packet) {
        connection.method_52906(packet, null, true);
    }
}
