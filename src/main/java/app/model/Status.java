/*
 * States of a Resource; Resource's own factories produce all but IDLE.
 */
package app.model;

/**
 * State of a Resource. The order is fixed: screens dispatch on the ordinal, MESSAGE and FAILED
 * (0 and 4) are the ones shown to the user, and LOADING (2) shows progress.
 */
public enum Status {
    MESSAGE,
    SUCCESS,
    LOADING,
    IDLE,
    FAILED
}
