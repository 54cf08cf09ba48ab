// Stand-in for Minecraft's interaction manager: a right-click on a block places with the player's
// rotation and sends the use-item-on-block packet.
package net.minecraft;

public class class_636 {
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        player.out.println("placing: " + player);
        player.field_3944.method_52787(new class_2885(hand, hitResult));
        return class_1269.field_5812;
    }
}
