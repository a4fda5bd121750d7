/*
 * Defines the JEI page that shows two potions combining into one combinable potion, with one
 * instance per potion form. Each static factory fixes the category's recipe type, title, input
 * item and output item, and uses Swiftness and Strength as the example inputs. setRecipe builds
 * both input stacks from copies of the input template, each carrying one of the two potion
 * contents. The output slot gets a copy of the output template holding the contents that
 * PotionMergeUtil merges from those same two inputs. draw adds "+" and "->" labels inside the 120
 * by 50 area, and getTooltip adds a fixed tooltip line.
 */
package com.syvanex.combinablepotion.compat.jei;

import com.syvanex.combinablepotion.CombinablePotionRecipe;
import com.syvanex.combinablepotion.PotionMergeUtil;
import com.syvanex.combinablepotion.combinablepotion;

import java.util.List;
import java.util.Optional;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

public class CombinablePotionRecipeCategory implements IRecipeCategory<CombinablePotionRecipe> {

    /**
     * These three types are what the plugin registers recipes under, and each instance returns one
     * of them from getRecipeType, which links a recipe list to its page.
     */
    public static final IRecipeType<CombinablePotionRecipe> DRINKABLE_TYPE =
            IRecipeType.create("combinablepotion", "combinable_potion", CombinablePotionRecipe.class);
    public static final IRecipeType<CombinablePotionRecipe> SPLASH_TYPE =
            IRecipeType.create("combinablepotion", "combinable_splash_potion", CombinablePotionRecipe.class);
    public static final IRecipeType<CombinablePotionRecipe> LINGERING_TYPE =
            IRecipeType.create("combinablepotion", "combinable_lingering_potion", CombinablePotionRecipe.class);

    private final IRecipeType<CombinablePotionRecipe> recipeType;
    private final Component title;
    private final IDrawable icon;
    /**
     * This is a template stack: setRecipe copies it before attaching potion contents, so the
     * template itself stays without contents across calls.
     */
    private final ItemStack inputItem;
    private final ItemStack outputItem;
    /**
     * The displayed effects come from these two fields, not from the recipe, so every recipe on a
     * page shows the same Swiftness plus Strength example.
     */
    private final PotionContents inputEffect1;
    private final PotionContents inputEffect2;

    private CombinablePotionRecipeCategory(
            IGuiHelper guiHelper,
            IRecipeType<CombinablePotionRecipe> recipeType,
            Component title,
            ItemStack outputItem,
            ItemStack inputItem,
            PotionContents effect1,
            PotionContents effect2
    ) {
        this.recipeType = recipeType;
        this.title = title;
        guiHelper.createBlankDrawable(120, 50);
        // The category icon is the output item stack, for example the combinable splash potion on
        // the splash page.
        this.icon = guiHelper.createDrawableItemStack(outputItem);
        this.outputItem = outputItem;
        this.inputItem = inputItem;
        this.inputEffect1 = effect1;
        this.inputEffect2 = effect2;
    }

    /**
     * Builds contents that hold only the given potion holder, with every other component left
     * empty, so the stack shows that potion's standard effects.
     */
    private static PotionContents ofPotion(Holder<Potion> potion) {
        return new PotionContents(Optional.of(potion), Optional.empty(), List.of(), Optional.empty());
    }

    /**
     * Drinkable variant: it combines two plain potions into the mod's combinable potion. The
     * splash and lingering factories below differ only in their type, title key and items.
     */
    public static CombinablePotionRecipeCategory drinkable(IGuiHelper guiHelper) {
        PotionContents speedEffect = ofPotion(Potions.SWIFTNESS);
        PotionContents strengthEffect = ofPotion(Potions.STRENGTH);
        return new CombinablePotionRecipeCategory(
                guiHelper,
                DRINKABLE_TYPE,
                Component.translatable("item.combinablepotion.combinable_potion"),
                new ItemStack(combinablepotion.COMBINABLE_POTION.get()),
                new ItemStack(Items.POTION),
                speedEffect,
                strengthEffect
        );
    }

    public static CombinablePotionRecipeCategory splash(IGuiHelper guiHelper) {
        PotionContents speedEffect = ofPotion(Potions.SWIFTNESS);
        PotionContents strengthEffect = ofPotion(Potions.STRENGTH);
        return new CombinablePotionRecipeCategory(
                guiHelper,
                SPLASH_TYPE,
                Component.translatable("item.combinablepotion.combinable_splash_potion"),
                new ItemStack(combinablepotion.COMBINABLE_SPLASH_POTION.get()),
                new ItemStack(Items.SPLASH_POTION),
                speedEffect,
                strengthEffect
        );
    }

    public static CombinablePotionRecipeCategory lingering(IGuiHelper guiHelper) {
        PotionContents speedEffect = ofPotion(Potions.SWIFTNESS);
        PotionContents strengthEffect = ofPotion(Potions.STRENGTH);
        return new CombinablePotionRecipeCategory(
                guiHelper,
                LINGERING_TYPE,
                Component.translatable("item.combinablepotion.combinable_lingering_potion"),
                new ItemStack(combinablepotion.COMBINABLE_LINGERING_POTION.get()),
                new ItemStack(Items.LINGERING_POTION),
                speedEffect,
                strengthEffect
        );
    }

    @Override
    public IRecipeType<CombinablePotionRecipe> getRecipeType() {
        return recipeType;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public int getWidth() {
        // The width must contain the output slot placed at x 90 and the "->" label drawn at x 65.
        return 120;
    }

    @Override
    public int getHeight() {
        // The height must contain the second input slot placed at y 28 and the "+" label drawn at
        // y 36.
        return 50;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CombinablePotionRecipe recipe, IFocusGroup focuses) {
        // A fresh copy is made for each slot so that the two inputs can carry different contents.
        ItemStack potion1 = inputItem.copy();
        potion1.set(DataComponents.POTION_CONTENTS, inputEffect1);
        ItemStack potion2 = inputItem.copy();
        potion2.set(DataComponents.POTION_CONTENTS, inputEffect2);

        // Input slots
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).add(potion1);
        // The second input sits 27 pixels below the first, and draw puts the "+" label between
        // them.
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 28).add(potion2);

        // Output slot
        ItemStack output = outputItem.copy();
        // The merge gets the inputs in slot order, first then second, and its result is set on a
        // copy of the output template, which leaves that template unchanged.
        PotionContents merged = PotionMergeUtil.mergePotionContents(List.of(inputEffect1, inputEffect2));
        output.set(DataComponents.POTION_CONTENTS, merged);
        // At y 14, the output slot sits between the two input rows, at y 1 and y 28.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 14).add(output);
    }

    /**
     * Both labels are drawn with the client font at fixed pixel positions, in opaque grey (the
     * 0xFF alpha byte) and without shadow.
     */
    @Override
    public void draw(CombinablePotionRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphicsExtractor guiGraphics, double mouseX, double mouseY) {
        // "+" between the two input slots
        guiGraphics.text(Minecraft.getInstance().font, "+", 22, 36, 0xFF808080, false);
        // "->" between inputs and output
        guiGraphics.text(Minecraft.getInstance().font, "->", 65, 17, 0xFF808080, false);
    }

    @Override
    public void getTooltip(ITooltipBuilder tooltip, CombinablePotionRecipe recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        // The same translatable line is added wherever the mouse is, because the mouse position is
        // ignored.
        tooltip.add(Component.translatable("combinablepotion.jei.tooltip"));
    }
}
