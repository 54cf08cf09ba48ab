// Stand-in for Minecraft's KeyBinding: whether it is held and how many presses wait, as the
// stand-in client sets them.
package net.minecraft;

public class class_304 {
    final String translationKey;
    final int defaultCode;
    final class_11900 category;
    boolean pressed;
    int timesPressed;

    /**
     * Ignores the key type and, unlike Minecraft, files no binding under its id or key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.defaultCode = code;
        this.category = category;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static class class_11900 {
        final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
