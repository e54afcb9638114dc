package state;

/**
 * The state type a presenter works with.
 */
public interface PresenterState {
}
