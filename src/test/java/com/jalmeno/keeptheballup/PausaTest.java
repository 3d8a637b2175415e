package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PausaTest extends Partida {

	@Test
	public void pauseButtonAndSystemPauseBothResumeWithThePauseScreensPlay() {
		iniciar("w320dp-h470dp-mdpi");
		comecarRodada();
		rodar(300);
		Circulo bola = campo(motor, "mCirculo");
		for (int vez = 0; vez < 2; vez++) {
			if (vez == 0) {
				tocar(286, 436); // PAUSE, bottom right
			} else {
				controle.pause(); // another window over the game
			}
			rodar(20);
			assertEquals(3, situacao());
			int y = bola.PosicaoY();
			esperarTelaPausa();
			assertEquals(y, bola.PosicaoY());
			if (vez == 1) {
				controle.resume();
			}
			// The pause screen's PLAY button slid in at 3/4 of the width.
			tocar(240, 235);
			assertTrue(rodarAte(() -> situacao() == 2, 2000));
			// The ball goes on from where it stopped, with no jump for the time paused.
			assertTrue(Math.abs(bola.PosicaoY() - y) < 20);
			assertTrue(bola.Ativo());
			rodar(200);
		}
	}

	@Test
	public void screenShowsAgainWhenItsImagesAreAddedAfterBeingDropped() {
		iniciar("w320dp-h470dp-mdpi");
		esperarTelaInicial();
		tocar(256, 418);
		assertTrue(rodarAte(() -> situacao() == 2, 2000));
		controle.pause();
		esperarTelaPausa();
		TelaPausa pausa = campo(motor, "mTelaPausa");
		Bitmap casa = campo(pausa, "botaocasa");
		Bitmap seta = campo(pausa, "botaoseta");
		pausa.DestruirImagens();
		pausa.AdicionarImagem(casa);
		pausa.AdicionarImagem(seta);
		// Each frame draws both buttons again.
		rodar(100);
		assertSame(seta, campo(pausa, "botaoseta"));
	}
}
