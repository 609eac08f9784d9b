/*
 * Stand-in for the particle-system library that the app bundles under this name (not served): a renderer,
 * not rebuilt. It takes the settings the app's effects give it and draws nothing.
 */
package com.bralerix.effect;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ParticleEmitter {
    /** Pixels per dp of the screen the particles are drawn on. */
    public final float pixelScale;
    /** How long each particle lives, in ms. */
    public final long timeToLive;
    public final List<Object> initializers = new ArrayList<>();
    public final List<Object> modifiers = new ArrayList<>();

    public ParticleEmitter(ViewGroup parent, int maxParticles, Bitmap bitmap, long timeToLive) {
        this.pixelScale = parent.getResources().getDisplayMetrics().density;
        this.timeToLive = timeToLive;
    }

    public void setRotationSpeed(float degreesPerSecond) {
    }

    public void setScaleRange(float minScale, float maxScale) {
    }

    public void setSpeedAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
    }

    public void setAcceleration(float acceleration) {
    }

    public void addModifier(Object modifier) {
        modifiers.add(modifier);
    }

    /** Emits particles at a point of the parent: nothing is drawn. */
    public void emitAt(int x, int y, int count) {
    }

    /** Emits particles from the centre of a view: nothing is drawn. */
    public void emitFrom(View emitter, int count) {
    }
}
