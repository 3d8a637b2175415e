/*
 * Wraps one animation bitmap with its size and a radius, and draws it from a corner or around a
 * centre.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class nFrame {
	private Bitmap  imagem;
	private short   tx, ty, raio;
	
	public nFrame(Bitmap mimagem){
		imagem = mimagem;
		tx = (short)imagem.getWidth();
		ty = (short)imagem.getHeight();
		// The radius is half the larger side, so a 64 by 48 image gets 32.
		if(tx >= ty){
			raio = (short)(tx / 2);
		}else{
			raio = (short)(ty / 2);
		}
	}
	
	public void DestruirImagens(){
		imagem = null;
	}
	
	public short Raio(){
		return raio;
	}
	
	public int Tx(){
		return tx;
	}
	
	public int Ty(){
		return ty;
	}
	
	public void draw(Canvas canvas, float mx, float my){
		canvas.drawBitmap(imagem, mx, my, null);
	}
	
	public void drawCenter(Canvas canvas, float mx, float my){
		canvas.drawBitmap(imagem, mx - (tx/2), my - (ty/2), null);
	}
}
