/*
 * Describes one named rectangle of a texture as two draw buffers. One holds six vertices, two
 * triangles in the image's own pixel space with a corner at 0,0. The other holds six texture
 * coordinates in the same vertex order. The three constructors differ only in how they get the
 * texture and compute the coordinates. reset rebuilds both buffers for a new rectangle, using the
 * owning Imageset's current texture.
 */
package com.wt.wtopengl;

import java.nio.FloatBuffer;

public class Image
{
    String d_name;
    /**
     * Pixel position of the region inside its texture; it feeds the texture coordinates, not the
     * vertices.
     */
    Vector2 d_position;
    Size d_size;
    Rect d_area;
    Texture d_texture;
    /**
     * Vertex positions, three floats per vertex, with z always 0.
     */
    FloatBuffer d_triggerBuffer;
    /**
     * Texture coordinates, two floats per vertex, paired with the entries of d_triggerBuffer.
     */
    FloatBuffer d_texCoords;
    /**
     * Owning set; the two Imageset constructors set it, while the Texture constructor leaves it
     * null, and reset reads from it.
     */
    Imageset d_Imageset;

    public Image(String name, Vector2 position, Size size, Imageset set)
    {
        d_name = name;
        d_position = new Vector2(position);
        
        d_size = new Size(size);
        d_area = new Rect(d_position, d_size);
        
        //만약 이미지 어디서 끊는것으로 한다면 이역활을 제거한다.
        float [] coords = new float[18];
        
        // First triangle is (0,h), (0,0), (w,h), and the second is (w,h), (0,0), (w,0).
        coords[0] = 0.0f; coords[1] = size.d_height; coords[2] = 0.0f;
        coords[3] = 0.0f;    coords[4] = 0.0f; coords[5] = 0.0f;
        coords[6] = size.d_width;    coords[7] = size.d_height; coords[8] = 0.0f;
        
        coords[9] = size.d_width;    coords[10] = size.d_height; coords[11] = 0.0f;
        coords[12] = 0.0f; coords[13] = 0.0f; coords[14] = 0.0f;
        coords[15] = size.d_width;    coords[16] = 0.0f; coords[17] = 0.0f;
        
        d_triggerBuffer = Tools.floatToBuffer(coords);
        
        d_texture = set.getTexture();
        
        // Normalises pixel values by the texture size: a 32x32 region at (64,32) on a 256x128
        // texture gives left 0.25, top 0.25, right 0.375 and bottom 0.5.
        float left = position.d_x / d_texture.d_texSize.d_width;
        float top = position.d_y / d_texture.d_texSize.d_height;
        float right = (size.d_width / d_texture.d_texSize.d_width) + left;
        float bottom = (size.d_height / d_texture.d_texSize.d_height) + top;
        
        // Only left and top are floored at 0 and right and bottom capped at 1; the vertex size is
        // not reduced, so a region running past the texture edge is stretched over the full quad.
        if(left < 0.0f)
        {
            left = 0.0f;
        }
        if(top < 0.0f)
        {
            top = 0.0f;
        }
        if(right > 1.0f)
        {
            right = 1.0f;
        }
        if(bottom > 1.0f)
        {
            bottom = 1.0f;
        }
        //left, top은 0.0f~1.0f
        
        float[] texCoords = new float[12];
        // Vertex (0,h) takes (left,bottom) and vertex (0,0) takes (left,top), so vertex y = 0
        // shows the region's top row.
        texCoords[0] = left;    texCoords[1] = bottom;    //아래
        texCoords[2] = left;    texCoords[3] = top;   //윗쪽
          
        texCoords[4] = right;    texCoords[5] = bottom;    //아래 오른쪽
          
        texCoords[6] = right;    texCoords[7] = bottom;    //스케일 안에 들어와야 한다 
        texCoords[8] = left;    texCoords[9] = top;   //윗쪽
        texCoords[10] = right;    texCoords[11] = top;   //윗쪽 오른쪽
        
        
        d_texCoords = Tools.floatToBuffer(texCoords);
        d_Imageset = set;  
    }
    
    public Image(String name, float x, float y, float width, float height, Imageset imageset)
    {
        d_name = name;
        d_position = new Vector2(x,y);
        d_size = new Size(width, height);
        d_area = new Rect(d_position, d_size);
        
        float [] coords = new float[18];
        
        coords[0] = 0.0f; coords[1] = height; coords[2] = 0.0f;
        coords[3] = 0.0f;    coords[4] = 0.0f; coords[5] = 0.0f;
        coords[6] = width;    coords[7] = height; coords[8] = 0.0f;
        
        coords[9] = width;    coords[10] = height; coords[11] = 0.0f;
        coords[12] = 0.0f; coords[13] = 0.0f; coords[14] = 0.0f;
        coords[15] = width;    coords[16] = 0.0f; coords[17] = 0.0f;
        
        d_triggerBuffer = Tools.floatToBuffer(coords);
        
        d_texture = imageset.getTexture();
        
        // Multiplies pixel values by the texture's d_texelScaling instead of dividing by its size,
        // and does no clamping, so values outside 0..1 pass into the buffer unchanged.
        float left = x * d_texture.d_texelScaling.d_x;
        float top = y * d_texture.d_texelScaling.d_y;
        float right = left + (width * d_texture.d_texelScaling.d_x);
        float bottom = top + (height * d_texture.d_texelScaling.d_y);
        
        //left, top은 0.0f~1.0f
       float[] texCoords = new float[12];
        texCoords[0] = left;    texCoords[1] = bottom;    //아래
        texCoords[2] = left;    texCoords[3] = top;   //윗쪽
          
        texCoords[4] = right;    texCoords[5] = bottom;    //아래 오른쪽
          
        texCoords[6] = right;    texCoords[7] = bottom;    //스케일 안에 들어와야 한다 
        texCoords[8] = left;    texCoords[9] = top;   //윗쪽
        texCoords[10] = right;    texCoords[11] = top;   //윗쪽 오른쪽
        
        
        d_texCoords = Tools.floatToBuffer(texCoords);
        d_Imageset = imageset;
    }
    
