// Minecraft stand-in: the potions used here.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    public static final Holder<Potion> WATER = new Holder<>(new Potion(List.of()));
    public static final Holder<Potion> SWIFTNESS = new Holder<>(new Potion(List.of(new MobEffectInstance(MobEffects.SPEED, 3600, 0))));
    public static final Holder<Potion> STRENGTH = new Holder<>(new Potion(List.of(new MobEffectInstance(MobEffects.STRENGTH, 3600, 0))));
}
