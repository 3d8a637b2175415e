/*
 * Models one sprite that starts near a point, drifts in a random direction and fades. Criar resets
 * it, Movimentar moves it by elapsed ms and lowers its alpha on timer ticks, and Draw paints it
 * centred on (x, y). At zero alpha or off screen it goes inactive until Criar reuses it.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Particula 
{
	private float x, y;
	private float veloc_x, veloc_y;
	private double ax , ay;
	private byte tipo;
	private boolean pausa;
	private short raio;	//Raio da particula
	private long ciclo;
	
	private Bitmap imgtiro;
	private Bitmap imgcirculo;
	
	private Paint paint = new Paint();
	
	private Cronometro mCron = new Cronometro();
	private boolean explosao;
	
	private boolean ativa;//Indica se a particula esta ativa
	
	private short dmx;
	private short dmy;
	
	private short transparencia;
	private short decaimento;	//decaimento da transparencia
	
	int framet;
	int frameto;	//Frame de inicio.
	int frameq;	//Quantidade de frames.
	int framea;
	long frameti;
	
	/**
	 * Reads the screen size from Principal's statics, so it must run after those are set or the
	 * bounds are zero.
	 */
	public Particula()
	{
		dmx = (short) Principal.dmx;	//Dimensao da tela, x
		dmy = (short) Principal.dmy;	//Dimensao da tela, y
		
		mCron.Configurar(40, 120);
		
		transparencia = 250;
		// From 250 in steps of 25, alpha reaches 0 on the tenth timer tick.
		decaimento = 25;
		
		frameq = -1;
	}
	
	public void AddImgTiro(Bitmap mimagem)
	{	
		imgtiro = mimagem;
		raio = (short) (imgtiro.getWidth() / 2);
	}
	
	public void AddImgCirculo(Bitmap mimagem)
	{	
		imgcirculo = mimagem;
	}
	
	public boolean Ativa()
	{
		return ativa;
	}
	
	public void Criar(byte mtipo, boolean mexplosao, int mx, int my)
	{
		transparencia = 250;
		paint.setAlpha(transparencia);
		tipo = mtipo;
		
		pausa = false;
		
		mCron.Iniciar();
		// Restarting here keeps the first Movimentar from counting the time since an earlier use
		// of this object.
		ciclo = System.currentTimeMillis();	//Zera o tempo de ciclo
		
		explosao = mexplosao;
		
		if(explosao)
		{
			// Speed is in px per ms: for dmy = 1280 an explosion gets about 0.11 to 0.32, and a
			// plain particle 0.032 to 0.085.
			veloc_x = (float) dmy/(float) (4000 + (8000 * Math.random()));
			veloc_y = (float) dmy/(float) (4000 + (8000 * Math.random()));
		}
		else
		{
			veloc_x = (float) dmy/(float) (15000 + (25000 * Math.random()));
			veloc_y = (float) dmy/(float) (15000 + (25000 * Math.random()));
		}	
		
		// (int)(1 + 2*random) is 1 or 2, which picks the side; the offset is 1 to 5 px, never 0.
		if((int) (1 + (2 * Math.random())) > 1)
			x = (int) (1 + (5 * Math.random())) + mx;
		else
			x = mx - (int) (1 + (5 * Math.random()));	
		
		if((int) (1 + (2 * Math.random())) > 1)
			y = (int) (1 + (5 * Math.random())) + my;
		else
			y = my - (int) (1 + (5 * Math.random()));	
		
		Direcao();
		
		ativa = true;
	}
	
	public void Direcao()
	{
		// Each draw of (int)(3*random + 1) is 1, 2 or 3, so an axis moves forward with chance 1/3,
		// backward 4/9 and not at all 2/9.
		if((int) ((3 * Math.random()) + 1) > 2)
			ax = veloc_x;
		else
		{
			if((int) ((3 * Math.random()) + 1) > 1)
			{
				ax = -veloc_x;
			}
			else
			{
				ax = 0;
			}
		}
		
		if((int) ((3 * Math.random()) + 1) > 2)
			ay = veloc_y;
		else
		{
			if((int) ((3 * Math.random()) + 1) > 1)
			{
				ay = -veloc_y;
			}
			else
			{
				ay = 0;
			}
		}
	}
	
	public void Desativar()
	{
		ativa = false;
	}
	
	public void Movimentar()
	{
		if(ativa)
		{
			if(mCron.Pronto())	//Temporizador do efeito
			{
				mCron.Iniciar();

				transparencia = (short) (transparencia - decaimento);
				
				if(transparencia <= 0)
				{
					ativa = false;
				}
				else
				{
					paint.setAlpha(transparencia);
				}
			}
			
			x = (float) (x + (System.currentTimeMillis() - ciclo) * ax);
			y = (float) (y + (System.currentTimeMillis() - ciclo) * ay);
			
			ciclo = System.currentTimeMillis();
			
			if((x > dmx) || (x < 0) || (y > dmy) || (y < 0))
			{
				ativa = false;
			}
		}
	}
	
	public void Pausar()
	{
		pausa = true;
	}
	
	public void Despausar()
	{
		pausa = false;
		ciclo = System.currentTimeMillis();	//Zera o tempo de ciclo
	}
	
	public void Draw(Canvas canvas)
	{
		if(ativa)
		{
			// A tipo other than 0 or 1 draws nothing.
			if(tipo == 0)
				canvas.drawBitmap(imgtiro, x - raio, y - raio, paint);
			else if(tipo == 1)
				canvas.drawBitmap(imgcirculo, x - raio, y - raio, paint);
		}
	}
}
