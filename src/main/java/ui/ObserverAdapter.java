/*
 * Lets a Kotlin function act as a LiveData Observer. Equality and hash follow only the wrapped
 * function, so a new adapter around the same function compares equal to one that is already
 * registered.
 */
package ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An Observer that hands each value to a function; adapters of the same function are equal, whatever their id. */
public final class ObserverAdapter implements Observer {
    public final Function1 function;

    public ObserverAdapter(Function1 function, int id) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObserverAdapter && function.equals(((ObserverAdapter) other).function);
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
