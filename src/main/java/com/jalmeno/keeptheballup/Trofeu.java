/*
 * Draws a trophy bitmap at a fixed top-left position while active, with its alpha driven by a
 * Transparencia. Ativar starts a blink that uses a second timer given 3, and Desativar hides the
 * trophy and stops the blink. Atualizar must be called each frame for the alpha to change.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Trofeu{
	private Transparencia mTransparencia = new Transparencia();
	private short x, y, tx, ty;
	private Bitmap imagem;
	private boolean ativo;
	
	public Trofeu(){
		ativo = false;
	}
	
	public void AdicionarImagem(Bitmap mimagem){
		imagem = mimagem;
		// Tx and Ty only hold the bitmap size after this call.
		tx = (short)imagem.getWidth();
		ty = (short)imagem.getHeight();
	}
	
	public void Localizar(int mx, int my){
		x = (short)mx;
		y = (short)my;
	}
	
	public void DestruirImagens(){
		imagem = null;
	}
	
	public void Ativar(){
		ativo = true;
		mTransparencia.Animar(3);
	}
	
	public void Desativar(){
		ativo = false;
		mTransparencia.Parar();
	}
	
	public void Animar(){
		mTransparencia.Animar();
	}
	
	public void Parar(){
		mTransparencia.Parar();
	}
	
	public void Atualizar(){
		mTransparencia.Atualizar();
	}
	
	public boolean Ativo(){
		return ativo;
	}
	
	public void Transparencia(int trans){
		mTransparencia.Configurar(trans);
	}
	
	public void LimitesTransparencia(int mmin, int mmax){
		mTransparencia.Limites(mmin, mmax);
	}
	
	public int Tx(){
		return tx    ;
	}
	
	public int Ty(){
		return ty;
	}
	
	public void Draw(Canvas canvas){
		if(ativo){
			canvas.drawBitmap(imagem, x, y, mTransparencia.Resultado());
		}
	}
}
