/* Stand-in for the bundled particle system's scale change (see com.bralerix.effect.ParticleEmitter). */
package modifiers;

public class ScaleModifier {
    public ScaleModifier(float fromScale, float toScale, long startMillis, long endMillis) {
    }
}
