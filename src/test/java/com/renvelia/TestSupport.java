package com.renvelia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.CinemaServer;

/** Starts the stand-in service for a test and waits for answers on the main looper. */
public final class TestSupport {

	private TestSupport() {
	}

	/** The stand-in runs in-process on the port that res/values names, with fresh state. */
	public static void startServer() {
		CinemaServer.start();
		CinemaServer.reset();
	}

	/** Runs the main looper until the condition holds (service answers arrive on it). */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for the service");
	}
}
