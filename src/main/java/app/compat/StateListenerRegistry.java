/*
 * Fans a state update out to every registered listener while holding the registry's monitor, which
 * also guards the listeners set per its GuardedBy annotation.
 */
package app.compat;

import androidx.annotation.GuardedBy;

import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Iterator;

public final class StateListenerRegistry {
    @GuardedBy("this")
    public final HashSet listeners = new HashSet();

    public final synchronized void notifyStateUpdate(g2.d_2 state) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((StateUpdatedListener) it.next()).onStateUpdate(state);
        }
    }
}
