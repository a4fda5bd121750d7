/*
 * Checks the combinable potion mod through a loaded client game. The tests cover item registration
 * and components, how effect lists merge, and which grids craft to which combinable form. They
 * also cover the recipe's stream codec, brewing up to the lingering form, creative tab contents,
 * the config screen and the JEI views. All tests share one loaded game in GAME and the four mod
 * items in ITEMS, whose order (drinkable, splash, lingering, tipped arrow) lets an index stand for
 * a form. Helpers build potion stacks that carry only a base potion, and render effects as name,
 * amplifier and duration strings so results compare as plain lists.
 */
package com.syvanex.combinablepotion;

import static com.syvanex.combinablepotion.combinablepotion.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.item.CreativeModeTabs.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.alchemy.Potions.*;
import static org.junit.jupiter.api.Assertions.*;

import com.syvanex.combinablepotion.compat.jei.CombinablePotionJeiPlugin;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import org.junit.jupiter.api.Test;

class CombinablePotionTest {
    /**
     * Static fields initialise in declaration order, so the mod is loaded before ITEMS reads its
     * item holders.
     */
    static final ModLoader GAME = ModLoader.load(Dist.CLIENT);
    static final List<Item> ITEMS = List.of(COMBINABLE_POTION.get(), COMBINABLE_SPLASH_POTION.get(), COMBINABLE_LINGERING_POTION.get(), COMBINABLE_TIPPED_ARROW.get());
    /**
     * Expected effects of swiftness combined with strength: amplifier 0 and 3600 ticks each, in
     * the order the potions were given.
     */
    static final List<String> BOTH = List.of("speed 0 3600", "strength 0 3600");

    /**
     * A null potion gives an empty base, so only the listed instances count. For example,
     * contents(null, speed for 100 ticks at amplifier 1) holds just that one effect.
     */
    static PotionContents contents(Holder<Potion> potion, MobEffectInstance... effects) {
        return new PotionContents(Optional.ofNullable(potion), Optional.empty(), List.of(effects), Optional.empty());
    }

    static ItemStack potion(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(POTION_CONTENTS, contents(potion));
        return stack;
    }

    /**
     * Gives an empty Optional when no recipe matches. A matched recipe can still return an empty
     * stack.
     */
    static Optional<ItemStack> craft(ItemStack... grid) {
        return GAME.recipes.craft(List.of(grid));
    }

    static List<String> effects(ItemStack stack) {
        List<String> effects = new ArrayList<>();
        // Each effect becomes "name amplifier duration", so swiftness reads "speed 0 3600".
        stack.get(POTION_CONTENTS).getAllEffects().forEach(e -> effects.add(e.getEffect().value().name() + " " + e.getAmplifier() + " " + e.getDuration()));
        return effects;
    }

    static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void loadingRegistersGlintingNamedItemsWithTheirComponents() {
        String[] names = {"Potion", "Splash Potion", "Lingering Potion", "Tipped Arrow"};
        // Walks the four forms by index and builds each id from its display name, so Tipped Arrow
        // becomes combinable_tipped_arrow.
        for (int i = 0; i < 4; i++) {
            Item item = Registry.of(Registries.ITEM).get(new Identifier(MODID, "combinable_" + names[i].toLowerCase().replace(' ', '_')));
            ItemStack stack = new ItemStack(item);
            assertSame(ITEMS.get(i), item);
            assertTrue(item.isFoil(stack));
            assertEquals("Combinable " + names[i], item.getName(stack).getString());
            // Only the drinkable potion has the consumable component.
            assertEquals(i == 0, stack.get(CONSUMABLE) != null);
            // Only the tipped arrow stacks to 64; the three potion forms stack to 1.
            assertEquals(i == 3 ? 64 : 1, stack.get(MAX_STACK_SIZE));
        }
        // A fresh tipped arrow starts with empty contents and a duration scale of 0.125, one
        // eighth.
        assertEquals(PotionContents.EMPTY, new ItemStack(ITEMS.get(3)).get(POTION_CONTENTS));
        assertEquals(0.125F, new ItemStack(ITEMS.get(3)).get(POTION_DURATION_SCALE));
    }

    @Test
    void mergeKeepsHigherAmplifierThenLongerDurationInFirstSeenOrder() {
        PotionContents strong = contents(null, new MobEffectInstance(MobEffects.SPEED, 100, 1));
        PotionContents longer = contents(null, new MobEffectInstance(MobEffects.SPEED, 9000, 0));
        ItemStack merged = new ItemStack(POTION);
        // Strength comes first because it was seen first. For speed, strong (amplifier 1, 100
        // ticks) beats longer (amplifier 0, 9000 ticks) because the amplifier is compared before
        // duration. Swiftness (amplifier 0, 3600 ticks) loses to both.
        merged.set(POTION_CONTENTS, PotionMergeUtil.mergePotionContents(List.of(contents(STRENGTH), longer, strong, contents(SWIFTNESS))));
        assertEquals(List.of("strength 0 3600", "speed 1 100"), effects(merged));
        // With equal amplifiers the longer duration wins: 9000 ticks beats swiftness's 3600, and
        // the repeated swiftness changes nothing.
        merged.set(POTION_CONTENTS, PotionMergeUtil.mergePotionContents(List.of(contents(SWIFTNESS), longer, contents(SWIFTNESS))));
        assertEquals(List.of("speed 0 9000"), effects(merged));
    }

