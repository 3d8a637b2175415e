/*
 * One animation image whose draw places the bitmap's top-left corner, not its centre, at (mx, my);
 * raio is half the width.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class Frame {
	
	public Bitmap imagem;
	
	int raio;
	
	public Frame(Bitmap mimagem) {
		
		imagem = mimagem;
		
		raio = imagem.getWidth() / 2;
		
	}
	
	public void draw(Canvas canvas, float mx, float my) {
		
		canvas.drawBitmap(imagem, mx, my, null);
		
	}
	
}
