/*
 * Draws textured quads, lines, rectangles and circles through the fixed-function GL10 interface,
 * mostly through the shared instance from getSingleton. The gl field starts null and must hold the
 * current context before drawing; only glCreated and Changed check it. Each draw resets the
 * modelview to identity, loads its colour into the shared d_colour, and sends red, green and blue
 * premultiplied by alpha to match the ONE, ONE_MINUS_SRC_ALPHA blend.
 */
package com.wt.wtopengl;

import android.opengl.GLU;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLRender {
	
	private static GLRender glrender = null;
	
	Colour d_colour;
	GL10 gl;
	
	public GLRender()
	{
		d_colour		=	new Colour();
		gl				=	null;
	}
	
	public static GLRender getSingleton()
	{
		if(glrender == null)
			glrender = new GLRender();
		return glrender;
	}
	

	
	public void glCreated()
	{
		if(gl == null)
			return;
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_DITHER);               // 禁止抖动
		gl.glEnable(GL10.GL_ALPHA_TEST);
		// A fragment with alpha byte 1 (about 0.0039) is dropped, while one with 2 (about 0.0078)
		// is drawn.
		gl.glAlphaFunc(GL10.GL_GREATER, 0.004f);          // 透明度值比该值大的才绘制
	}
	
	public void Changed(int screenx, int screeny, int orthox, int orthoy)
	{
		if(gl == null)
			return;
		gl.glViewport(0, 0, screenx, screeny);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The look-at view negates y after the orthographic map, so y = 0 is the top edge and y
		// grows downward. Drawing uses units of 0..orthox by 0..orthoy, whatever the pixel size.
		GLU.gluLookAt(gl, 0, 0, -1, 0, 0, 0, 0, -1, -1);
		gl.glOrthof(0,orthox,0,orthoy,-2000,2000);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	public void drawImage( Image im, Matrix mat, int color ) 
	{
		if(im == null)return;
		
        d_colour.setARGB(color);           

        gl.glLoadIdentity();
        
        // Vertices are transformed on the CPU into a fresh buffer each call, so mat is applied
        // without touching the GL matrix. The image buffer is read as six xyz vertices.
        float[] l = new float[18];
        Vector2 w = new Vector2();

        // x and y of each xyz vertex go through mat; z stays 0.
        for(int i = 0; i < 18; i += 3)
        {
        	mat.Multiply(mat, new Vector2(im.d_triggerBuffer.get(i), im.d_triggerBuffer.get(i+1)), w);
        	
        	l[i] = w.d_x;
        	l[i+1] = w.d_y;
        }
        
        FloatBuffer vfbuf = Tools.floatToBuffer(l);
        gl.glColor4f(d_colour.d_red*d_colour.d_alpha, d_colour.d_green*d_colour.d_alpha,
        		d_colour.d_blue*d_colour.d_alpha, d_colour.d_alpha);       	
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vfbuf);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.d_texCoords);	
        gl.glBindTexture(GL10.GL_TEXTURE_2D, im.getTexture().d_texture );
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
        vfbuf.clear();
	}
	

	
	public void drawImage( Image im, float d_x, float d_y, float anchorx, float anchory,float scaleX, float scaleY, float rotation, int color)
	{
		d_colour.setARGB(color);
		
		// GL applies these steps to each vertex in reverse: shift by the anchor, scale, rotate by
		// degrees about z, then move. With anchor (16,16), scale 2, rotation 0 and position
		// (100,50), image point (16,16) lands at (100,50).
		gl.glLoadIdentity();
		gl.glTranslatef(d_x, d_y, 0);
		gl.glRotatef(rotation, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 0);
		gl.glTranslatef(-anchorx, -anchory, 0);
				
		gl.glColor4f(d_colour.d_red*d_colour.d_alpha, d_colour.d_green*d_colour.d_alpha,
				d_colour.d_blue*d_colour.d_alpha, d_colour.d_alpha);
		
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, im.d_triggerBuffer);
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.d_texCoords);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, im.getTexture().d_texture );
	
		
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

	}
	
	public void drawImage( Image im, Rect renderArea, float d_x, float d_y,
			float anchorx, float anchory,float scaleX, float scaleY, float rotation, int color)
	{
		d_colour.setARGB(color);
		
		gl.glLoadIdentity();
		gl.glTranslatef(d_x, d_y, 0);
		gl.glRotatef(rotation, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 0);
		gl.glTranslatef(-anchorx, -anchory, 0);
		
		//矩形分割成两个三角形，三角形顺序需要为逆时针
		Size size = new Size(renderArea.d_right-renderArea.d_left,renderArea.d_bottom-renderArea.d_top);
		
		float [] low = new float[]{
			0,					size.d_height,	0,
			0,					0,				0,
			size.d_width,		size.d_height,	0,
			size.d_width,		size.d_height,	0,
			0,					0,				0,
			size.d_width,		0,				0
		};
        FloatBuffer lower = Tools.floatToBuffer(low);

        Texture d_texture = im.getTexture();
        
        // Texture coordinates start at the image's place in the texture plus the area's offset,
        // converted to texture units by d_texelScaling.
        float x = d_texture.d_texelScaling.d_x*(im.d_position.d_x+renderArea.d_left);
        float y = d_texture.d_texelScaling.d_y*(im.d_position.d_y+renderArea.d_top);
        float xw = x+d_texture.d_texelScaling.d_x*size.d_width;
        float yh = y+d_texture.d_texelScaling.d_y*size.d_height;
            
        float [] tuv = new float[]{
                x, yh,	// L, B
                x,           y, // L, T
                xw, yh, // R, B
                xw, yh, // R, B
                x,           y, // L, T
                xw,          y  // R, T
            };
           
        FloatBuffer texcoorduv = Tools.floatToBuffer(tuv);
        		
		gl.glColor4f(d_colour.d_red*d_colour.d_alpha, d_colour.d_green*d_colour.d_alpha, d_colour.d_blue*d_colour.d_alpha, d_colour.d_alpha);       		
		                
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, lower);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texcoorduv);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, im.getTexture().d_texture );
		
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	}
	public void drawLine( float x1, float y1, float x2, float y2, float width, int color)
	{
		d_colour.setARGB(color);
		
		// Texturing is turned off so the line takes only the colour, then turned back on to
		// restore the state glCreated set.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glLoadIdentity();
		
		float [] va = new float[]{
			x1,y1, 0,
			x2,y2, 0
		};
        FloatBuffer frameVer = Tools.floatToBuffer(va);
        gl.glColor4f(d_colour.d_red*d_colour.d_alpha, d_colour.d_green*d_colour.d_alpha, d_colour.d_blue*d_colour.d_alpha, d_colour.d_alpha);
        gl.glLineWidth(width);  
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, frameVer);
        gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
        gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int color)
	{
		d_colour.setARGB(color);

		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glColor4f(d_colour.d_red*d_colour.d_alpha, d_colour.d_green*d_colour.d_alpha, d_colour.d_blue*d_colour.d_alpha, d_colour.d_alpha);    
        
        // Triangles 1-2-3 and 3-2-4 share edge 2-3 as the diagonal, so points 1 and 4 must be
        // opposite corners, for example top-left, top-right, bottom-left, bottom-right.
        float [] floatVr = new float[]{
            x1,y1,	0,
            x2,y2,	0,
            x3,y3,	0,
            x3,y3,	0,
            x2,y2,	0,
            x4,y4,	0,
        };
        FloatBuffer frameVer = Tools.floatToBuffer(floatVr);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, frameVer);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
        gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	public void drawCircle(float x, float y, float radius, int number, float lineWidth, int color)
	{
		float angle = 0;
		// Draws number straight segments, each spanning 360/number degrees; number 4 gives a
		// diamond and 0 draws nothing. Subtracting the sine makes angles run counterclockwise on
		// the y-down screen.
		for(int i = 0; i < number; ++i){
			float bx,by,ex,ey;
			bx = x + (float)Math.cos( T3Math.DegToRad(angle) ) * radius;
			by = y - (float)Math.sin( T3Math.DegToRad(angle) ) * radius;
			angle += 360f/number;
			ex = x + (float)Math.cos( T3Math.DegToRad(angle) ) * radius;
			ey = y - (float)Math.sin( T3Math.DegToRad(angle) ) * radius;
			
			GLRender.getSingleton().drawLine(bx,by,ex,ey, lineWidth, color);
		}	
	}
	
	public void Scissor(int x, int y, int width, int height){
		int w, h, bottom;
		
		// Game units are scaled to pixels and the top-based y is flipped: screen height 800,
		// height scale 2, y 100 and height 50 give h 100 and bottom 800 - 200 - 100 = 500.
		w = (int)(width*MainGame.d_WidthScale);
		h = (int)(height*MainGame.d_HeightScale);
		
		// GL scissor origin is the bottom-left corner
		bottom = (int) (MainGame.d_scrnHeight - y*MainGame.d_HeightScale - h);

		// Clipping stays on for all later draws until DisableScissor.
		gl.glEnable(GL10.GL_SCISSOR_TEST);

		gl.glScissor((int)(x*MainGame.d_WidthScale), bottom, w,h);
	}
	
	public void DisableScissor(){
        gl.glDisable(GL10.GL_SCISSOR_TEST);
	}

}
