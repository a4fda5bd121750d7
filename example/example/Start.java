/*
 * Drives the mod end to end from the command line. It loads the client mod set and builds a
 * crafting grid from item and potion names. It crafts that grid, then brews the result with
 * gunpowder and then with dragon's breath. Finally it prints the mod's creative tab, the entries
 * the mod adds to vanilla tabs, the config screen type and each JEI recipe view. Every stack
 * printed goes through describe, which shows the item name and each effect as level and duration
 * in ticks.
 */
package example;

import com.syvanex.combinablepotion.combinablepotion;
import com.syvanex.combinablepotion.compat.jei.CombinablePotionJeiPlugin;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

// Loads the mod as the client does and runs its jobs; the arguments are a crafting grid.
public final class Start {
    public static void main(String[] args) throws Exception {
        ModLoader game = ModLoader.load(Dist.CLIENT);
        ModContainer mod = game.mods.get(combinablepotion.MODID);
        // Posted on the shared NeoForge bus, so any server-start handler the mod registered runs
        // before the grid is crafted.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());

        List<ItemStack> grid = new ArrayList<>();
        for (String slot : args) {
            // Each argument is ITEM or ITEM:POTION, upper-cased to match the constant names:
            // potion:swiftness looks up Items.POTION and Potions.SWIFTNESS by reflection. An
            // unknown name throws NoSuchFieldException.
            String[] id = slot.toUpperCase().split(":");
            grid.add(new ItemStack((Item) Items.class.getField(id[0]).get(null)));
            if (id.length > 1) {
                Holder<Potion> potion = (Holder<Potion>) Potions.class.getField(id[1]).get(null);
                // The stack carries only a base potion, with no custom colour, custom effects or
                // custom name.
                grid.get(grid.size() - 1).set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(potion), Optional.empty(), List.of(), Optional.empty()));
            }
        }
        // An empty Optional means no recipe matched. A present but empty stack means a recipe
        // matched yet produced nothing, as two water potions do in the tests.
        Optional<ItemStack> crafted = game.recipes.craft(grid);
        System.out.println("Crafted: " + crafted.map(s -> s.isEmpty() ? "an empty result" : describe(s)).orElse("no recipe matches"));
        if (crafted.isPresent() && !crafted.get().isEmpty()) {
            // Each mix takes the ingredient first and the base second. Gunpowder gives the splash
            // form, and that splash result is then the base for dragon's breath.
            ItemStack splash = game.brewing.mix(new ItemStack(Items.GUNPOWDER), crafted.get());
            System.out.println("Brewed with gunpowder: " + describe(splash));
            System.out.println("Brewed with dragon's breath: " + describe(game.brewing.mix(new ItemStack(Items.DRAGON_BREATH), splash)));
        }

        CreativeModeTab tab = combinablepotion.COMBINABLE_POTION_TAB.get();
        // Reads only the first tab this tab is placed after, which the tests show is combat for
        // the mod's tab.
        System.out.println("Tab " + tab.title().getString() + " after " + tab.tabsBefore().get(0).location() + ", icon "
                + describe(tab.icon().get()) + ": " + tab.getDisplayItems().stream().map(Start::describe).toList());
        // Posting a build event on the mod's own bus returns that event with the entries the mod's
        // listener accepted for the tab. Food and drinks gets the three potion forms and combat
        // gets the tipped arrow.
        for (var key : List.of(CreativeModeTabs.FOOD_AND_DRINKS, CreativeModeTabs.COMBAT)) {
            System.out.println("Added to " + key.location() + ": "
                    + mod.getEventBus().post(new BuildCreativeModeTabContentsEvent(key)).getEntries().stream().map(Start::describe).toList());
        }
        // Null stands in for the parent screen, and only the class of the returned screen is
        // printed.
        System.out.println("Config button opens " + mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null).getClass().getSimpleName());

        // run creates the annotated plug-in and gives one view per registered recipe of each
        // category, in category order.
        for (PluginLoader.Shown shown : PluginLoader.run(CombinablePotionJeiPlugin.class)) {
            var category = shown.category();
            System.out.println("JEI " + category.getRecipeType().uid() + " \"" + category.getTitle().getString() + "\" " + category.getWidth()
                    + "x" + category.getHeight() + ", icon " + describe(((PluginLoader.Drawable) category.getIcon()).stack()));
            // Only the first stack in each slot is printed.
            shown.slots().forEach(s -> System.out.println("  " + s.role() + " (" + s.x() + ", " + s.y() + "): " + describe(s.stacks().get(0))));
            System.out.println("  drawn " + shown.drawn() + ", tooltip " + shown.tooltip().get(0).getString());
        }
    }

    private static String describe(ItemStack stack) {
        // An empty stack prints as nothing rather than the item's name.
        StringBuilder text = new StringBuilder(stack.isEmpty() ? "nothing" : stack.getItem().getName(stack).getString());
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        if (contents != null) {
            // The amplifier is zero-based, so 1 is added: amplifier 0 with 3600 ticks prints as
            // [speed 1, 3600 ticks].
            contents.getAllEffects().forEach(e -> text.append(" [").append(e.getEffect().value().name()).append(' ')
                    .append(e.getAmplifier() + 1).append(", ").append(e.getDuration()).append(" ticks]"));
        }
        return text.toString();
    }
}
