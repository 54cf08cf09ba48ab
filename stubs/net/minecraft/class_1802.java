// Stand-in for Minecraft's Items: the redstone items the mod lists.
package net.minecraft;

/**
 * Each is a plain bare instance, unlike Minecraft's registered items.
 */
public class class_1802 {
    public static final class_1792 field_8619 = new class_1792();
    public static final class_1792 field_8857 = new class_1792();
    public static final class_1792 field_8249 = new class_1792();
    public static final class_1792 field_8105 = new class_1792();
    public static final class_1792 field_8357 = new class_1792();
    public static final class_1792 field_8878 = new class_1792();
    public static final class_1792 field_8129 = new class_1792();
    public static final class_1792 field_8848 = new class_1792();
    public static final class_1792 field_8211 = new class_1792();
    public static final class_1792 field_8655 = new class_1792();
    public static final class_1792 field_8537 = new class_1792();
    public static final class_1792 field_46791 = new class_1792();
    public static final class_1792 field_43194 = new class_1792();
}
