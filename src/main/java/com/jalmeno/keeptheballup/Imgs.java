/*
 * Wraps one bitmap and draws it unscaled, its top-left corner at the given canvas position, with
 * no Paint.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class Imgs{
	  private Bitmap imagem;
	  
	  public Imgs(Bitmap mimagem){
		  imagem = mimagem;
	  }

	  public void draw(Canvas canvas, int mx, int my) {		  
		  canvas.drawBitmap(imagem, mx, my, null);
	  }


}
