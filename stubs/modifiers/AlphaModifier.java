/* Stand-in for the bundled particle system's fade-out (see com.bralerix.effect.ParticleEmitter). */
package modifiers;

import android.view.animation.Interpolator;

public class AlphaModifier {
    public AlphaModifier(long startMillis, long endMillis) {
    }

    public AlphaModifier(long startMillis, long endMillis, Interpolator interpolator) {
    }
}
