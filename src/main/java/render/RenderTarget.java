package render;

import app.ads2.BindingHost;

/** Something a binding host draws into once it is attached. */
public interface RenderTarget {
    static void attach(BindingHost host, RenderTarget target) {
        host.attach(target);
    }
}
