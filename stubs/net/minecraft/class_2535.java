// Stand-in for Minecraft's connection, here the wire itself: prints each packet it is given.
package net.minecraft;

import io.netty.channel.ChannelFutureListener;
import java.io.PrintStream;

public class class_2535 {
    private final PrintStream out;

    public class_2535(PrintStream out) {
        this.out = out;
    }

    public void method_52906(class_2596<?> packet, ChannelFutureListener listener, boolean flush) {
        out.println("sent " + packet);
    }
}
