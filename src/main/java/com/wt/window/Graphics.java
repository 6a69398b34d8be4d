/*
 * Drawing interface tied to one Window. Each call maps local coordinates through the window's
 * d_matrix, multiplies the requested scale by d_realityDate.scale, and multiplies colour channels
 * by d_realityDate.colour. Where an angle is passed, it adds d_realityDate.angle before handing
 * off to the GLRender singleton. The fields temp, d_scale and d_colour are scratch values reused
 * by every call, so each call overwrites the previous one's results. Output follows whatever
 * matrix and node data the window holds at the moment of the call.
 */
package com.wt.window;

import com.wt.wtopengl.Colour;
import com.wt.wtopengl.GLRender;
import com.wt.wtopengl.Image;
import com.wt.wtopengl.Imageset;
import com.wt.wtopengl.Matrix;
import com.wt.wtopengl.Rect;
import com.wt.wtopengl.T3Math;
import com.wt.wtopengl.Vector2;

public class Graphics {
	Window d_win;
	/**
	 * temp holds the transformed position and d_scale the combined scale for the current call.
	 */
	Vector2 temp, d_scale;
	Colour d_colour;
	/**
	 * Digits for drawNumber. Ten slots cover any non-negative int, since 2147483647 has ten
	 * digits.
	 */
	int[] num_table;
	Rect d_rec;
	int num_cnt;
	/**
	 * Width of one digit cell, one tenth of the digit strip image.
	 */
	float num_width;
	
	public Graphics(Window win){
		d_win = win;
		temp = new Vector2();
		d_scale = new Vector2();
		d_colour = new Colour();
		num_table = new int[10];
		d_rec = new Rect();
		num_width = 0;
		num_cnt = 0;
	}
	
