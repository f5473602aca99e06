package telvetor.nucleus5.presenter;

/**
 * Creates a value on demand; a restartable uses it to build its Observable each time it starts.
 */
public interface Factory<T> {
    /**
     * Called again on every start, so each run gets a fresh value.
     */
    T create();
}
