package pl.evronia.absposcall.app;

/** Start-up states in the order SplashActivity switches on: 0-3 starting, 4 login, 5 app, 6 go-to-login button. */
public enum AppState {
    Null,
    InitApp,
    StartApp,
    Loading,
    ShowLogin,
    ShowApp,
    ShowGoLogin
}
