package pl.evronia.absposcall.data.models;

/** Body of the login request. */
public final class UserLoginData {
    public final String username;
    public final String password;

    public UserLoginData(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
