/*
 * Holds the shared context and Gson for subclasses; both fields are public and may be reassigned
 * after construction.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;

/** Base of the API clients: the context for error texts and the Gson reading error bodies. */
public abstract class ApiClient {
    public Context context;
    public Gson gson;

    protected ApiClient(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }
}
