/*
 * Ways a Resource may appear on screen; loading and success use NONE.
 */
package app.core;

/**
 * How a Resource is shown: ordinal 1 as a snackbar, 2 as a dialog, 3 as a bottom sheet. NONE
 * shows nothing.
 */
public enum MessageType {
    NONE,
    MESSAGE_SNACK,
    MESSAGE_DIALOG,
    MESSAGE_SHEET
}
