/*
 * Folds the effects of several potion contents into one list with at most one entry per effect
 * type, kept in order of first appearance. mergePotionContents feeds every effect of every input
 * to mergeEffect, which replaces, keeps or appends an entry. The result holds only these effects,
 * with every other contents field left empty.
 */
package com.syvanex.combinablepotion;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.PotionContents;

public class PotionMergeUtil {
    public static PotionContents mergePotionContents(List<PotionContents> contentsList) {
        List<MobEffectInstance> mergedEffects = new ArrayList<>();
        
        for (PotionContents contents : contentsList) {
            for (MobEffectInstance effect : contents.getAllEffects()) {
                mergeEffect(mergedEffects, effect);
            }
        }
        
        return new PotionContents(
            Optional.empty(),
            Optional.empty(),
            mergedEffects,
            Optional.empty()
        );
    }
    
    private static void mergeEffect(List<MobEffectInstance> mergedEffects, MobEffectInstance newEffect) {
        for (int i = 0; i < mergedEffects.size(); i++) {
            MobEffectInstance existing = mergedEffects.get(i);
            
            if (existing.getEffect().equals(newEffect.getEffect())) {
                // 同种效果：取更高等级，相同等级取更长时间
                if (existing.getAmplifier() == newEffect.getAmplifier()) {
                    if (newEffect.getDuration() > existing.getDuration()) {
                        mergedEffects.set(i, newEffect);
                    }
                } else if (newEffect.getAmplifier() > existing.getAmplifier()) {
                    mergedEffects.set(i, newEffect);
                }
                return;
            }
        }
        
        // 不同类型：直接添加
        mergedEffects.add(newEffect);
    }
}
