/*
 * A projectile that bounces around the screen: Iniciar launches its Caminho from the point stored
 * by Configurar, Atualizar moves it and reflects it off the four screen edges taken from
 * Principal, and the owner polls Destruido to learn when its bounces are spent. Draw centres the
 * bitmap on the Caminho position while the shot is active.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Tiro{
	private short  		dmx,
						dmy;
	private short  		raio;
	private Caminho		mCam = new Caminho();
	private Bitmap 		imagem;
	private int    		x, y;
	private boolean		resposta = false,
						destruido = false,
						ativo = false;
	private byte		contagem;
	
	public Tiro(){
		dmx = (short)Principal.dmx;
		dmy = (short)Principal.dmy;
	}
	
	public void AddImg(Bitmap mimagem){
		imagem = mimagem;
		// The radius is half the bitmap height, and both the edge tests and centred drawing use
		// it.
		raio = (short)(imagem.getHeight()/2);
	}
	
	public void DestruirImg(){
		imagem = null;
	}
	
	public void Configurar(int mx, int my){
		x = mx;
		y = my;
		mCam.SetVelocidade(900);
	}
	
	public void Iniciar(int dx, int dy){
		mCam.SetPosicao(x,y);
		mCam.Iniciar(dx,dy);
		// Two edge hits are allowed; the second brings the count to 0 and marks the shot
		// destroyed.
		contagem = 2;
		resposta = false;
		destruido = false;
		ativo = true;
	}
	
	public void Desativar(){
		ativo = false;
	}
	
	public void Atualizar(){
		if(ativo)
		{
			mCam.Atualizar();
			// Only one edge is handled per update because of the else chain, so in a corner the
			// right edge wins. Each hit snaps the centre back inside by the radius so the next
			// update does not hit the same edge again.
			if(mCam.GetPosicaoX() + raio >= dmx){
				mCam.SetPosicaoX(dmx - raio);
				mCam.ReverterX();
				contagem--;
				SoundManager.playSound(2, 1);
			}else{
				if(mCam.GetPosicaoX() - raio <= 0){
					mCam.SetPosicaoX(raio);
					mCam.ReverterX();
					contagem--;
					SoundManager.playSound(2, 1);
				}else{
					if(mCam.GetPosicaoY() + raio >= dmy){
						mCam.SetPosicaoY(dmy - raio);
						mCam.ReverterY();
						contagem--;
						SoundManager.playSound(2, 1);
					}else{
						if(mCam.GetPosicaoY() - raio <= 0){
							mCam.SetPosicaoY(raio);
							mCam.ReverterY();
							contagem--;
							SoundManager.playSound(2, 1);
						}
					}
				}
			}
			if(contagem < 1){
				destruido = true;
			}
		}
	}
	
	public void Pausar(){
		mCam.Pausar();
	}
	
	public void Despausar(){
		mCam.Despausar();
	}
	
	public int PosicaoX(){
		return (int)mCam.GetPosicaoX();
	}
	
	public int PosicaoY(){
		return (int)mCam.GetPosicaoY();
	}
	
	public int Raio(){
		return raio;
	}
	
	public boolean Ativo(){
		return ativo;
	}
	
	public boolean Destruido(){
		// Reports a destruction only once: the flag is cleared after reading, and the shot is
		// deactivated so Tiros can reuse it.
		resposta = destruido;
		if(destruido)
		{
			ativo = false;
		}
		destruido = false;
		return resposta;
	}
	
	public void Draw(Canvas canvas){
		if(ativo){
			canvas.drawBitmap(imagem, mCam.GetPosicaoX() - raio, mCam.GetPosicaoY() - raio, null);
		}
	}
}
