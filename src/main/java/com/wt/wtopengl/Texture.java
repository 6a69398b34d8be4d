/*
 * Wraps one OpenGL ES 1.x 2D texture name created through the shared MainGame.gl context, tracking
 * the source image size, the power-of-two size allocated on the GPU, and the size of one texel in
 * texture coordinates. Each constructor first creates and configures the name with linear
 * filtering and edge clamping, then optionally allocates storage or uploads a Bitmap. A
 * non-power-of-two image sits in the top-left corner of a larger padded texture, so callers scale
 * d_size by d_texelScaling to get its texture coordinates. GL calls must run on the thread that
 * owns the context.
 */
package com.wt.wtopengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	String d_name; // name of texture
	Size d_size; // size of the image data
	int d_texture; // gl texture handle
	// reciprocal of the texture size, i.e. the size of one texel in texture coordinates
	Vector2 d_texelScaling;
	Size d_texSize; // size of created texture, always a power of 2

	public Texture() {
		this.d_size = new Size(0.0f, 0.0f);
		this.d_texture = 0;
		this.d_texelScaling = new Vector2(1.0f, 1.0f);
		this.d_texSize = new Size(0.0f, 0.0f);

		generateGLTexture();
	}

	public Texture(Size size) {
		this.d_size = new Size(size);
		this.d_texture = 0;
		this.d_texelScaling = new Vector2(1.0f, 1.0f);
		this.d_texSize = new Size(0.0f, 0.0f);

		generateGLTexture();
		// Storage is allocated empty at the padded size, e.g. 100x60 gets a 128x64 RGBA texture;
		// texel scaling must be updated afterwards to match it.
		setTextureSize(size);
		updateTexelScaling();
	}

	public Texture(Bitmap image) {
		this.d_size = new Size(0.0f, 0.0f);
		this.d_texture = 0;
		this.d_texelScaling = new Vector2(1.0f, 1.0f);
		this.d_texSize = new Size(0.0f, 0.0f);

		generateGLTexture();
		setTexture(image); // make sure to do this last since it updates
							// texelscaling
	}

	public void setTextureSize(Size size) {
		// Sizes are truncated to int before rounding up, so a width of 100.7 becomes 100 and then
		// 128.
		d_texSize.d_width = getNextPowerOf2((int) size.d_width);
		d_texSize.d_height = getNextPowerOf2((int) size.d_height);

		MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, d_texture);
		// Null pixel data allocates uninitialised storage that later texSubImage2D calls fill.
		MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
				(int) d_texSize.d_width, (int) d_texSize.d_height, 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, null);
	}

	public void setTexture(Bitmap im) {
		if (im == null) {
			log.e(100, "ERROR im = NULL!!");
			return;
		}
		d_size.d_height = im.getHeight();
		d_size.d_width = im.getWidth();

		d_texSize.d_width = getNextPowerOf2((int) d_size.d_width);
		d_texSize.d_height = getNextPowerOf2((int) d_size.d_height);

		MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, d_texture);

		// if size of image == size of texture, i.e. no padding, don't call
		// glTexImage2D, which will make driver re-allocate memory
		if (d_texSize.d_width == d_size.d_width && d_texSize.d_height == d_size.d_height) {
			// GLUtils.texImage2D takes its format from the bitmap, so an exact power-of-two image
			// is uploaded in one call.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, im, 0);
		} else {
			// The padded texture is allocated with a format and type matching the bitmap's config,
			// because GLUtils.texSubImage2D writes in the bitmap's own format; other configs fall
			// back to 8-bit RGBA.
			if (im.getConfig() == Bitmap.Config.RGB_565) {
				MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB,
						(int) d_texSize.d_width, (int) d_texSize.d_height, 0,
						GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, null);
			} else if (im.getConfig() == Bitmap.Config.ARGB_4444) {
				MainGame.gl
						.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
								(int) d_texSize.d_width, (int) d_texSize.d_height, 0,
								GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4,
								null);
			} else {
				MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
						(int) d_texSize.d_width, (int) d_texSize.d_height, 0,
						GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);

			}
			// Copies the image to offset 0,0, leaving the padding area undefined.
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, im);

		}

		// The bitmap is recycled after upload, so callers must not use it afterwards.
		im.recycle();

		updateTexelScaling();
	}

	public void setTexture(Bitmap im, int x_pos, int y_pos) {
		if (im == null) {
			log.e(100, "ERROR im = NULL!!");
			return;
		}

		MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, d_texture);
		// Writes im into the existing storage at (x_pos, y_pos) without changing sizes or
		// recycling im; the region must fit inside d_texSize.
		GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, x_pos, y_pos, im);

	}

	public void generateGLTexture() {
		IntBuffer textures = IntBuffer.allocate(1);
		MainGame.gl.glGenTextures(1, textures);
		// glGenTextures filled slot 0 of the buffer, and get() reads it because the position is
		// still 0.
		int texture = textures.get();

		MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);

		// MODULATE multiplies texel colour by the current colour; this is texture environment
		// state, not stored with this texture.
		MainGame.gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_MODULATE);

		this.d_texture = texture;
	}

	public void updateTexelScaling() {
		float w = d_texSize.d_width;
		float h = d_texSize.d_height;

		// One texel in texture coordinates, e.g. a 128-wide texture gives 1/128 = 0.0078125; the
		// default constructor never calls this, leaving the scale at 1,1.
		d_texelScaling.d_x = 1.0f / w;
		d_texelScaling.d_y = 1.0f / h;
	}

	int getNextPowerOf2(int start)
	{
		int theStart = 1;
		while (theStart < start)
			theStart <<= 1;

		return theStart;
	}
}
