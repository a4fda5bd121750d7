// Stand-in for Minecraft: an item with its own components, starting from the item's defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, new HashMap<>());
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this(item, new HashMap<>(item.components));
    }

    private ItemStack(Item item, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.components = components;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        // EMPTY gives null here, whereas Minecraft's getItem returns air for any empty stack.
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public ItemStack copy() {
        return new ItemStack(item, new HashMap<>(components));
    }
}
