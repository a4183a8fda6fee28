/*
 * Intercepts getPrecipitationAt on class_1959 before its body runs. Using the configured weather
 * mode, precipitation type and radius, it either forces a class_1963 result or lets the original
 * method compute one. Setting a return value on cir cancels the original; returning without one
 * leaves the original result. The radius check runs first, so it takes precedence over every mode.
 */
package com.pelveria.weathertweaks.mixin;

import com.pelveria.weathertweaks.config.PrecipitationType;
import com.pelveria.weathertweaks.config.WeatherMode;
import com.pelveria.weathertweaks.config.WeatherTweaksConfig;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1959.class)
public abstract class BiomePrecipitationMixin {

    @Shadow
    public abstract boolean method_48163();

    @Inject(at = @At("HEAD"), method = "getPrecipitationAt", cancellable = true)
    public void getPrecipitationAt(class_2338 blockPos, int y, CallbackInfoReturnable<class_1959.class_1963> cir) {
        WeatherMode mode = (WeatherMode) WeatherTweaksConfig.WEATHER_MODE.getOptionListValue();
        PrecipitationType precipType = (PrecipitationType) WeatherTweaksConfig.PRECIPITATION_TYPE.getOptionListValue();
        
        int precipRadius = WeatherTweaksConfig.PRECIPITATION_RADIUS.getIntegerValue();
        
        // A radius of 0 or less turns the distance cutoff off entirely.
        if (precipRadius > 0) {
            class_746 player = class_310.method_1551().field_1724;
            
            // When field_1724 is null, the cutoff is skipped and the mode logic alone decides.
            if (player != null) {
                double dx = blockPos.method_10263() - player.method_23317();
                double dz = blockPos.method_10260() - player.method_23321();
                // Only the two horizontal differences count, and squared values avoid a square
                // root. For example, radius 10 with dx 6 and dz 9 gives 36 + 81 = 117 > 100, so
                // the position gets field_9384, the same constant CLEAR mode returns.
                double distanceSquared = dx * dx + dz * dz;
                double radiusSquared = precipRadius * precipRadius;
                
                if (distanceSquared > radiusSquared) {
                    cir.setReturnValue(class_1959.class_1963.field_9384);
                    return;
                }
            }
        }
        
        switch (mode) {
            case DEFAULT:
                // The configured type is applied only when method_48163 is true; otherwise the
                // result is forced to field_9384.
                if (method_48163()) {
                    // The DEFAULT type sets no return value, so the original method still runs
                    // after this handler.
                    if (precipType == PrecipitationType.DEFAULT) {
                        // leave the biome's own precipitation untouched
                    } else if (precipType == PrecipitationType.SNOW) {
                        cir.setReturnValue(class_1959.class_1963.field_9383);
                    } else {
                        cir.setReturnValue(class_1959.class_1963.field_9382);
                    }
                } else {
                    cir.setReturnValue(class_1959.class_1963.field_9384);
                }
                return;

            case CLEAR:
                cir.setReturnValue(class_1959.class_1963.field_9384);
                return;

            case RAIN:
                cir.setReturnValue(class_1959.class_1963.field_9382);
                return;

            case SNOW:
                cir.setReturnValue(class_1959.class_1963.field_9383);
                return;

            case THUNDERSTORM:
                // The type setting is consulted only to pick snow's constant. DEFAULT or any other
                // type yields field_9382, the constant RAIN mode uses.
                if (precipType == PrecipitationType.SNOW) {
                    cir.setReturnValue(class_1959.class_1963.field_9383);
                } else {
                    cir.setReturnValue(class_1959.class_1963.field_9382);
                }
                return;

            // A mode not listed above sets nothing, so the original method runs unchanged.
            default:
                break;
        }
    }
}
