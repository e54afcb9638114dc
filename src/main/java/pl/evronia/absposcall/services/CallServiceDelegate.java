/*
 * Pairs a CallReceiver, built from the given injector, with the CallService it is created for,
 * held in a public final field.
 */
package pl.evronia.absposcall.services;

import app.inject.AppInjector;
import app.telephony.CallReceiver;

public final class CallServiceDelegate extends CallReceiver {

    public static final int DEFAULT_STATE = 0;
    public final CallService service;

    public CallServiceDelegate(CallService service, AppInjector injector) {
        super(injector);
        this.service = service;
    }

}
