package app.ads2;

import render.RenderTarget;

/** Holds a binding and draws into the render targets attached to it. */
public interface BindingHost {
    void attach(RenderTarget target);
}
