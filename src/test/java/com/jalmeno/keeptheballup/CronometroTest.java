/*
 * Checks that Cronometro is never ready before Iniciar, reports Pronto once after its configured
 * delay, and does not count time spent paused toward that delay.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CronometroTest {

	private final Cronometro cronometro = new Cronometro();

	@Test
	public void readyOnceAfterItsDeadline() throws InterruptedException {
		cronometro.Configurar(300);
		assertFalse(cronometro.Pronto());
		cronometro.Iniciar();
		assertFalse(cronometro.Pronto());
		Thread.sleep(400);
		assertTrue(cronometro.Pronto());
		assertFalse(cronometro.Pronto());
	}

	@Test
	public void pausedTimeDoesNotCount() throws InterruptedException {
		cronometro.Configurar(300);
		cronometro.Iniciar();
		cronometro.Pausar();
		Thread.sleep(400);
		cronometro.Despausar();
		// The 400 ms slept while paused do not count, so the 300 ms delay has not yet run out.
		assertFalse(cronometro.Pronto());
		Thread.sleep(400);
		assertTrue(cronometro.Pronto());
	}
}
