/*
 * The ball waits at the screen centre until the first Atingido launches it. It then moves along a
 * Caminho and is destroyed when its edge reaches any screen edge. A 2000 ms Cronometro, running
 * even before launch, lowers vel by 100 on each tick down to 1500, which speeds the path up.
 * Destruido reports each destruction once.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Circulo {

	private Bitmap imagem;
	private short raio;
	
	private Caminho mCam = new Caminho();
	private Cronometro mCron = new Cronometro();
	
	/**
	 * These are read once at construction, so Principal.dmx and dmy must already be set. Values
	 * above 32767 wrap in the short cast.
	 */
	private short dmx = (short)Principal.dmx;
	private short dmy = (short)Principal.dmy;
	
	private boolean resposta;
	private boolean destruido;
	private boolean ativo;
	
	private int velocidade = 5000;
	private int vel = velocidade;
	
	private boolean iniciado;
	
	public Circulo()
	{
		mCron.Configurar(2000);
		
		resposta = false;
		destruido = false;
		ativo = true;
	}
	
	public void AddImg(Bitmap mimagem)
	{
		imagem = mimagem;
		raio = (short)(imagem.getHeight()/2);
	}
	
	public void DestruirImg()
	{
		imagem = null;
	}
	
	public void Iniciar()
	{
		
		vel = velocidade;
		
		resposta = false;
		destruido = false;
		ativo = true;
		iniciado = false;
		
		mCam.SetGravidade(0.001);
		mCam.SetPosicao((dmx/2), (dmy/2)-raio);
		mCam.SetVelocidade(vel);
		
		mCron.Iniciar();
		
	}
	
	public void Atualizar()
	{
		
		if (ativo) {
		
			if (mCron.Pronto()) {
				
				// Starting from 5000, 35 ticks of 100 reach 1500, about 70 s of play; this check
				// stops the decrease there.
				if (vel > 1500) {
					
					vel = vel-100;
					
				}
				
				mCam.SetVelocidade(vel);
				
				mCron.Iniciar();
				
			}
			
			if (iniciado) {
			
				mCam.Atualizar();
				
				if (mCam.GetPosicaoX() + raio >= dmx) {
					
					destruido = true;
					ativo = false;
					
				} else {
					
					if (mCam.GetPosicaoX() - raio <= 0) {
						
						destruido = true;
						ativo = false;
						
					} else {
					
						if (mCam.GetPosicaoY() + raio >= dmy) {
							
							destruido = true;
							ativo = false;
							
						} else {
							
							if (mCam.GetPosicaoY() - raio <= 0) {
								
								destruido = true;
								ativo = false;
								
								
							}
							
						}
						
					}
					
				}
				
			}
		
		}
		
	}
	
	public void Pausar()
	{
		// Only the path pauses. mCron keeps counting, so the speed steps continue during a pause.
		mCam.Pausar();
	}
	
	public void Despausar()
	{
		mCam.Despausar();
	}
	
	public void Limpar()
	{
		iniciado = false;
		mCam.SetPosicao((dmx/2), (dmy/2)-raio);
	}
	
	public void Atingido(int x, int y)
	{
		
		if (!iniciado) {
			
			iniciado = true;
			
		}
		
		mCam.Iniciar(x, y);
		
		// Negating both ratios, which were computed from the ball's position and (x, y), reverses
		// the direction that Iniciar set.
		mCam.ReverterX();
		mCam.ReverterY();
		
		
	}
	
	public boolean Destruido()
	{
		resposta = destruido;
		destruido = false;
		return resposta;
	}
	
	public int PosicaoX()
	{
		return (int)mCam.GetPosicaoX();
	}

	public int PosicaoY()
	{
		return (int)mCam.GetPosicaoY();
	}
	
	public int Raio()
	{
		return raio;
	}
	
	public boolean Ativo()
	{
		return ativo;
	}
	
	public void Draw(Canvas canvas)
	{
		
		if (ativo) {
			canvas.drawBitmap(imagem, mCam.GetPosicaoX()-raio, mCam.GetPosicaoY()-raio, null);
		}
		
	}
	
}
