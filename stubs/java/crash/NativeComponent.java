// Stands in for the crash reporter's native (NDK) component, the object handed over once it loads.
package crash;

public interface NativeComponent {
}
