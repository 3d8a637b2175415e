/*
 * Keeps a pool of Particula objects that only grows. Criar reuses the first inactive one or
 * appends a new one when all are active, and the other methods forward to every particle in the
 * pool.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Particulas 
{
	private ArrayList<Particula> _particula = new ArrayList<Particula>();	
	private Bitmap imgtiro;
	private Bitmap imgcirculo;
	private boolean aproveitar;
	
	public void AddImgTiro(Bitmap mimagem)
	{
		imgtiro = mimagem;
	}
	
	public void AddImgCirculo(Bitmap mimagem)
	{
		imgcirculo = mimagem;
	}
	
	public void Criar(byte mtipo, boolean explosao, int mx, int my)
	{
		aproveitar = false;
		
		for(Particula particula : _particula)
		{
			if (!particula.Ativa()) 
			{
				particula.Criar(mtipo, explosao, mx, my);
				aproveitar = true;  // A free particle in the pool was reused
				break;
			}
		}			
		
		if (!aproveitar) 
		{
			// Both images must be set first, since a new particle reads the shot bitmap's width.
			Particula NovaParticula = new Particula();
			NovaParticula.AddImgTiro(imgtiro);
			NovaParticula.AddImgCirculo(imgcirculo);
			NovaParticula.Criar(mtipo, explosao, mx, my);
			
			_particula.add(NovaParticula); 
		}	
	}
	
	public void Limpar()
	{
		// Particles are deactivated, not removed, so later Criar calls reuse them.
		for(Particula particula : _particula)
		{
			particula.Desativar();
		}
	}
	
	public void Movimentar()
	{
		for(Particula particula : _particula)
		{
			particula.Movimentar();
		}
	}
	
	public void Pausar()
	{
		for(Particula particula : _particula)
		{
			particula.Pausar();
		}
	}
	
	public void Despausar()
	{
		for(Particula particula : _particula)
		{
			particula.Despausar();
		}
	}
	
	public void Draw(Canvas canvas)
	{
		// Inactive particles draw nothing, so iterating the whole pool is enough.
		for(Particula particula : _particula)
		{
			particula.Draw(canvas);
		}
	}
}
