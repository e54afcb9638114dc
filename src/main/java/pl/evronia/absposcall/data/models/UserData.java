package pl.evronia.absposcall.data.models;

/** The logged-in user kept in the user cache: name sent at login, the token login gave, account state. */
public final class UserData {
    public final String username;
    public final String token;
    public final boolean active;

    public UserData(String username, String token, boolean active) {
        this.username = username;
        this.token = token;
        this.active = active;
    }
}
