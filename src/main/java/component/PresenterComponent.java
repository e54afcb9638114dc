package component;

/**
 * The component a presenter is attached to.
 */
public interface PresenterComponent {
}
