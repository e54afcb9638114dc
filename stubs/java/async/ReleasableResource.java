// Stand-in for a resource that must be given back when its owner is done with it.
package async;

public interface ReleasableResource {
    void release();
}
