package app.core;

import kotlinsupport.KotlinIntrinsics;
import logging.LogFacade.LogTree;

/**
 * Only priorities other than 2, 3 and 6, such as info and warn, reach the parent tree; message
 * must be non-null.
 */
public final class FilteredLogTree extends LogTree {
    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        KotlinIntrinsics.checkNotNullParameter(message, "message");
        // Verbose, debug and error priorities are not passed on
        if (priority == 2 || priority == 3 || priority == 6) {
            return;
        }
        super.log(priority, tag, message, throwable);
    }
}
