// Stand-in for Fabric Loader: reads fabric.mod.json, boots Mixin, loads the game and the mod through
// Mixin's transformer, calls the main then the client entrypoints, and runs the client.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.util.List;
import java.util.Map;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Launch extends ClassLoader {
    /** Mixin boots once per JVM; each run gets a fresh class loader, so fresh game and mod state. */
    private static IMixinTransformer transformer;
    static ClassLoader current;

    private Launch() {
        super(Launch.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        run(System.in, System.out);
    }

    @SuppressWarnings("unchecked")
    public static synchronized void run(InputStream in, PrintStream out) throws Exception {
        Map<String, Object> mod;
        try (Reader json = new InputStreamReader(Launch.class.getResourceAsStream("/fabric.mod.json"))) {
            mod = new Gson().fromJson(json, Map.class);
        }
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            ((List<String>) mod.get("mixins")).forEach(Mixins::addConfiguration);
            transformer = ((LoaderMixinService) MixinService.getService()).start(MixinExtrasBootstrap::init);
        }
        current = new Launch();
        // Entries here and in mixins are cast to plain strings; fabric.mod.json also allows
        // objects, naming a language adapter or an environment, which this stub does not handle.
        Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.get("entrypoints");
        for (String kind : List.of("main", "client")) {
            for (String name : entrypoints.getOrDefault(kind, List.of())) {
                Object entrypoint = current.loadClass(name).getConstructor().newInstance();
                entrypoint.getClass().getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(entrypoint);
            }
        }
        current.loadClass("net.minecraft.class_310")
                .getMethod("start", String.class, InputStream.class, PrintStream.class)
                .invoke(null, mod.get("id"), in, out);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.api|net\\.fabricmc\\.fabric|org\\.selrira)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
