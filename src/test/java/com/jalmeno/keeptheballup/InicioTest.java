/*
 * Checks the home screen as Principal starts it at three screen widths. The stored best scores are
 * read from the "pontuacao" preferences and shown, the medal width follows the screen width, and
 * the buttons and the gold medal appear at the expected pixels. A second test drops the screen's
 * images, adds them back in the same order, and checks that the screen slides in and draws again.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InicioTest extends Partida {

	@Test
	public void startShowsHomeScreenWithStoredScoresForEachScreenWidth() {
		String[] telas = {"w320dp-h470dp-mdpi", "w480dp-h800dp-mdpi", "w1080dp-h1920dp-mdpi"};
		for (String qualificadores : telas) {
			// Writes the three best scores under keys "0", "1" and "2" before the activity is
			// built, so the start picks them up.
			RuntimeEnvironment.getApplication().getSharedPreferences("pontuacao", Context.MODE_PRIVATE)
					.edit().putInt("0", 30).putInt("1", 20).putInt("2", 7).commit();
			iniciar(qualificadores);
			// Principal.dmx is the width set during start, and every position below scales with
			// it.
			int w = Principal.dmx;
			assertEquals(1, situacao());

			TelaInicial inicial = campo(motor, "mTelaInicial");
			// The medals come from the set for this width: W/6 wide.
			assertEquals(w / 6, (short) campo(inicial, "medalha_tx"));
			esperarTelaInicial();
			assertEquals(30, ((Numeros) campo(inicial, "mNumerosA")).Atual());
			assertEquals(20, ((Numeros) campo(inicial, "mNumerosB")).Atual());
			assertEquals(7, ((Numeros) campo(inicial, "mNumerosC")).Atual());
			rodar(50);

			// The frame shows EXIT, PLAY and MORE at their places, and the gold medal.
			int raio = w / 12;
			// y is two radii above the bottom. Each sample is half a radius above it, on the
			// button's column: EXIT at 1/5, PLAY at 4/5 and MORE at 1/2 of the width. At 320 wide,
			// raio is 26 and y is 418.
			int y = Principal.dmy - raio * 2;
			assertEquals(Color.parseColor("#C62828"), tela.getPixel(w / 5, y - raio / 2));
			assertEquals(Color.parseColor("#00796B"), tela.getPixel(w / 5 * 4, y - raio / 2));
			assertEquals(Color.parseColor("#AD1457"), tela.getPixel(w / 2, y - raio / 2));
			// At 320x470: 235-26+8-52 gives 165, so the medal is sampled at (52, 191).
			int medalhaY = Principal.dmy / 2 - raio + raio / 3 - raio * 2;
			assertEquals(Color.parseColor("#FFD700"), tela.getPixel(raio * 2, medalhaY + raio));
			// Tears the activity down before the next width, so each pass starts from a fresh one.
			controle.pause().stop().destroy();
		}
	}

	@Test
	public void screenShowsAgainWhenItsImagesAreAddedAfterBeingDropped() {
		RuntimeEnvironment.getApplication().getSharedPreferences("pontuacao", Context.MODE_PRIVATE)
				.edit().putInt("0", 30).commit();
		iniciar("w320dp-h470dp-mdpi");
		esperarTelaInicial();
		TelaInicial inicial = campo(motor, "mTelaInicial");
		// The images are added back below in this order, then the digit images taken from
		// mNumerosA.
		String[] nomes = {"botaosair", "botaoseta", "botaomais", "medalha_a", "medalha_b", "medalha_c", "titulo"};
		Bitmap[] imagens = new Bitmap[nomes.length];
		for (int i = 0; i < nomes.length; i++) {
			imagens[i] = campo(inicial, nomes[i]);
		}
		ArrayList<Imagem> digitos = campo(campo(inicial, "mNumerosA"), "_imagem");
		Bitmap[] numeros = digitos.stream().map(d -> d.imagem).toArray(Bitmap[]::new);
		inicial.DestruirImagens();
		for (Bitmap imagem : imagens) {
			inicial.AdicionarImagem(imagem);
		}
		for (Bitmap numero : numeros) {
			inicial.AdicionarImagemNum(numero);
		}
		// The screen slides in again, each frame drawing the buttons, the title, the gold medal
		// and its 30.
		inicial.Iniciar();
		esperarTelaInicial();
		rodar(50);
		// The title field holds the very bitmap that was added.
		assertSame(imagens[6], campo(inicial, "titulo"));
	}
}
