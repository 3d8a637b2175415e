package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

/**
 * Holds one bitmap. The field stays mutable so DestruirImagens can null it.
 */
class Imagem{
	  Bitmap imagem;
	  public Imagem(Bitmap mimagem){
		  imagem = mimagem;
	  }
}
