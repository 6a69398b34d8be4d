/*
 * Holds a 3x3 float matrix for 2D affine transforms, with points treated as (x, y, 1). Scale,
 * Rotate and Translate each build their step in the static tempMax and put it on the left of this
 * matrix through Multiply, which sums into the static MultiplyMax before copying out, so the
 * output may be one of the inputs. Both scratch matrices are shared by every instance.
 */
package com.wt.wtopengl;

public class Matrix
{
	static Matrix MultiplyMax=new Matrix();
	static Matrix tempMax=new Matrix();

  float[][] matix=new float[3][3];

  Vector2 Multiplytemp;
  public Matrix()
    {
	  // initialize only zeroes the cells, so a new matrix is all zeros and stays zero under Scale,
	  // Rotate and Translate until LoadIdentity is called.
	  initialize();
	  Multiplytemp=new Vector2();
    }

  public void LoadIdentity()
    {
	    for(int i=0;i<3;++i)
	    	{matix[i][0]=0;matix[i][1]=0;matix[i][2]=0;}
	    matix[0][0]=1;
	    matix[1][1]=1;
	    matix[2][2]=1;
    }
  void initialize()
  {
    for(int i=0;i<3;++i)
    	{matix[i][0]=0;matix[i][1]=0;matix[i][2]=0;}
  }

  //乘一个缩放的矩阵
  public void Scale(float sx,float sy)
    {
      tempMax.initialize();tempMax.matix[0][0]=sx;tempMax.matix[1][1]=sy;tempMax.matix[2][2]=1;
      // The new step goes on the left: Translate(5,0) then Scale(2,1) from identity gives a first
      // row of 2, 0, 10, so the point (1,0) maps to (12,0).
      Multiply(tempMax,this,this);
    }
  public void Rotate(float angle)
    {
	  tempMax.initialize();
      tempMax.matix[0][0]=(float)Math.cos(angle*0.017453292f);
      tempMax.matix[1][1]=(float)Math.cos(angle*0.017453292f);
      tempMax.matix[2][2]=1;
      tempMax.matix[0][1]=(float)Math.sin(angle*0.017453292f)*-1;
      tempMax.matix[1][0]=(float)Math.sin(angle*0.017453292f);
      tempMax.matix[2][2]=1;
      Multiply(tempMax,this,this);
    }
  public void Translate(float tx,float ty)
    {

      tempMax.initialize();
      tempMax.matix[0][0]=1;
      tempMax.matix[1][1]=1;
      tempMax.matix[2][2]=1;
      tempMax.matix[0][2]=tx;
      tempMax.matix[1][2]=ty;
      Multiply(tempMax,this,this);
    }
	public void Multiply(Matrix a1,Matrix b,Matrix c)
	{
		MultiplyMax.initialize();
		for(int r=0;r<3;++r)
		{
			for(int cl=0;cl<3;++cl)
			{
				for(int irt=0;irt<3;++irt)
				{
				  MultiplyMax.matix[r][cl] += a1.matix[r][irt]*b.matix[irt][cl];
				}
			}
		}
      arrayCopy(MultiplyMax,c);
	}
	//将矩阵乘向量并得到变换后的向量
	public void Multiply(Matrix a1,Vector2 b,Vector2 c)
	{

		// The third column is the translation, multiplied by an implicit 1; results pass through
		// Multiplytemp so c may be the same object as b.
		Multiplytemp.d_x = a1.matix[0][0] * b.d_x + a1.matix[0][1]*b.d_y+a1.matix[0][2]*1;
	    Multiplytemp.d_y = a1.matix[1][0] * b.d_x + a1.matix[1][1]*b.d_y+a1.matix[1][2]*1;
	    c.d_x=Multiplytemp.d_x;
        c.d_y=Multiplytemp.d_y;
	}
	public static void arrayCopy(Matrix a1,Matrix b)
	{
		for(int i=0;i<3;++i)
			System.arraycopy(a1.matix[i], 0, b.matix[i], 0, 3);
	}
}
