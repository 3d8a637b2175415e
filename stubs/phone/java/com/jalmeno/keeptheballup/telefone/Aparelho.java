/*
 * Robolectric neither creates nor destroys the surface and runs the main looper only when idled,
 * so the lifecycle calls and looper idling below are done by hand.
 */
package com.jalmeno.keeptheballup.telefone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jalmeno.keeptheballup.Principal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the phone around the game (run by Telefone): it shows Principal's window on a
 * screen-sized bitmap, so that the game's own PaintThread draws in real time, follows the steps,
 * and closes the app as Android does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Superficie.class, AltoFalante.class})
public class Aparelho {

	private ActivityController<Principal> controle;
	private SurfaceView view;

	@Test
	public void ligar() throws IOException, InterruptedException {
		String[] tela = System.getProperty("telefone.tela").split("x");
		RuntimeEnvironment.setQualifiers("w" + tela[0] + "dp-h" + tela[1] + "dp-mdpi");
		Application app = RuntimeEnvironment.getApplication();
		// The app's stored scores outlive a start, as on a phone; removing target/ reinstalls.
		File guardado = new File("target/shared_prefs/pontuacao.xml");
		File preferencias = app.getSharedPreferencesPath("pontuacao");
		if (guardado.exists()) {
			preferencias.getParentFile().mkdirs();
			Files.copy(guardado.toPath(), preferencias.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		controle = Robolectric.buildActivity(Principal.class).setup();
		view = procurarSuperficie(controle.get().getWindow().getDecorView());
		Superficie.Tela holder = (Superficie.Tela) view.getHolder();
		// On a device the system calls surfaceCreated once the window's surface exists; here each
		// registered callback gets it directly after setup.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}

		for (String passo : System.getProperty("telefone.passos").split("\\s+")) {
			if (controle.get().isFinishing() || passo.isEmpty()) {
				continue;
			}
			String[] p = passo.split(":", 2);
			if (p[0].equals("tap")) {
				String[] xy = p[1].split(",");
				tocar(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else if (p[0].equals("wait")) {
				esperar(Long.parseLong(p[1]));
			} else if (p[0].equals("png")) {
				File arquivo = new File("target", p[1] + ".png");
				try (FileOutputStream saida = new FileOutputStream(arquivo)) {
					holder.UltimoQuadro().compress(Bitmap.CompressFormat.PNG, 100, saida);
				}
				System.out.println("tela salva: " + arquivo);
			} else if (p[0].equals("pause")) {
				controle.pause();
				esperar(Long.parseLong(p[1]));
				controle.resume();
			} else {
				throw new IllegalArgumentException("passo desconhecido: " + passo);
			}
		}

		boolean fechouSozinho = controle.get().isFinishing();
		controle.pause();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		controle.stop().destroy();
		ShadowLooper.idleMainLooper();
		if (preferencias.exists()) {
			guardado.getParentFile().mkdirs();
			Files.copy(preferencias.toPath(), guardado.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		System.out.println(fechouSozinho ? "o jogo fechou sozinho (closed itself)" : "o jogo foi fechado pelo telefone");
		SharedPreferences pontos = app.getSharedPreferences("pontuacao", Context.MODE_PRIVATE);
		System.out.println("pontuacao: " + pontos.getInt("0", 0) + ", " + pontos.getInt("1", 0) + ", " + pontos.getInt("2", 0));
		Intent aberta = shadowOf(app).getNextStartedActivity();
		if (aberta != null) {
			System.out.println("pagina aberta: " + aberta.getData());
		}
	}

	private void tocar(float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	/** Lets real time pass, stopping early when the game finishes itself. */
	private void esperar(long ms) throws InterruptedException {
		long fim = System.currentTimeMillis() + ms;
		// Real time passes for the game's own threads, while the main looper's messages run only
		// at each 10 ms idle, not as they arrive on a phone.
		while (System.currentTimeMillis() < fim && !controle.get().isFinishing()) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
	}

	private static SurfaceView procurarSuperficie(View v) {
		if (v instanceof SurfaceView) {
			return (SurfaceView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				SurfaceView s = procurarSuperficie(((ViewGroup) v).getChildAt(i));
				if (s != null) {
					return s;
				}
			}
		}
		return null;
	}
}
