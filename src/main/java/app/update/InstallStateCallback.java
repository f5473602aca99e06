package app.update;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.listener.StateUpdatedListener;

/**
 * Listener for install state updates.
 */
public interface InstallStateCallback
extends StateUpdatedListener<InstallState> {
}
