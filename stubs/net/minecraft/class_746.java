// Stand-in for Minecraft's client player: head rotation, the item in hand, messages, and the
// rotation packet each tick sends when the rotation changed.
package net.minecraft;

import java.io.PrintStream;

public class class_746 extends class_1297 {
    public float field_6241, field_6259;
    public final class_634 field_3944;
    final PrintStream out;
    class_1799 mainHand = new class_1799(new class_1792());
    private float sentYaw, sentPitch;

    public class_746(class_634 networkHandler, PrintStream out) {
        this.field_3944 = networkHandler;
        this.out = out;
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        out.println((overlay ? "action bar: " : "chat: ") + message.getString());
    }

    @Override
    public String toString() {
        return "player at yaw " + method_36454() + " pitch " + method_36455() + " head " + field_6241;
    }

    void tick() {
        if (method_36454() == sentYaw && method_36455() == sentPitch) return;
        sentYaw = method_36454();
        sentPitch = method_36455();
        field_3944.method_52787(new class_2828.class_2831(sentYaw, sentPitch, method_24828(), field_5976));
    }
}
