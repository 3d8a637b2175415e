/*
 * Numeros keeps one of these per digit in its list and reads the imagem field.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

/**
 * Holds one bitmap.
 */
class Imagem{
	  Bitmap imagem;
	  public Imagem(Bitmap mimagem){
		  imagem = mimagem;
	  }
}
