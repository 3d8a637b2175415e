/*
 * Screen geometry helpers for moving objects: a bearing angle between two points, a per-axis
 * direction step, and the next position along that step. Every method writes into shared fields,
 * and the vector methods return the same DoisDoubles object each time, so a result must be read or
 * copied before the next call on the same instance.
 */
package com.jalmeno.keeptheballup;

public class Matematica {

	double resultado;
	double rx;
	double ry;
	int dx;
	int dy;
	DoisDoubles dDoubles = new DoisDoubles();

	/**
	 * Returns a bearing from A to B in degrees: 0 when B is straight above A (smaller y), rising
	 * clockwise to 90 right, 180 below and 270 left. Within each 45 degree sector the angle is
	 * linear in the smaller-over-larger offset rather than an arctangent. Example: A (0,10), B
	 * (20,0) gives dx 20, dy 10, B up and right with dx>dy, so 90-45*10/20 = 67.5. Equal points
	 * land in the ya==yb branch and give 270.
	 */
	public float CalculaAngulo(int xa,int ya, int xb, int yb){
		// dx and dy are absolute offsets; each stays 0 on an axis where the coordinates match.
		dx=0;
		dy=0;
		if (xa<xb){
			dx=xb-xa;
		}else if (xa>xb){
			dx=xa-xb;
		}
		if (ya<yb){
			dy=yb-ya;
		}else if (ya>yb){
			dy=ya-yb;
		}
		
		resultado=0;
		
		if (ya>yb){ 
			if (xa==xb){
				resultado = 0;
			}else if (xa<xb){
				//selecione o "a"
				if (dx>dy){
					resultado = 90-((double)(45*dy)/dx);
				}else if (dx<dy){
					resultado = (double)(45*dx)/dy;
				}else if (dx==dy){
					resultado = 45;
				}
			}else if (xa>xb){
				if (dx>dy){
					resultado = 270+((double)(45*dy)/dx);
				}else if (dx<dy){
					resultado = 360-((double)(45*dx)/dy);
				}else if (dx==dy){
					resultado = 315;
				}
			}	
		}else if (ya<yb){
			if (xa==xb){
				resultado = 180;
			}else if (xa<xb){
				if (dx>dy){
					resultado = 90+((double)(45*dy)/dx);
				}else if (dx==dy){
					resultado = 135;
				}else if (dx<dy){
					resultado = 180-((double)(45*dx)/dy);
				}
			}else if (xa>xb){
				if (dx<dy){
					resultado = 180+((double)(45*dx)/dy);
				}else if (dx==dy){
					resultado = 225;
				}else if (dx>dy){
					resultado = 270-((double)(45*dy)/dx);
				}
			}
		}else if (ya==yb){
			if (xa<xb){
				resultado = 90;
			}else{
				resultado = 270;
			}
		}
		
return (float)resultado;
		
	}
	
	/**
	 * Returns a step toward B whose larger axis has magnitude 1 and whose other axis is the offset
	 * ratio, each signed by direction; equal points give (0,0). Example: A (0,0), B (70,60) gives
	 * dx 70 > dy 60, so rx 1 and ry 60/70, about 0.857.
	 */
	public DoisDoubles CalculaRazao(int xa,int ya, int xb, int yb){
		rx = 0;
		ry = 0;
		dx=0;
		dy=0;
		if (xa<xb){
			dx=xb-xa;
		}else if (xa>xb){
			dx=xa-xb;
		}
		if (ya<yb){
			dy=yb-ya;
		}else if (ya>yb){
			dy=ya-yb;
		}
		
		if ((xa==xb)&&(ya==yb)){
			dDoubles.x=0;
			dDoubles.y=0;
		}else if (xa==xb){
			rx = 0;
			if (ya<yb){
				ry=1;
			}else if (ya>yb){
				ry=-1;
			}else{
				ry=0;
			}
		}else if(ya==yb){
			ry = 0;
			if (xa<xb){
				rx=1;
			}else if (xa>xb){
				rx=-1;
			}else{
				rx=0;
			}
		}else if (dx==dy){
			
			if (xa<xb){
				rx=1;
			}else{
				rx=-1;
			}
			
			if (ya<yb){
				ry=1;
			}else{
				ry=-1;
			}
		}else {
			if (dx>dy){
				//X=70 - 1
				//Y=60 - 0.857...
			if (xa<xb){
				rx=1;
			}else{
				rx=-1;
			}
			
			if (ya<yb){
				ry=((double)dy/(double)dx);
			}else{
				ry=0-((double)dy/(double)dx);
			}
			}else{
				if (ya<yb){
					ry=1;
				}else{
					ry=-1;
				}
				
				if (xa<xb){
					rx=((double)dx/(double)dy);
				}else{
					rx=0-((double)dx/(double)dy);
				}
			}
		}
		
		dDoubles.x=rx;
		dDoubles.y=ry;
		
		return dDoubles;
	}
	
	/**
	 * Moves one fixed step: each coordinate plus its direction times velocidade, with no time
	 * factor.
	 */
	public DoisDoubles CalculaPosicao(double x,double y,double rx,double ry,double velocidade){
		dDoubles.x=x + (rx*velocidade);
		dDoubles.y=y + (ry*velocidade);
		return dDoubles;
	}
	/**
	 * Moves by elapsed time: milliseconds since tempo, times velocidade, times the direction, so
	 * velocidade is distance per millisecond. Example: 200 ms elapsed, velocidade 0.5 and rx 1
	 * give x+100.
	 */
	public DoisDoubles CalculaPosicao(double x,double y,double rx,double ry,double velocidade,long tempo){

		dDoubles.x=x + ((System.currentTimeMillis()-tempo) * velocidade * rx);
		dDoubles.y=y + ((System.currentTimeMillis()-tempo) * velocidade * ry);
	
		return dDoubles;
	}
}