	/**
	 * Anchors here are in pixels; the drawImagef variants take them as fractions of the image
	 * size.
	 */
	public void drawImage(Image im, float cur_x, float cur_y, float anchor_x, float anchor_y, float scale_x, float scale_y, float angle, int argb){
		if(im == null)
			return ;
		//------------------------位置转换--------------------------
		temp.setXY(cur_x, cur_y);
		// The multiply writes its result back into temp in place.
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = scale_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour col = d_win.d_realityDate.colour;
		// The requested argb is unpacked first and then rebuilt as its product with the window
		// colour; a window alpha of 0.5 times a requested alpha of 1 gives 0.5.
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red,
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		// The window's angle is added to the requested one.
		GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor_x, anchor_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);		
	}
	
	public void drawImagef(Image im, float cur_x, float cur_y, float anchor_x, float anchor_y, float scale_x, float scale_y, float angle, int argb){
		if(im == null)
			return ;
		//------------------------位置转换--------------------------
		temp.setXY(cur_x, cur_y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = scale_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour col = d_win.d_realityDate.colour;
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red,
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		// Fractional anchors: 0.5 on a 64-pixel-wide image gives an anchor x of 32.
		GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, im.width()*anchor_x, im.height()*anchor_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);		
	}
	
	/**
	 * Draws only the rec region of the image, with anchors in pixels.
	 */
	public void drawImage(Image im, Rect rec, float cur_x, float cur_y, float anchor_x, float anchor_y, float scale_x, float scale_y, float angle, int argb){
		if(im == null)
			return ;
		//------------------------位置转换--------------------------
		temp.setXY(cur_x, cur_y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = scale_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour col = d_win.d_realityDate.colour;
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red,
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, anchor_x, anchor_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);		
	}
	
	public void drawImagef(Image im, Rect rec, float cur_x, float cur_y, float anchor_x, float anchor_y, float scale_x, float scale_y, float angle, int argb){
		if(im == null)
			return ;
		//------------------------位置转换--------------------------
		temp.setXY(cur_x, cur_y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = scale_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour col = d_win.d_realityDate.colour;
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red,
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		// Here the anchor fraction is taken of the region size, not the whole image.
		GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, rec.getWidth()*anchor_x, rec.getHeight()*anchor_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);		
	}

	public void drawImage(Image im, float x, float y){
		// Plain draw with no anchor offset, unit scale, no rotation and argb -1.
		drawImage(im, x, y, 0, 0, 1, 1, 0, -1);
	}
	
	public void drawImage(Image im, Vector2 pos, Vector2 anchor, Vector2 scale, float angle, Colour col){
		if(im == null)
			return ;
		//------------------------位置转换--------------------------
		d_win.d_matrix.Multiply(d_win.d_matrix, pos, temp);
		d_scale.d_x = scale.d_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale.d_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour tCol = d_win.d_realityDate.colour;
		// The Colour argument is multiplied directly without unpacking an argb first.
		d_colour.setARGB(col.d_alpha*tCol.d_alpha, col.d_red*tCol.d_red,
		col.d_green*tCol.d_green, col.d_blue*tCol.d_blue);
		GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor.d_x, anchor.d_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);		
	}
	
	public void drawImage(Image im, Rect rec, Vector2 pos, Vector2 anchor, Vector2 scale, float angle, Colour col){
		if(im == null)
			return ;
		//------------------------位置转换--------------------------
		d_win.d_matrix.Multiply(d_win.d_matrix, pos, temp);
		d_scale.d_x = scale.d_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale.d_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour tCol = d_win.d_realityDate.colour;
		d_colour.setARGB(col.d_alpha*tCol.d_alpha, col.d_red*tCol.d_red,
		col.d_green*tCol.d_green, col.d_blue*tCol.d_blue);
		GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, anchor.d_x, anchor.d_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);
	}
	
	/**
	 * Only the matrix and colour are applied; the window scale and angle do not affect a line, and
	 * size is passed through as given.
	 */
	public void drawLine(float x1, float y1, float x2, float y2, float size, Colour col){
		// New vectors are allocated on each call, not the shared temp.
		Vector2 src = new Vector2(x1, y1);
		Vector2 tar = new Vector2(x2, y2);
		
		d_win.d_matrix.Multiply(d_win.d_matrix, src, src);
		d_win.d_matrix.Multiply(d_win.d_matrix, tar, tar);
		//--------------------------颜色转换------------------------------------------
		Colour tCol = d_win.d_realityDate.colour;
		d_colour.setARGB(col.d_alpha*tCol.d_alpha, col.d_red*tCol.d_red, 
		col.d_green*tCol.d_green, col.d_blue*tCol.d_blue);
		GLRender.getSingleton().drawLine(src.d_x, src.d_y, tar.d_x, tar.d_y, size, d_colour.d_argb);
	}
	
	/**
	 * The four corners are mapped separately through the matrix, so any rotation in it carries
	 * through to the quad.
	 */
	public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int argb){
		Vector2 a = new Vector2(x1, y1);
		Vector2 b = new Vector2(x2, y2);
		Vector2 c = new Vector2(x3, y3);
		Vector2 d = new Vector2(x4, y4);
		
		d_win.d_matrix.Multiply(d_win.d_matrix, a, a);
		d_win.d_matrix.Multiply(d_win.d_matrix, b, b);
		d_win.d_matrix.Multiply(d_win.d_matrix, c, c);
		d_win.d_matrix.Multiply(d_win.d_matrix, d, d);
		
		Colour col = d_win.d_realityDate.colour;
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red,
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		GLRender.getSingleton().drawRect(a.d_x, a.d_y, b.d_x, b.d_y, c.d_x, c.d_y, d.d_x, d.d_y, d_colour.d_argb);
	}
	
	/**
	 * Draws a non-negative integer from a strip of ten digit glyphs, with intervalf pixels of
	 * spacing between digits.
	 */
	public void drawNumber(Image im, float cur_x, float cur_y, float anchor_x, float anchor_y, float scale_x, float scale_y, float angle, int number, float intervalf, int argb){
		if(im == null)
			return ;
		Imageset iss = im.getIamgeset();
		// The glyph strip is ten digits wide, so each digit takes one tenth of the image width.
		num_width = im.width()/10;
		num_cnt = 0;
		// split the number into digits, lowest first
		do{
			num_table[num_cnt] = number%10;
			number /= 10;
			num_cnt++;
		}while(number != 0);
		//------------------------位置转换--------------------------
		temp.setXY(cur_x, cur_y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = scale_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = scale_y*d_win.d_realityDate.scale.d_y;
		//--------------------------颜色转换------------------------------------------
		Colour col = d_win.d_realityDate.colour;
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red, 
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		// digit images start at index 1 of the image set
		for(int i = 0; i < num_cnt; i++){
			// The table is read from the end, so the highest digit is drawn first; 305 is stored
			// as 5, 0, 3 and drawn as 3, 0, 5. The anchor x is the anchor fraction of the total
			// width n*(w+gap)-gap, minus i*(w+gap) for each step right. With 3 digits, w 20, gap 2
			// and anchor 0.5, the total width is 64, giving anchors 32, 10 and -12.
			GLRender.getSingleton().drawImage(iss.getImage(num_table[num_cnt-1-i]+1), temp.d_x, temp.d_y,
					(num_cnt*(num_width+intervalf)-intervalf)*anchor_x - i*(num_width+intervalf),
					im.height()*anchor_y, d_scale.d_x, d_scale.d_y, angle+d_win.d_realityDate.angle, d_colour.d_argb);
		}
	}
	
	/**
	 * Draws the outline as block straight segments. The centre and points are not mapped through
	 * the matrix; only the colour is tinted. A block of 0 draws nothing.
	 */
	public void drawCircle(float cur_x, float cur_y, float r, int block, float size, int argb){
		float x, y, angle;
		angle = 0;
		
		Colour col = d_win.d_realityDate.colour;
		d_colour.setARGB(argb);
		d_colour.setARGB(col.d_alpha*d_colour.d_alpha, col.d_red*d_colour.d_red,
		col.d_green*d_colour.d_green, col.d_blue*d_colour.d_blue);
		for(int i = 0; i < block; i++){
			x = (float)Math.cos(T3Math.DegToRad(angle))*r+cur_x;
			// y is negated, so with r 10 and 4 blocks the points run (10,0), (0,-10), (-10,0),
			// (0,10) around the centre.
			y = (float)-Math.sin(T3Math.DegToRad(angle))*r+cur_y;
			// The angle advances before the segment's end point is computed, so each segment joins
			// consecutive points and the last one closes back at 360.
			angle += 360.0f/block;
			GLRender.getSingleton().drawLine(x, y, (float)Math.cos(T3Math.DegToRad(angle))*r+cur_x, (float)-Math.sin(T3Math.DegToRad(angle))*r+cur_y, size, d_colour.d_argb);
		}
	}
	
	/**
	 * Maps the clip origin through the matrix and scales its size by the window scale. All four
	 * values are truncated to int before the call, and DisableScissor ends the clip.
	 */
	public void Scissor(int cur_x, int cur_y, int w, int h){
		temp.setXY(cur_x, cur_y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = w*d_win.d_realityDate.scale.d_x;
		d_scale.d_y = h*d_win.d_realityDate.scale.d_y;
		GLRender.getSingleton().Scissor((int)temp.d_x, (int)temp.d_y, (int)d_scale.d_x, (int)d_scale.d_y);
	}
	
	public void DisableScissor(){
		GLRender.getSingleton().DisableScissor();
	}
}
