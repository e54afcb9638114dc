// Stand-in for the protobuf runtime's message-info factory: says whether it can describe a message
// class and builds that description.
package app.model;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo createMessageInfo(Class<?> cls);
}
