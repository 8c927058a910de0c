/*
 * Wraps an IWsdl2CodeEvents handler. Three callbacks are forwarded on whatever thread calls them;
 * only the exception callback is moved to the main looper, and only when it arrives from another
 * thread. wrap is the only way to build one, and it never wraps a wrapper again.
 */
package com.renvelia.webservice;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a request's callbacks on to the screen's handler. The blocking calls report an exception
 * from the Async task's worker thread, so that callback is posted to the main thread, ahead of the
 * task's end callbacks, and a handler may touch views and show messages.
 */
public class MainThreadEvents implements IWsdl2CodeEvents {

	/**
	 * Never null, because wrap passes a null handler through unwrapped and the constructor is
	 * private.
	 */
	private final IWsdl2CodeEvents handler;

	private MainThreadEvents(IWsdl2CodeEvents handler) {
		this.handler = handler;
	}

	/** A null handler stays null, as the blocking calls check. */
	public static IWsdl2CodeEvents wrap(IWsdl2CodeEvents handler) {
		return handler == null || handler instanceof MainThreadEvents ? handler : new MainThreadEvents(handler);
	}

	public void Wsdl2CodeFinished(String MethodName, Object Data) {
		handler.Wsdl2CodeFinished(MethodName, Data);
	}

	public void Wsdl2CodeFinishedWithException(final Exception ex) {
		// On the main thread the call runs at once, in order with the rest of the main-thread
		// work, instead of being queued behind it.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			handler.Wsdl2CodeFinishedWithException(ex);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				handler.Wsdl2CodeFinishedWithException(ex);
			}
		});
	}

	public void Wsdl2CodeStartedRequest() {
		handler.Wsdl2CodeStartedRequest();
	}

	public void Wsdl2CodeEndedRequest() {
		handler.Wsdl2CodeEndedRequest();
	}
}
