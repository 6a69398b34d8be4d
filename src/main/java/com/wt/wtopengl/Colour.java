/*
 * Holds one colour in two forms at once, a packed 32-bit ARGB int and four float channels, and
 * each constructor and setter writes both so they stay in step. Float channels map 0..1 to bytes
 * 0..255 by multiplying by 255 and truncating. The arithmetic methods work on the float channels
 * and return a new Colour, leaving both operands unchanged.
 */
package com.wt.wtopengl;

public class Colour{
	
	public static Colour ZERO = new Colour(0f, 0f, 0f, 0f);
	public static Colour ONE = new Colour(1f, 1f, 1f, 1f);

	public int d_argb;
	public float d_alpha;
	public float d_red;
	public float d_green;
	public float d_blue;
	
	
	public Colour()
	{
		d_argb		=	0xffffffff;
		d_alpha		=	1f;
		d_red		=	1f;
		d_green		=	1f;
		d_blue		=	1f;
	}
	
	public Colour(int argb)
	{
		d_argb		=	argb;
		// Shifting left and then unsigned-right by 24 isolates one byte: for 0x80FF4000, alpha is
		// 128/255 ≈ 0.502, red 1.0, green 64/255 ≈ 0.251 and blue 0.
		d_alpha		=	(argb >>> 24)/255f;
		d_red		=	(argb << 8 >>> 24)/255f;
		d_green		=	(argb << 16 >>> 24)/255f;
		d_blue		=	(argb << 24 >>> 24)/255f;
	}
	
	public Colour(int alpha, int red, int green, int blue)
	{
		d_alpha		=	alpha/255f;
		d_red		=	red/255f;
		d_green		=	green/255f;
		d_blue		=	blue/255f;
		// Each channel is shifted in without masking, so values must lie in 0..255 or their high
		// bits spill into the channel to the left.
		d_argb		=	((alpha<<8|red)<<8|green)<<8|blue;
	}
	public Colour(float alpha, float red, float green, float blue)
	{
		d_alpha		=	alpha;
		d_red		=	red;
		d_green		=	green;
		d_blue		=	blue;
		// Casting truncates, so 0.5 packs as 127, not 128. Channels above 1 or below 0 also spill
		// across bytes.
		d_argb		=	(((int)(alpha*255f)<<8|(int)(red*255f))<<8|(int)(green*255f))<<8|(int)(blue*255f);
	}
	
	public float getAlpha(){
		return d_alpha;
	}
	public float getRed(){
		return d_red;
	}
	public float getGreen(){
		return d_green;
	}
	public float getBlue(){
		return d_blue;
	}
	
	/**
	 * The int setters take 0..255 and turn it into a fraction, then the float setter repacks
	 * d_argb.
	 */
	public void setAlpha(int value){
		setARGB(value/255f, d_red, d_green, d_blue);
	}
	public void setRed(int value){
		setARGB(d_alpha, value/255f, d_green, d_blue);
	}
	public void setGreen(int value){
		setARGB(d_alpha, d_red, value/255f, d_blue);
	}
	public void setBlue(int value){
		setARGB(d_alpha, d_red, d_green, value/255f);
	}
	public void setAlpha(float value){
		setARGB(value, d_red, d_green, d_blue);
	}
	public void setRed(float value){
		setARGB(d_alpha, value, d_green, d_blue);
	}
	public void setGreen(float value){
		setARGB(d_alpha, d_red, value, d_blue);
	}
	public void setBlue(float value){
		setARGB(d_alpha, d_red, d_green, value);
	}
	public void setARGB(int value){
		d_argb		=	value;
		d_alpha		=	(value >>> 24)/255f;
		d_red		=	(value << 8 >>> 24)/255f;
		d_green		=	(value << 16 >>> 24)/255f;
		d_blue		=	(value << 24 >>> 24)/255f;
	}
	
	public void setARGB(int alpha, int red, int green, int blue){
		d_alpha		=	alpha/255f;
		d_red		=	red/255f;
		d_green		=	green/255f;
		d_blue		=	blue/255f;
		d_argb		=	((alpha<<8|red)<<8|green)<<8|blue;
	}

	public void setARGB(float alpha, float red, float green, float blue)
	{
		d_alpha		=	alpha;
		d_red		=	red;
		d_green		=	green;
		d_blue		=	blue;
		d_argb		=	(((int)(alpha*255f)<<8|(int)(red*255f))<<8|(int)(green*255f))<<8|(int)(blue*255f);
	}
	
	/**
	 * Sums are not clamped, so ONE.add(ONE) keeps float channels of 2, while its packed value is
	 * built from 510 per channel.
	 */
	public Colour add(Colour colour)
	{
		return new Colour(d_alpha+colour.d_alpha, d_red+colour.d_red, d_green+colour.d_green, d_blue+colour.d_blue);
	}
	
	public Colour sub(Colour colour)
	{
		return new Colour(d_alpha-colour.d_alpha, d_red-colour.d_red, d_green-colour.d_green, d_blue-colour.d_blue);
	}
	

	public Colour multiply(Colour colour)
	{
		return new Colour(d_alpha*colour.d_alpha, d_red*colour.d_red, d_green*colour.d_green, d_blue*colour.d_blue);
	}

	public Colour division(Colour colour)
	{
		// A zero channel in the divisor yields an infinite or NaN float channel.
		return new Colour(d_alpha/colour.d_alpha, d_red/colour.d_red, d_green/colour.d_green, d_blue/colour.d_blue);
	}
	@Override
	public String toString(){
		return "alpha:"+d_alpha+"   red:"+d_red+"   green:"
		+d_green+"   blue:"+d_blue+"     argb:"+d_argb;
	}
}
