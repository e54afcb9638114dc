package pl.evronia.library;

import android.content.Context;

/**
 * An error from a provider (the API, the session, the network) with its AuthError kind. The
 * message is what the user sees.
 */
public class ProviderException extends RuntimeException {
    public final AuthError authError;

    public ProviderException(String message, AuthError authError, Throwable cause) {
        super(message, cause);
        this.authError = authError;
    }

    public ProviderException(String message, AuthError authError) {
        this(message, authError, null);
    }

    /** The error with the localized text of its kind; a kind without text keeps its name. */
    public static ProviderException create(AuthError authError, Context context, Throwable cause) {
        String message = authError.messageRes != 0 && context != null ? context.getString(authError.messageRes) : authError.name();
        return new ProviderException(message, authError, cause);
    }

    /** The generic SOMETHING_WRONG error. */
    public static ProviderException fromContext(Context context) {
        return create(AuthError.SOMETHING_WRONG, context, null);
    }
}
