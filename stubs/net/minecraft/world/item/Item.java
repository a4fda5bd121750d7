// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Item {
    final Map<DataComponentType<?>, Object> components;
    private final String descriptionId;

    public Item(Properties properties) {
        components = properties.components;
        descriptionId = properties.descriptionId;
    }

    /**
     * Always false here, whereas Minecraft's item glints when the stack is enchanted or has a
     * glint override.
     */
    public boolean isFoil(ItemStack stack) {
        return false;
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(descriptionId);
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private String descriptionId;

        public Properties setId(Identifier id) {
            descriptionId = "item." + id.namespace() + "." + id.path();
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
