/*
 * Posting ignores its canvas and shows nothing on a display; it only copies the shared bitmap as
 * the last frame.
 */
package com.jalmeno.keeptheballup.telefone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalmeno.keeptheballup.Principal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's screen behind a SurfaceView: the holder hands out a canvas on a
 * screen-sized bitmap and keeps the last frame posted.
 */
@Implements(SurfaceView.class)
public class Superficie extends ShadowSurfaceView {

	private final Tela tela = new Tela();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return tela;
	}

	public static class Tela extends FakeSurfaceHolder {

		private Bitmap quadro;
		private Bitmap ultimo;

		@Override
		public Canvas lockCanvas(Rect sujo) {
			if (quadro == null) {
				quadro = Bitmap.createBitmap(Principal.dmx, Principal.dmy, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(quadro);
		}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			ultimo = quadro.copy(Bitmap.Config.ARGB_8888, false);
		}

		public synchronized Bitmap UltimoQuadro() {
			return ultimo;
		}
	}
}