    public Image(String name, float x, float y, float width, float height, Texture texture)
    {
        d_name = name;
        d_position = new Vector2(x,y);
        d_size = new Size(width, height);
        d_area = new Rect(d_position, d_size);
        
        float [] coords = new float[18];
        
        coords[0] = 0.0f; coords[1] = height; coords[2] = 0.0f;
        coords[3] = 0.0f;    coords[4] = 0.0f; coords[5] = 0.0f;
        coords[6] = width;    coords[7] = height; coords[8] = 0.0f;
        
        coords[9] = width;    coords[10] = height; coords[11] = 0.0f;
        coords[12] = 0.0f; coords[13] = 0.0f; coords[14] = 0.0f;
        coords[15] = width;    coords[16] = 0.0f; coords[17] = 0.0f;
        
        d_triggerBuffer = Tools.floatToBuffer(coords);
        
        // This constructor takes its texture directly and sets no owning Imageset.
        d_texture = texture;
        
        float left = x * d_texture.d_texelScaling.d_x;
        float top = y * d_texture.d_texelScaling.d_y;
        float right = left + (width * d_texture.d_texelScaling.d_x);
        float bottom =  top + (height * d_texture.d_texelScaling.d_y);
        
        //left, top은 0.0f~1.0f
       float[] texCoords = new float[12];
        texCoords[0] = left;    texCoords[1] = bottom;    //아래
        texCoords[2] = left;    texCoords[3] = top;   //윗쪽
          
        texCoords[4] = right;    texCoords[5] = bottom;    //아래 오른쪽
          
        texCoords[6] = right;    texCoords[7] = bottom;    //스케일 안에 들어와야 한다 
        texCoords[8] = left;    texCoords[9] = top;   //윗쪽
        texCoords[10] = right;    texCoords[11] = top;   //윗쪽 오른쪽
        
        
        d_texCoords = Tools.floatToBuffer(texCoords);
    }
    
    public String getName()
    {
        return d_name;
    }
    
    public Texture getTexture()
    {
        return d_texture;
    }
    
    /**
     * Returns the owning set, or null for an image made from a Texture directly.
     */
    public Imageset getIamgeset(){
    	return d_Imageset;
    }
    
    public float getWidth(){
    	return d_size.d_width;
    }
    
    public float getHeight() {
    	return d_size.d_height;
    }
    
    /**
     * Keeps the name and replaces position, size, area and both buffers; it also reloads d_texture
     * from d_Imageset, which must be set.
     */
    public void reset(float x, float y, float width, float height){

        d_position = new Vector2(x,y);
        d_size = new Size(width, height);
        d_area = new Rect(d_position, d_size);
        
        float [] coords = new float[18];
        
        coords[0] = 0.0f; coords[1] = height; coords[2] = 0.0f;
        coords[3] = 0.0f;    coords[4] = 0.0f; coords[5] = 0.0f;
        coords[6] = width;    coords[7] = height; coords[8] = 0.0f;
        
        coords[9] = width;    coords[10] = height; coords[11] = 0.0f;
        coords[12] = 0.0f; coords[13] = 0.0f; coords[14] = 0.0f;
        coords[15] = width;    coords[16] = 0.0f; coords[17] = 0.0f;
        
        d_triggerBuffer = Tools.floatToBuffer(coords);
        
        // Takes the set's current texture, which may differ from the one held since construction.
        d_texture = d_Imageset.getTexture();
        
        float left = x * d_texture.d_texelScaling.d_x;
        float top = y * d_texture.d_texelScaling.d_y;
        float right = left + (width * d_texture.d_texelScaling.d_x);
        float bottom = top + (height * d_texture.d_texelScaling.d_y);
        
        //left, top은 0.0f~1.0f
       float[] texCoords = new float[12];
        texCoords[0] = left;    texCoords[1] = bottom;    //아래
        texCoords[2] = left;    texCoords[3] = top;   //윗쪽
          
        texCoords[4] = right;    texCoords[5] = bottom;    //아래 오른쪽
          
        texCoords[6] = right;    texCoords[7] = bottom;    //스케일 안에 들어와야 한다 
        texCoords[8] = left;    texCoords[9] = top;   //윗쪽
        texCoords[10] = right;    texCoords[11] = top;   //윗쪽 오른쪽
        
        
        d_texCoords = Tools.floatToBuffer(texCoords);
    }
    
    /**
     * Same value as getWidth.
     */
    public float width()
    {
        return d_size.d_width;
    }

    public float height()
    {
        return d_size.d_height;
    }
}
