/* Stand-in for the bundled particle system's speed and direction setting (see com.bralerix.effect.ParticleEmitter). */
package initializers;

public class SpeedInitializer {
    public SpeedInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
    }
}
