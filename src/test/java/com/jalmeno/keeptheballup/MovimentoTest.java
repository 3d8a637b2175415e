/*
 * Checks the moving pieces one at a time on a 1000x1000 screen, set in Principal's static size
 * before each test. The tests cover Tiro bouncing and bursting, the Tiros pool capped at three,
 * Circulo's wait, edge deaths and speed-up, and Trajetoria's arrival and reversal. Most tests step
 * the object in real time with short sleeps and a wall-clock cap.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovimentoTest {

	private final Bitmap imagem = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

	@Before
	public void tela() {
		// Resets the static size before each test, since the first test narrows it to 200 wide.
		Principal.dmx = 1000;
		Principal.dmy = 1000;
	}

	@Test
	public void shotBouncesOffOneWallAndBurstsAtTheSecond() throws InterruptedException {
		Principal.dmx = 200;
		Tiro tiro = new Tiro();
		tiro.AddImg(imagem);
		tiro.Configurar(100, 450);
		// Aimed right from x 100. The shot reaches 190 at the right wall, 10 px inside 200, then
		// comes back and stops at 10, 10 px inside the left wall.
		tiro.Iniciar(200, 450);
		boolean direita = false;
		long fim = System.currentTimeMillis() + 3000;
		while (!tiro.Destruido() && System.currentTimeMillis() < fim) {
			tiro.Atualizar();
			direita |= tiro.PosicaoX() == 190;
			Thread.sleep(2);
		}
		assertTrue(direita);
		assertEquals(10, tiro.PosicaoX());
		// Once it has burst it is inactive. Destruido ended the loop by returning true, and asked
		// again it returns false.
		assertFalse(tiro.Ativo());
		assertFalse(tiro.Destruido());
	}

	@Test
	public void atMostThreeShotsInFlightAndFreeOnesAreReused() {
		// Tiros plays the firing sound, so a pool is set up to count its playbacks.
		SoundManager.initSounds(RuntimeEnvironment.getApplication());
		SoundManager.loadSounds();
		Tiros tiros = new Tiros();
		tiros.AddImg(imagem);
		tiros.Configurar(500, 900);
		for (int i = 0; i < 4; i++) {
			tiros.Criar(500, 100);
		}
		// Four requests, but the list holds only three shots.
		assertEquals(3, tiros._tiro.size());
		tiros._tiro.get(1).Desativar();
		// With shot 1 freed, the new request reuses that slot instead of growing the list.
		tiros.Criar(500, 100);
		assertEquals(3, tiros._tiro.size());
		assertTrue(tiros._tiro.get(1).Ativo());
		// The refused shot makes no sound.
		assertEquals(4, shadowOf(SoundManager.mSoundPool).getResourcePlaybacks(R.raw.tiro).size());
		// Releases the static pool so later tests start without it.
		SoundManager.cleanup();
	}

	@Test
	public void ballWaitsForItsFirstHitThenDiesAtAnyEdge() throws InterruptedException {
		Circulo bola = new Circulo();
		bola.AddImg(imagem);
		bola.Iniciar();
		bola.Atualizar();
		Thread.sleep(50);
		bola.Atualizar();
		// Before its first hit the ball does not move on: after 50 ms it is still at (500, 490).
		assertEquals(500, bola.PosicaoX());
		assertEquals(490, bola.PosicaoY());

		// From 5 px inside each edge, hit from the other side.
		int[][] casos = {{985, 500, 900, 500}, {15, 500, 100, 500}, {500, 985, 500, 900}, {500, 15, 500, 100}};
		for (int[] caso : casos) {
			bola.Iniciar();
			Caminho caminho = Partida.campo(bola, "mCam");
			// Places the ball straight through its Caminho, so no flight from the centre is
			// needed.
			caminho.SetPosicao(caso[0], caso[1]);
			bola.Atingido(caso[2], caso[3]);
			long fim = System.currentTimeMillis() + 1000;
			while (bola.Ativo() && System.currentTimeMillis() < fim) {
				bola.Atualizar();
				Thread.sleep(2);
			}
			assertFalse(bola.Ativo());
			// As with Tiro, Destruido returns true once after death and false when asked again.
			assertTrue(bola.Destruido());
			assertFalse(bola.Destruido());
		}
	}

	@Test
	public void ballSpeedsUpEveryTwoSeconds() throws InterruptedException {
		Circulo bola = new Circulo();
		bola.AddImg(imagem);
		bola.Iniciar();
		Thread.sleep(2100);
		bola.Atualizar();
		// 2.1 s is past one two-second step, so one speed increase has been applied.
		assertEquals(4900, (int) Partida.campo(bola, "vel"));
	}

	/**
	 * Steps until Chegou or until 2 s pass, then fails if it has not arrived.
	 */
	private static void chegar(Trajetoria t) throws InterruptedException {
		long fim = System.currentTimeMillis() + 2000;
		while (!t.Chegou() && System.currentTimeMillis() < fim) {
			t.Atualizar();
			Thread.sleep(2);
		}
		assertTrue(t.Chegou());
	}

	@Test
	public void trajectoryArrivesOnBothAxesExactlyAndBack() throws InterruptedException {
		Trajetoria t = new Trajetoria();
		t.Velocidade(1000);
		t.Origem(0, 0);
		t.Destino(200, 0);
		t.IniciarAteDestino();
		t.Atualizar();
		// The still axis has arrived, the other has not.
		assertFalse(t.Chegou());
		chegar(t);
		assertEquals(200, t.Posicao_x(), 0);
		assertEquals(0, t.Posicao_y(), 0);

		t.Origem(0, 0);
		t.Destino(200, 50);
		t.IniciarAteDestino();
		chegar(t);
		// One more update after arrival leaves the position exactly on the destination.
		t.Atualizar();
		assertEquals(200, t.Posicao_x(), 0);
		assertEquals(50, t.Posicao_y(), 0);
		// Goes back to the origin without waiting.
		t.IniciarAteDestinoReversoSemEspera();
		chegar(t);
		assertEquals(0, t.Posicao_x(), 0);
		assertEquals(0, t.Posicao_y(), 0);

		// A wait holds it at the origin.
		t.Espera(300);
		t.IniciarAteDestino();
		Thread.sleep(100);
		t.Atualizar();
		// 100 ms into a 300 ms wait, x is still 0.
		assertEquals(0, t.Posicao_x(), 0);
	}
}
