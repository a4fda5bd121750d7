// NeoForge stand-in: the mod loader and the game around it.
package net.neoforged.fml;

import com.google.gson.Gson;
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public final RecipeManager recipes = new RecipeManager();
    public final PotionBrewing brewing;

    private ModLoader(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
        String declared = Files.readString(root.resolve("META-INF/neoforge.mods.toml"));
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String f : files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).toList()) {
                classes.add(Class.forName(f.substring(0, f.length() - 6).replace(File.separatorChar, '.'), false, loader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && !Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(mod.value()) + "\"").matcher(declared).find()) {
                throw new IllegalStateException("Mod id not declared in neoforge.mods.toml: " + mod.value());
            }
            if (mod != null && List.of(mod.dist()).contains(dist)) {
                ModContainer container = mods.computeIfAbsent(mod.value(), id -> new ModContainer(id, BusBuilder.builder().build()));
                // Only the first public constructor is tried, and any parameter that is not
                // IEventBus or Dist gets the container; NeoForge rejects unsupported constructor
                // parameter types.
                Constructor<?> constructor = type.getConstructors()[0];
                constructor.newInstance(Stream.of(constructor.getParameterTypes())
                        .map(p -> p == IEventBus.class ? container.getEventBus() : p == Dist.class ? dist : container).toArray());
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                // Every subscriber goes on its mod's bus only; NeoForge puts game-bus handlers on
                // NeoForge.EVENT_BUS.
                mods.get(subscriber.modid()).getEventBus().register(type);
            }
        }
        for (ModContainer container : mods.values()) {
            container.getEventBus().post(new RegisterEvent());
            Path lang = root.resolve("assets/" + container.getModId() + "/lang/en_us.json");
            if (Files.exists(lang)) {
                Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
            }
            recipes.load(root.resolve("data/" + container.getModId() + "/recipe"));
            if (dist == Dist.CLIENT) {
                container.getEventBus().post(new FMLClientSetupEvent());
            }
        }
        brewing = NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(new PotionBrewing.Builder())).getBuilder().build();
    }

    public static ModLoader load(Dist dist) {
        try {
            return new ModLoader(dist);
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }
}
