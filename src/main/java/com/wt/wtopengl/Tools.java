/*
 * Static helpers: map a point through an android.graphics.Matrix into a Vector2, draw random
 * integers in a range, and copy a float array into a native-order direct FloatBuffer for OpenGL.
 * Convert reuses one static two-float array, so concurrent calls would overwrite each other's
 * point.
 */
package com.wt.wtopengl;

import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public class Tools {
	
    public static void Convert(Matrix matrix, Vector2 dst,Vector2 out)
    {
    	Convert(matrix, dst.d_x,dst.d_y,out);
    }
    public static void Convert(Matrix matrix, float dst_x,float dst_y,Vector2 out)
    {
    	pos[0]=dst_x;
    	pos[1]=dst_y;
        matrix.mapPoints(pos, pos);
        out.setXY( pos[0],pos[1]);
    }
    // shared point buffer for mapPoints, avoids allocations at runtime
    static float[] pos=new float[2]; 
	static Random r=new Random();
    public static int rand(int a,int b)
    {
    	int c;
    	if( a > b ) c=a-b;
    	else c=b-a;
    	// Masking clears the sign bit so the modulo is never negative.
    	int i=r.nextInt() & Integer.MAX_VALUE;
    	return a+(i%(c+1)); 
    }
    public static float rnd(){return rand(0,10000)/10000.0f;} 
    public static FloatBuffer floatToBuffer(float in[])
    {
    	// Four bytes per float in native order; the position is then reset to 0 so GL reads from
    	// the start.
    	ByteBuffer vbb = ByteBuffer.allocateDirect(in.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        FloatBuffer pixelBuf = vbb.asFloatBuffer();
        pixelBuf.put(in);
		((Buffer) pixelBuf).position(0);
        return pixelBuf;
    }
}
