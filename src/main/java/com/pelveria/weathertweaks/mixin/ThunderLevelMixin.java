/*
 * Forces the thunder level and the thundering flag on class_1937 from the weather mode. CLEAR
 * zeroes the level and reports no thunder, while THUNDERSTORM reports thunder with a configured
 * level. Every other mode keeps the original results.
 */
package com.pelveria.weathertweaks.mixin;

import com.pelveria.weathertweaks.config.WeatherMode;
import com.pelveria.weathertweaks.config.WeatherTweaksConfig;

import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public abstract class ThunderLevelMixin {

    @Inject(at = @At("RETURN"), method = "getThunderLevel", cancellable = true)
    public void getThunderLevel(float delta, CallbackInfoReturnable<Float> cir) {
        WeatherMode mode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();
		
		if (mode == WeatherMode.CLEAR) {
            cir.setReturnValue(0.0F);
        } else if (mode == WeatherMode.THUNDERSTORM) {
            // SKY_DARKNESS is read as a percentage, so 40 gives 0.4. It replaces the level the
            // original computed, whatever delta was passed.
            float darkness = WeatherTweaksConfig.SKY_DARKNESS.getIntegerValue() / 100f;
            cir.setReturnValue(darkness);
        }
    }

    /**
     * This hook is injected at HEAD, so in CLEAR or THUNDERSTORM setting the value cancels the
     * original isThundering body. In any other mode that body runs unchanged.
     */
    @Inject(at = @At("HEAD"), method = "isThundering", cancellable = true)
    public void isThundering(CallbackInfoReturnable<Boolean> cir) {
        WeatherMode mode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();

        if (mode == WeatherMode.CLEAR) {
            cir.setReturnValue(false);
        } else if (mode == WeatherMode.THUNDERSTORM) {
            cir.setReturnValue(true);
        }
    }
}
