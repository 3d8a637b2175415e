/*
 * Draws an integer on a canvas as a row of digit bitmaps with a shared alpha. Digit images are
 * picked by list position, so they must be added in order 0 to 9, and the first one added fixes
 * the width and height used for every digit. The value is set with Configurar or Somar and placed
 * with Localizar, while a Transparencia object, driven through Animar, Atualizar and Parar,
 * supplies the Paint used for each draw.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Numeros{ 	
	  public Numeros(){
		  
	  }

	private ArrayList<Imagem> _imagem = new ArrayList<Imagem>();
	private Transparencia mTransparencia = new Transparencia();
	private short tx=0;
	private short ty=0;
	private short x;
	private short y;
	private short xi;//utilizado apenas para ancorar no centro!
	private short numero=0;
	private String texto="";
	
	/**
	 * tx is 0 only until the first image is added, so that image's size becomes the fixed spacing
	 * for all digits.
	 */
	public void AdicionarImagem(Bitmap imagem){
		Imagem nImagem = new Imagem(imagem);
		_imagem.add(nImagem);
		if (tx==0){
			tx=(short)imagem.getWidth();
			ty=(short)imagem.getHeight();
		}
	}
	
	public void DestruirImagens(){
		  // Drops the entries and their bitmaps, so digits added again start at 0. tx/ty stay as
		  // they were.
		  _imagem.clear();
	}
	
	public void Localizar(int mx, int my){
		x=(short)mx;
		y=(short)my;
	}
	
	public void Configurar(int mnumero){
		numero=(short)mnumero;
	}
	
	public void Somar(int mnumero){
		numero+=(short)mnumero;
	}
	
	public void Transparencia(int mtrans){
		mTransparencia.Configurar(mtrans);
	}
	
	public void Animar(){
		mTransparencia.Animar();
	}
	
	public void Animar(int tempo){
		mTransparencia.Animar(tempo);
	}
	
	public void Parar(){
		mTransparencia.Parar();
	}
	
	public void Atualizar(){
		mTransparencia.Atualizar();
	}
	
	public short Tx(){
		return tx;
	}
	
	public short Ty(){
		return ty;
	}
	
	public short Posicao_x(){
		return x;
	}
	
	public short Posicao_y(){
		return y;
	}
	public short Atual(){
		return numero;
	}

	/**
	 * Draws the decimal digits left to right from x, each one tx further right; each digit
	 * character is parsed back to an int to pick its bitmap, so all ten digit images must be
	 * present.
	 */
	public void Draw(Canvas canvas) {
		texto=String.valueOf(numero);
		if (texto.length()<=0){
			return;
		}
		for (int pos=0;pos<texto.length();pos++){
			canvas.drawBitmap(_imagem.get(Integer.parseInt(String.valueOf(texto.charAt(pos)))).imagem, x+(tx*pos), y, mTransparencia.Resultado());
		}
	}
	
	public void DrawCenter(Canvas canvas) {
		texto=String.valueOf(numero);
		if (texto.length()<=0){
			return;
		}
		// Half the total width, so the row is centred on x. Example: 125 with tx 20 gives width 60
		// and xi 30, placing the digits at x-30, x-10 and x+10.
		xi=(short)((texto.length()*tx)/2);
		for (int pos=0;pos<texto.length();pos++){
			canvas.drawBitmap(_imagem.get(Integer.parseInt(String.valueOf(texto.charAt(pos)))).imagem, x-xi+(tx*pos), y, mTransparencia.Resultado());
		}
	}

}
