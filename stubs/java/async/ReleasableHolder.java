// Stand-in for the owner of a releasable resource: the resource (null once there is none) and the
// lock that guards it.
package async;

public final class ReleasableHolder {
    public final Object lock = new Object();
    public ReleasableResource resource;

    public ReleasableHolder(ReleasableResource resource) {
        this.resource = resource;
    }
}
