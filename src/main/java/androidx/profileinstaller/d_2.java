/*
 * Defers one of two actions as a Runnable chosen by field a. With 0, it passes b and d to the
 * diagnostics callback held in c. Any other value delivers event d to every unreleased listener
 * holder in set c.
 */
package androidx.profileinstaller;

import java.util.concurrent.CopyOnWriteArraySet;

import util.ListenerList;

public final class d_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    public d_2(Object obj, int i, Object obj2, int index) {
        this.a = index;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((ProfileInstaller.DiagnosticsCallback) this.c).onResultReceived(this.b, this.d);
                return;
            default:
                ListenerList.Event event = (ListenerList.Event) this.d;
                int i = this.b;
                // The set's iterator works on a snapshot, so holders added or removed during
                // invoke don't change this pass.
                for (ListenerList.Holder holder : (CopyOnWriteArraySet<ListenerList.Holder>) this.c) {
                    if (!holder.released) {
                        // A value of -1 records no flag, but the holder is still marked for
                        // flushing and is still invoked.
                        if (i != -1) {
                            holder.flags.add(i);
                        }
                        holder.needsFlush = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
        }
    }
}
