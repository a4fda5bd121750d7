// NeoForge stand-in: resolves once registration has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final Identifier id;
    T value;

    DeferredHolder(Identifier id) {
        this.id = id;
    }

    @Override
    public T get() {
        if (value == null) {
            // NeoForge raises NullPointerException for this, not IllegalStateException.
            throw new IllegalStateException("Registry entry not present: " + id);
        }
        return value;
    }
}