    @Test
    void craftingGivesTheCombinableItemOfTheInputsFormAndCombinesAgain() {
        // Empty slots are skipped, so two potions with a gap between them still combine. The form
        // of the inputs picks the output item.
        ItemStack combined = craft(potion(POTION, SWIFTNESS), ItemStack.EMPTY, potion(POTION, STRENGTH)).orElseThrow();
        assertSame(ITEMS.get(0), combined.getItem());
        assertEquals(BOTH, effects(combined));
        // Adding strength to a stack that already holds it keeps the same two effects, because the
        // duplicate merges instead of being added twice.
        assertEquals(BOTH, effects(craft(combined, potion(POTION, STRENGTH)).orElseThrow()));
        assertSame(ITEMS.get(1), craft(potion(SPLASH_POTION, SWIFTNESS), potion(SPLASH_POTION, STRENGTH)).orElseThrow().getItem());
        // Water brings no effect, yet a lingering swiftness plus water still yields the lingering
        // combinable item.
        assertSame(ITEMS.get(2), craft(potion(LINGERING_POTION, SWIFTNESS), potion(LINGERING_POTION, WATER)).orElseThrow().getItem());
    }

    @Test
    void craftingRefusesMixedFormsOtherItemsAndSinglePotionsAndGivesNothingWithoutEffects() {
        // Mixed forms, any non-potion item in the grid and a lone potion each give no match at
        // all.
        assertEquals(Optional.empty(), craft(potion(POTION, SWIFTNESS), potion(SPLASH_POTION, STRENGTH)));
        assertEquals(Optional.empty(), craft(potion(POTION, SWIFTNESS), potion(POTION, STRENGTH), new ItemStack(GUNPOWDER)));
        assertEquals(Optional.empty(), craft(potion(POTION, SWIFTNESS)));
        // Two waters match the recipe but have no effects to combine. The result is therefore an
        // empty stack, not an empty Optional.
        assertTrue(craft(potion(POTION, WATER), potion(POTION, WATER)).orElseThrow().isEmpty());
    }

    @Test
    void recipeCategorySurvivesTheStreamCodec() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        var codec = COMBINABLE_POTION_RECIPE_SERIALIZER.get().streamCodec();
        // A round trip through one buffer must keep the recipe's category.
        codec.encode(buf, new CombinablePotionRecipe(CraftingBookCategory.REDSTONE));
        assertEquals(CraftingBookCategory.REDSTONE, codec.decode(buf).category());
    }

    @Test
    void brewingGoesToSplashThenLingeringKeepingTheContents() {
        ItemStack drink = craft(potion(POTION, SWIFTNESS), potion(POTION, STRENGTH)).orElseThrow();
        // Gunpowder first makes the splash form, then dragon's breath makes the lingering form.
        // The effects carry through both steps.
        ItemStack lingering = GAME.brewing.mix(new ItemStack(DRAGON_BREATH), GAME.brewing.mix(new ItemStack(GUNPOWDER), drink));
        assertSame(ITEMS.get(2), lingering.getItem());
        assertEquals(BOTH, effects(lingering));
        // Dragon's breath applied straight to the drinkable form gives an empty stack, so the
        // splash step cannot be skipped.
        assertTrue(GAME.brewing.mix(new ItemStack(DRAGON_BREATH), drink).isEmpty());
    }

    @Test
    void creativeTabsHoldTheModsItems() {
        assertEquals("Combinable Potions", COMBINABLE_POTION_TAB.get().title().getString());
        // The mod's tab sits after combat and shows all four items in ITEMS order, with the
        // drinkable potion as its icon.
        assertEquals(List.of(COMBAT), COMBINABLE_POTION_TAB.get().tabsBefore());
        assertSame(ITEMS.get(0), COMBINABLE_POTION_TAB.get().icon().get().getItem());
        assertEquals(ITEMS, items(COMBINABLE_POTION_TAB.get().getDisplayItems()));
        // Building blocks checks that the mod adds nothing to a tab it does not target, while food
        // and drinks takes the three potion forms and combat takes the tipped arrow.
        for (var tab : List.of(FOOD_AND_DRINKS, COMBAT, BUILDING_BLOCKS)) {
            assertEquals(tab == FOOD_AND_DRINKS ? ITEMS.subList(0, 3) : tab == COMBAT ? ITEMS.subList(3, 4) : List.of(),
                    items(GAME.mods.get(MODID).getEventBus().post(new BuildCreativeModeTabContentsEvent(tab)).getEntries()));
        }
    }

    @Test
    void configButtonOpensTheConfigurationScreen() {
        ModContainer mod = GAME.mods.get(MODID);
        // Null is passed as the parent screen; only the type of the returned screen is checked.
        assertInstanceOf(ConfigurationScreen.class, mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
    }

    @Test
    void jeiShowsOneExamplePerForm() throws Exception {
        List<PluginLoader.Shown> shown = PluginLoader.run(CombinablePotionJeiPlugin.class);
        List<Item> inputs = List.of(POTION, SPLASH_POTION, LINGERING_POTION);
        // Three distinct recipe type ids, one per potion form; no view exists for the tipped
        // arrow.
        assertEquals(3, shown.stream().map(s -> s.category().getRecipeType().uid()).distinct().count());
        for (int i = 0; i < 3; i++) {
            // Takes the first stack of each slot: two inputs of the form's vanilla item, then the
            // combinable output.
            List<ItemStack> stacks = shown.get(i).slots().stream().map(s -> s.stacks().get(0)).toList();
            assertSame(ITEMS.get(i), ((PluginLoader.Drawable) shown.get(i).category().getIcon()).stack().getItem());
            assertEquals(List.of(inputs.get(i), inputs.get(i), ITEMS.get(i)), items(stacks));
            // The example inputs hold swiftness and strength, and the output holds both, in that
            // order.
            assertEquals(List.of(BOTH.subList(0, 1), BOTH.subList(1, 2), BOTH), stacks.stream().map(CombinablePotionTest::effects).toList());
            assertEquals("Combine two or more potions of one form in a crafting grid", shown.get(i).tooltip().get(0).getString());
        }
    }
}
