package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts Principal as Robolectric hosts it and drives its engine as the paint thread does: an
 * Update and a Draw on a screen-sized bitmap every 16 ms, in real time. Taps go to the view.
 */
public abstract class Partida {

	ActivityController<Principal> controle;
	GameEngineView view;
	GameEngine motor;
	Bitmap tela;
	private Canvas canvas;

	@Before
	public void zerarControle() {
		// Controle is static in Principal, so each test starts from a fresh one.
		Principal.mControle = new Controle();
		SoundManager.Ativar();
	}

	void iniciar(String qualificadores) {
		RuntimeEnvironment.setQualifiers(qualificadores);
		controle = Robolectric.buildActivity(Principal.class).setup();
		ViewGroup layout = (ViewGroup) controle.get().findViewById(android.R.id.content);
		view = (GameEngineView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		motor = view.gEngine;
		tela = Bitmap.createBitmap(Principal.dmx, Principal.dmy, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(tela);
	}

	void quadro() {
		motor.Update();
		motor.Draw(canvas);
	}

	/** Runs frames until the condition holds; false if it does not within ms. */
	boolean rodarAte(BooleanSupplier condicao, long ms) {
		long fim = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < fim) {
			quadro();
			if (condicao.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			ShadowLooper.idleMainLooper();
		}
		return false;
	}

	void rodar(long ms) {
		rodarAte(() -> false, ms);
	}

	void tocar(float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Runs until the home screen has slid in, its scores shown. */
	void esperarTelaInicial() {
		TelaInicial inicial = campo(motor, "mTelaInicial");
		if (!rodarAte(() -> ((Trajetoria) campo(inicial, "mTrajetoriaTitulo")).Chegou()
				&& (boolean) campo(inicial, "aparecernumeros"), 5000)) {
			throw new AssertionError("home screen did not slide in");
		}
	}

	/** Runs until the named trajectories of a screen have arrived. */
	void esperarChegada(Object tela, String... trajetorias) {
		if (!rodarAte(() -> Arrays.stream(trajetorias).allMatch(t -> ((Trajetoria) campo(tela, t)).Chegou()), 5000)) {
			throw new AssertionError("screen did not slide in");
		}
	}

	/** Runs until the pause screen's PLAY button has slid in to 3/4 of the width. */
	void esperarTelaPausa() {
		Trajetoria seta = campo(campo(motor, "mTelaPausa"), "mTrajetoriaSeta");
		if (!rodarAte(() -> seta.Chegou() && (int) seta.Posicao_x() == Principal.dmx / 4 * 3, 5000)) {
			throw new AssertionError("pause screen did not slide in");
		}
	}

	/**
	 * At 320x470: PLAY on the home screen, then a shot straight up into the ball, which starts
	 * the round.
	 */
	void comecarRodada() {
		esperarTelaInicial();
		tocar(256, 418);
		if (!rodarAte(() -> situacao() == 2, 2000)) {
			throw new AssertionError("PLAY did not start the game");
		}
		tocar(160, 300);
		if (!rodarAte(() -> campo(motor, "iniciado"), 2000)) {
			throw new AssertionError("the shot did not start the round");
		}
	}

	int situacao() {
		return Principal.mControle.Situacao();
	}

	/** Reads a private field of the game's own objects. */
	@SuppressWarnings("unchecked")
	static <T> T campo(Object objeto, String nome) {
		try {
			Field f = objeto.getClass().getDeclaredField(nome);
			f.setAccessible(true);
			return (T) f.get(objeto);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
