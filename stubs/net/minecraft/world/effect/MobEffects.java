// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> SPEED = new Holder<>(new MobEffect("speed"));
    public static final Holder<MobEffect> STRENGTH = new Holder<>(new MobEffect("strength"));
}
