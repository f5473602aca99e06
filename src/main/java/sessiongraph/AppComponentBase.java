package sessiongraph;

/**
 * A session graph, as AppComponent.addSession() returns it.
 */
public interface AppComponentBase {
}
