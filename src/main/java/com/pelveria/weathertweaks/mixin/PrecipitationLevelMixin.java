/*
 * Rewrites the value getRainLevel on class_1937 has already computed, based on the weather mode.
 * Because the injection is at RETURN, the DEFAULT mode keeps the computed level as it is.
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
public abstract class PrecipitationLevelMixin {

    @Inject(at = @At("RETURN"), method = "getRainLevel", cancellable = true)
    public void getRainLevel(float delta, CallbackInfoReturnable<Float> cir) {
        WeatherMode mode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();

        switch (mode) {
            case CLEAR:
                cir.setReturnValue(0.0F);
                break;

            case RAIN:
            case SNOW:
            case THUNDERSTORM:
                // The intensity is a configured percentage scaled to a float, so 75 becomes 0.75.
                // RAIN, SNOW and THUNDERSTORM all share it, and the result ignores delta.
                float intensity = WeatherTweaksConfig.PRECIPITATION_INTENSITY.getIntegerValue() / 100f;
                cir.setReturnValue(intensity);
                break;
                
            case DEFAULT:
            default:
                break;
        }
    }
}
