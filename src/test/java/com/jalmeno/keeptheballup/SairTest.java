/*
 * Checks EXIT with the game's real PaintThread running, with Superficie installed as a shadow.
 * After surfaceCreated the thread runs. A tap on EXIT finishes the activity. After pause and
 * surfaceDestroyed, the thread has ended and the ball's and sound button's images are cleared.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.jalmeno.keeptheballup.telefone.Superficie;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Superficie.class)
public class SairTest extends Partida {

	@Test
	public void exitClosesTheGameStopsItsThreadAndDropsItsImages() throws InterruptedException {
		iniciar("w320dp-h470dp-mdpi");
		// The window shows: the game's own paint thread draws on the phone stand-in's screen.
		view.surfaceCreated(view.getHolder());
		PaintThread thread = campo(view, "thread");
		assertTrue(thread.isAlive());
		// 2.5 s of the thread's own frames pass before the tap on EXIT, at 1/5 of the 320 width on
		// the y 418 row.
		Thread.sleep(2500);

		tocar(64, 418);
		// Runs pending main-looper tasks between checks, at most 200 times 10 ms.
		for (int i = 0; i < 200 && !controle.get().isFinishing(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(controle.get().isFinishing());
		// What Android does next: pause, surface gone, stop, destroy.
		controle.pause();
		view.surfaceDestroyed(view.getHolder());
		// The thread is already dead when surfaceDestroyed returns.
		assertFalse(thread.isAlive());
		assertNull(campo(campo(motor, "mCirculo"), "imagem"));
		assertNull(campo(campo(motor, "mBotaoSom"), "imagem"));
		controle.stop().destroy();
	}
}
