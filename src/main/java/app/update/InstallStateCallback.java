package app.update;

import com.google.android.play.core.install.InstallState;

import listener.StateListener;

/**
 * Listener for install state updates.
 */
public interface InstallStateCallback
extends StateListener<InstallState> {
}
