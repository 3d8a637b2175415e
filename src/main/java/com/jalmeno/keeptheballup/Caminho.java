/*
 * Moves a point with double precision toward a target set in Iniciar. Principal.Mat turns the two
 * points into per-axis ratios and advances the position by the time elapsed since the last update,
 * while gravity bends the vertical ratio. Call SetVelocidade and SetPosicao, then Iniciar, then
 * Atualizar once per frame.
 */
package com.jalmeno.keeptheballup;

public class Caminho {

	private DoisDoubles dDoubles = new DoisDoubles();
	
	private double double_x;
	private double double_y;
	private double razao_x;
	private double razao_y;
	
	private long ultimo_ciclo;
	
	private float velocidade;
	private boolean movimentando = false;
	private boolean pausa = false;
	
	private double gravidade = 0;
	
	public void SetVelocidade(int mvelocidade)
	{
		// Speed is the screen height divided by the given value, so 1280 / 5000 gives 0.256 and
		// larger values move slower. Float division makes a zero value yield Infinity rather than
		// throw.
		velocidade = (((float)Principal.dmy) / mvelocidade);
	}
	
	public void SetGravidade(double grav)
	{
		gravidade = grav;
	}
	
	public void SetPosicao(int x, int y)
	{
		double_x = x;
		double_y = y;
	}
	
	public void SetPosicaoX(int x)
	{
		double_x = x;
	}
	
	public void SetPosicaoY(int y)
	{
		double_y = y;
	}
	
	public void Iniciar(int x, int y)
	{
		dDoubles = Principal.Mat.CalculaRazao((int)double_x, 
				(int)double_y, x, y);
		razao_x = dDoubles.x;
		razao_y = dDoubles.y;
		movimentando = true;
		pausa = false;
		ultimo_ciclo = System.currentTimeMillis();
	}
	
	public void ReverterX()
	{
		razao_x = -razao_x;
	}
	
	public void ReverterY()
	{
		razao_y = -razao_y;
	}
	
	public void Parar()
	{
		movimentando = false;
	}
	
	public void Pausar()
	{
		pausa = true;
	}
	
	public void Despausar()
	{
		pausa = false;
		ultimo_ciclo = System.currentTimeMillis();
	}
	
	public void Atualizar()
	{
		if (!pausa) {
			if (movimentando) {
				dDoubles = Principal.Mat.CalculaPosicao(double_x, double_y, razao_x, razao_y, velocidade, ultimo_ciclo);
				double_x = dDoubles.x;
				double_y = dDoubles.y;
				if (razao_y < 1) {
					// With gravity 0.001 and a 16 ms frame, the vertical ratio grows by 0.016 per
					// update. The growth stops once the ratio reaches 1.
					razao_y = razao_y+(gravidade*(System.currentTimeMillis()-ultimo_ciclo));
				}
				
				ultimo_ciclo = System.currentTimeMillis();
				
			}
		}
	}
	
	public float GetPosicaoX()
	{
		return (float)double_x;
	}

	public float GetPosicaoY()
	{
		return (float)double_y;
	}

}
