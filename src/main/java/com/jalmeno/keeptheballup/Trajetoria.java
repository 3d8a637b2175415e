/*
 * Moves a point from an origin along the direction of a destination, using the wall-clock time
 * that has passed between updates. The Iniciar variants copy the stored ends, get the per-axis
 * ratio from Principal.Mat, and choose whether motion is endless or stops at the destination, and
 * whether it runs forward or back. An optional wait timer holds motion after a start, and Pausar
 * and Despausar freeze it without a jump on resume.
 */
package com.jalmeno.keeptheballup;

public class Trajetoria {
	private	 DoisDoubles 	dDoubles = new DoisDoubles();
	private  Cronometro		mCronometro = new Cronometro();
	private  long  	   		ultimo_ciclo;
	private  double			double_x, double_y,
	         razao_x, razao_y;
	private  int			morigem_x, morigem_y,
	         origem_x, origem_y,
	         destino_x, destino_y,
	         mdestino_x, mdestino_y,
	         espera;
	private boolean			movimentando = false,
	                        pausa = false,
	                        infinito = true,
	                        chegou_x = false,
	                        chegou_y = false;
	private float 			velocidade;
	
	public Trajetoria()
	{
		espera = 0;
	}
	
	public void Velocidade(int mvelocidade)
	{
		// Speed is the screen height divided by the argument: a height of 1800 and an argument of
		// 900 give 2.0, so the value shrinks as the argument grows.
		velocidade = Principal.dmy / (float)mvelocidade;
	}
	
	public void Origem(int x, int y)
	{
		morigem_x = x;
		morigem_y = y;
		double_x = x;
		double_y = y;
	}
	
	public void Destino(int x, int y)
	{
		mdestino_x = x;
		mdestino_y = y;
	}
	
	public void Iniciar()
	{
		// The current point is not reset here, so a restart continues from the present double_x
		// and double_y; only Origem moves the point.
		destino_x = mdestino_x;
		destino_y = mdestino_y;
		origem_x = morigem_x;
		origem_y = morigem_y;
		dDoubles = Principal.Mat.CalculaRazao(origem_x, origem_y,
											  destino_x, destino_y);
		razao_x = dDoubles.x;
		razao_y = dDoubles.y;
		movimentando = true;
		infinito = true;
		chegou_x = false;
		chegou_y = false;
		ultimo_ciclo = System.currentTimeMillis();
		if(espera > 0){mCronometro.Iniciar();}
	}
	
	public void IniciarAteDestino()
	{
		destino_x = mdestino_x;
		destino_y = mdestino_y;
		origem_x = morigem_x;
		origem_y = morigem_y;
		dDoubles = Principal.Mat.CalculaRazao(origem_x, origem_y,
											  destino_x, destino_y);
		razao_x = dDoubles.x;
		razao_y = dDoubles.y;
		movimentando = true;
		infinito = false;
		chegou_x = false;
		chegou_y = false;
		ultimo_ciclo = System.currentTimeMillis();
		if(espera > 0){mCronometro.Iniciar();}
	}
	
	/**
	 * Swaps the stored ends so the trip runs from destination back to origin, again starting from
	 * the current point.
	 */
	public void IniciarAteDestinoReverso()
	{
		destino_x = morigem_x;
		destino_y = morigem_y;
		origem_x = mdestino_x;
		origem_y = mdestino_y;
		dDoubles = Principal.Mat.CalculaRazao(origem_x, origem_y,
											  destino_x, destino_y);
		razao_x = dDoubles.x;
		razao_y = dDoubles.y;
		movimentando = true;
		infinito = false;
		chegou_x = false;
		chegou_y = false;
		ultimo_ciclo = System.currentTimeMillis();
		if(espera > 0){mCronometro.Iniciar();}
	}
	
	public void IniciarAteDestinoReversoSemEspera()
	{
		destino_x = morigem_x;
		destino_y = morigem_y;
		origem_x = mdestino_x;
		origem_y = mdestino_y;
		dDoubles = Principal.Mat.CalculaRazao(origem_x, origem_y,
											  destino_x, destino_y);
		razao_x = dDoubles.x;
		razao_y = dDoubles.y;
		movimentando = true;
		infinito = false;
		chegou_x = false;
		chegou_y = false;
		ultimo_ciclo = System.currentTimeMillis();
	}

	/**
	 * Both branches negate the ratio, so movement on the x axis turns back the way it came, as
	 * after a wall hit.
	 */
	public void ReverterX()
	{
		if(razao_x < 0){
			this.razao_x = Math.abs(razao_x);
		}else{
			this.razao_x = 0.0 - razao_x;
		}
	}
	
	public void ReverterY()
	{
		if(razao_y < 0){
			this.razao_y = Math.abs(razao_y);
		}else{
			this.razao_y = 0.0 - razao_y;
		}
	}
	
	public void SetarX(int x)
	{
		double_x = x;
	}
	
	public void SetarY(int y)
	{
		double_y = y;
	}
	
	public void Espera(int mespera)
	{
		espera = mespera;
		mCronometro.Configurar(mespera);
	}
	
	public void Parar()
	{
		movimentando = false;
	}
	
	public void Atualizar()
	{
		if(!mCronometro.Ativo())
		{
			if((!pausa)&&(movimentando))
			{
				dDoubles = Principal.Mat.CalculaPosicao(double_x, double_y,
														razao_x, razao_y,
														velocidade, ultimo_ciclo);
				double_x = dDoubles.x;
				double_y = dDoubles.y;
				// Stamping the time after each step makes the next step use only the time since
				// this one.
				ultimo_ciclo = System.currentTimeMillis();
				if(!infinito)
				{
					// Which side counts as reached depends on the direction of travel. An axis
					// whose origin equals its destination takes the else branch and counts as
					// reached once the point is at or below it. Each axis is clamped to the
					// destination once passed, and movement stops when both are.
					if(origem_x < destino_x)
					{
						if(double_x >= destino_x)
						{
							double_x = destino_x;
							chegou_x = true;
						}
					}else{
						if(double_x <= destino_x)
						{
							double_x = destino_x;
							chegou_x = true;
						}
					}
					if(origem_y < destino_y)
					{
						if(double_y >= destino_y)
						{
							double_y = destino_y;
							chegou_y = true;
						}
					}else{
						if(double_y <= destino_y)
						{
							double_y = destino_y;
							chegou_y = true;
						}
					}
					if((chegou_x)&&(chegou_y)){movimentando = false;}
				}
			}
		}else{
			// Restarting the clock when the wait ends keeps the waited time from being applied as
			// one large step.
			if(mCronometro.Pronto()){ultimo_ciclo = System.currentTimeMillis();}
		}
	}
	
	public void Pausar()
	{
		pausa = true;
		mCronometro.Pausar();
	}
	
	public void Despausar()
	{
		pausa = false;
		mCronometro.Despausar();
		// Restarting the clock on resume keeps the paused time from becoming one jump.
		ultimo_ciclo = System.currentTimeMillis();
	}
	
	public float  Posicao_x(){return (float)double_x;}
	public float  Posicao_y(){return (float)double_y;}
	public int	  Origem_x(){return origem_x;}
	public int	  Origem_y(){return origem_y;}
	public int	 Destino_x(){return destino_x;}
	public int	 Destino_y(){return destino_y;}
	public boolean  Chegou(){return ((chegou_x)&&(chegou_y));}
}
