/*
 * Wraps one bitmap in a package-visible field, the same shape as Imagem.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

public class ImagensNumeros{
	  Bitmap imagem;
	  public ImagensNumeros(Bitmap mimagem){
		  imagem = mimagem;
	  }
}
