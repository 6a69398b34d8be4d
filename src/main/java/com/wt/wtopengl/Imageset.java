/*
 * Holds one texture and the named images cut from it. The images are kept in a name map and in an
 * insertion-ordered Vector for lookup by index. The constructor creates a first image named after
 * the set over the given rectangle, and the grid form of createImage slices cells out of that
 * image's size. againLoadTexture decodes the bitmap again from d_path and points every indexed
 * image at the new texture; destroy and destroyTextures delete the GL texture.
 */
package com.wt.wtopengl;

import android.graphics.Bitmap;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Vector;

public class Imageset 
{
    HashMap<String, Image> d_image;
    /**
     * Same images in creation order; createImage and deleteImage update it together with d_image.
     */
    Vector<Image> d_image_index;
    Texture d_texture;
    String d_path;
    String d_name;
    ImageMgr d_imMgr;
    
    public Imageset(String name, String szPath, Texture texture, float xOffset, float yOffset, float width, float height, ImageMgr imMgr)
    {
        d_image = new HashMap<String, Image>(50);
        d_image_index = new Vector<Image>(50);        
        d_texture = texture;
        d_path = szPath;
        d_name = name;
        d_imMgr = imMgr;
        
        createImage(name, xOffset, yOffset, width, height);
    }
    
    /**
     * A duplicate name returns null and adds nothing.
     */
    public Image createImage(String name, float x, float y, float width, float height)
    {
        if ( !d_image.containsKey(name))
        {
            Image image = new Image(name, x, y, width, height, this);
            d_image.put(name, image);
            d_image_index.add(image);
            return image;
        }
        
        log.w("Create Failed, name=" + name + " already exist!!!!");
        return null;
    }

    /**
     * Cells are width/column by height/row of the set-named image, numbered row by row from the
     * texture origin: 2 rows by 3 columns on 90x40 give cell 4 at (30,20), size 30x20.
     */
    public void createImage(String sub_name, int row, int column)
    {
        Image imageset =  getImage(d_name);
        for(int n_y = 0; n_y < row; n_y++)
        {
            for(int n_x = 0; n_x < column; n_x++)
            {
                String name = sub_name + (n_y * column + n_x);
                createImage(name, ((imageset.width()/ column) * n_x), (n_y * (imageset.height()/row)),  (imageset.width()/ column), (imageset.height()/row));
            }
        }
    }

    public Image getImage(String name)
    {
        Image image = d_image.get(name);
        if (image != null)
            return image;

        log.w("Not found name = " + name + " of Image!!!!");
        return null;
    }
    
    /**
     * Only the upper bound is checked; a negative index makes Vector.get throw.
     */
    public Image getImage(int index)
    {
        if(index < d_image_index.size())
        {
            return d_image_index.get(index);
        }
        
        log.w("Not found id = " + index + " of Image!!!!");
        return null;
    }
    
    /**
     * Removes the first Vector entry with the name, so later images move down one index.
     */
    public void deleteImage(String name)
    {
        d_image.remove(name);
        for(int i = 0; i < d_image_index.size(); i++)
        {
            if(d_image_index.get(i).getName().equals(name))
            {
                d_image_index.remove(i);
                break;
            }
        }
    }
    
    public void againLoadTexture()
    {
        // Sets created with an empty path have no asset to decode again and keep their texture.
        if (d_path == "")
        {
            return;
        }
        
        d_texture = null;
        Bitmap bitmap = t3.imgMgr.createBitmap(d_path);
        d_texture = new Texture(bitmap);
        
        // Each image holds its own texture reference, so each one is repointed; texture
        // coordinates are not recomputed for the new bitmap.
        for(int i = 0; i < d_image_index.size(); i++)
        {
            d_image_index.get(i).d_texture = d_texture;
        }
    }
    
    
    public void destroy()
    {
        d_image.clear();
        // A GL call, so it needs a current GL context on the calling thread.
        MainGame.gl.glDeleteTextures(1, IntBuffer.wrap(new int [] {d_texture.d_texture}));
        d_texture = null;
    } 
    
    /**
     * Unlike destroy, keeps the images so againLoadTexture can rebuild the texture under them.
     */
    public void destroyTextures()
    {
        MainGame.gl.glDeleteTextures(1, IntBuffer.wrap(new int [] {d_texture.d_texture}));
        d_texture = null;
    }
    
    public String getName()
    {
        return d_name;
    }
    
    public Texture getTexture()
    {
        return d_texture;
    }
}
