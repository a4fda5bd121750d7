// JEI stand-in: the runtime that loads a plug-in and shows its recipes.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class PluginLoader {
    public record Drawable(int getWidth, int getHeight, ItemStack stack) implements IDrawable {
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder add(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }

    public record Shown(IRecipeCategory<?> category, List<Slot> slots, List<String> drawn, List<Component> tooltip) {
    }

    public static List<Shown> run(Class<?> pluginClass) throws ReflectiveOperationException {
        List<Shown> shown = new ArrayList<>();
        if (!pluginClass.isAnnotationPresent(JeiPlugin.class)) {
            return shown;
        }
        IModPlugin plugin = (IModPlugin) pluginClass.getConstructor().newInstance();
        IGuiHelper guiHelper = new IGuiHelper() {
            public IDrawable createBlankDrawable(int width, int height) {
                return new Drawable(width, height, ItemStack.EMPTY);
            }

            public IDrawable createDrawableItemStack(ItemStack stack) {
                return new Drawable(16, 16, stack);
            }
        };
        List<IRecipeCategory<?>> categories = new ArrayList<>();
        plugin.registerCategories(new IRecipeCategoryRegistration() {
            public void addRecipeCategories(IRecipeCategory<?>... added) {
                categories.addAll(List.of(added));
            }

            public IJeiHelpers getJeiHelpers() {
                return () -> guiHelper;
            }
        });
        List<Object[]> recipes = new ArrayList<>();
        plugin.registerRecipes((type, added) -> added.forEach(recipe -> recipes.add(new Object[]{type, recipe})));
        for (IRecipeCategory<?> category : categories) {
            for (Object[] recipe : recipes) {
                if (recipe[0] == category.getRecipeType()) {
                    shown.add(show(category, recipe[1]));
                }
            }
        }
        return shown;
    }

    private static <T> Shown show(IRecipeCategory<T> category, Object recipe) {
        T typed = category.getRecipeType().recipeClass().cast(recipe);
        List<Slot> slots = new ArrayList<>();
        // The focus group and, below, the slots view are passed as null, where JEI passes real
        // objects, so a category that reads either throws NullPointerException here.
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }, typed, null);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Draws once with the mouse at (0, 0) into a recorder, while JEI draws every frame at the
        // real mouse position.
        category.draw(typed, null, graphics, 0, 0);
        List<Component> tooltip = new ArrayList<>();
        category.getTooltip(tooltip::add, typed, null, 0, 0);
        return new Shown(category, slots, graphics.drawn, tooltip);
    }
}
