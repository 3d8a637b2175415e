/*
 * Drives the more-games screen, situation 4, at 320x470, reached by tapping MORE on the home
 * screen. Each of the three passes starts a fresh activity. The first pass also goes home and
 * comes back. A panel tap must then finish the activity and start one whose data is the store page
 * for that game. A second test drops the screen's four images, adds them back, and keeps drawing.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaisJogosTest extends Partida {

	@Test
	public void homeGoesBackAndEachPanelEndsTheGameOnItsStorePage() {
		// At 320x470 the panels (a240_ set, 180x48) stand centred at y 72, 132 and 192.
		int[] paineis = {72 + 24, 132 + 24, 192 + 24};
		String[] jogos = {"battleoflights", "challengeofmemory", "shoottheinvaders"};
		String[] trajetorias = {"mTrajetoriaCasa", "mTrajetoriaLights", "mTrajetoriaMemory", "mTrajetoriaInvaders"};
		for (int i = 0; i < 3; i++) {
			iniciar("w320dp-h470dp-mdpi");
			esperarTelaInicial();
			// MORE sits at half the 320 width, on the y 418 button row.
			tocar(160, 418);
			assertTrue(rodarAte(() -> situacao() == 4, 2000));
			// Waits for all four trajectories to arrive, so the taps land on the home button and
			// panels at their final places.
			esperarChegada(campo(motor, "mTelaMaisJogos"), trajetorias);
			if (i == 0) {
				// The home button (radius 17) at 25,445 goes back to the home screen.
				tocar(25, 445);
				assertTrue(rodarAte(() -> situacao() == 1, 2000));
				esperarTelaInicial();
				tocar(160, 418);
				assertTrue(rodarAte(() -> situacao() == 4, 2000));
				esperarChegada(campo(motor, "mTelaMaisJogos"), trajetorias);
			}
			tocar(160, paineis[i]);
			// The activity finishing shows the panel took the tap; the started intent is read
			// after teardown.
			assertTrue(rodarAte(() -> controle.get().isFinishing(), 2000));
			controle.pause().stop().destroy();
			assertEquals("market://details?id=com.example." + jogos[i],
					shadowOf(controle.get()).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void screenShowsAgainWhenItsImagesAreAddedAfterBeingDropped() {
		iniciar("w320dp-h470dp-mdpi");
		esperarTelaInicial();
		tocar(160, 418);
		assertTrue(rodarAte(() -> situacao() == 4, 2000));
		TelaMaisJogos mais = campo(motor, "mTelaMaisJogos");
		Bitmap[] imagens = {campo(mais, "botaocasa"), campo(mais, "lights"), campo(mais, "memory"), campo(mais, "invaders")};
		mais.DestruirImagens();
		for (Bitmap imagem : imagens) {
			mais.AdicionarImagem(imagem);
		}
		// Each frame draws the four images again.
		rodar(100);
		assertSame(imagens[3], campo(mais, "invaders"));
	}
}
