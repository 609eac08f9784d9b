/* Stand-in for the bundled particle system's initial-rotation setting (see com.bralerix.effect.ParticleEmitter). */
package initializers;

public class RotationInitializer {
}
