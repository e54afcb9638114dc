// Stand-in for the protobuf runtime's message schema description, as built by a MessageInfoFactory.
package app.model;

public interface MessageInfo {
}
