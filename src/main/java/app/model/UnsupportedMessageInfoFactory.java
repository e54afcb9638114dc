/*
 * Reports every class as unsupported and throws IllegalStateException if asked to build message
 * info anyway.
 */
package app.model;

public final class UnsupportedMessageInfoFactory implements MessageInfoFactory {
    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public final MessageInfo createMessageInfo(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
