// Stand-in for Minecraft's use-item-on-block packet.
package net.minecraft;

public class class_2885 implements class_2596<Object> {
    private final class_1268 hand;
    private final class_3965 hitResult;

    /**
     * Takes no sequence number, unlike Minecraft's constructor.
     */
    public class_2885(class_1268 hand, class_3965 hitResult) {
        this.hand = hand;
        this.hitResult = hitResult;
    }

    @Override
    public String toString() {
        return "placement: face " + hitResult.method_17780() + " hand " + hand;
    }
}
