/*
 * Keeps a registry of Imagesets by name. Each load decodes an asset into a Bitmap through
 * createBitmap, wraps it in a Texture and builds an Imageset whose first image has the set's name
 * and covers the whole bitmap. getImage looks up an image by set and image name, or by one name
 * with a fallback to the "default" set. The againLoad methods rebuild textures from stored asset
 * paths; destroyTextures and deleteImageset free them. A duplicate name makes loadImageset and
 * createImageset return null, while loadImage and createImage return the existing image.
 */
package com.wt.wtopengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ImageMgr
{
    HashMap<String, Imageset> d_imageset;

    public ImageMgr()
    {
        // 50 is only the initial capacity; the map grows beyond it.
        d_imageset = new HashMap<String, Imageset>(50);
    }
    
    /**
     * Returns null if the name is taken or the asset cannot be read; the set name does not have to
     * match the file name.
     */
    public Imageset loadImageset(String name, String path)
    {
        if (d_imageset.containsKey(name))
        {
            log.w("Load Failed, path=" + path + " already exist!!!!");
            return null;
        }
        
        Bitmap bitmap = createBitmap(path);
        if (bitmap == null)
        {
            return null;
        }
        
        Imageset imageset = new Imageset(name, path, new Texture(bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight(), this);
        d_imageset.put(name, imageset);
        
        return imageset;
    }

    public Imageset createImageset(String name, Texture texture, int width, int height)
    {
        if (d_imageset.containsKey(name))
        {
            log.w("Create Failed, Name = " + name + " already exist!!!!");
            return null;
        }
        
        // The empty path makes Imageset.againLoadTexture skip this set, since there is no asset to
        // decode again.
        Imageset imageset = new Imageset(name, "", texture, 0, 0, width, height, this);
        d_imageset.put(name, imageset);
        
        return imageset;
    }
    
    /**
     * Loads only the direct entries of one asset folder: "ui/btn.png" is loaded, while "ui/icons"
     * has no '.' and is skipped. If listing fails, nothing is loaded; otherwise the success
     * message is logged even when single images fail.
     */
    public void loadImageForDir(String szPathName)
    {
        String[] assetList = null;
        
        try
        {
            assetList = MainGame.d_activity.getAssets().list(szPathName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        
        for (int i = 0; i < assetList.length; i++)
        {
            if (assetList[i].indexOf(".") == -1)    // 확장자가 없으면 디렉토리라고 생각함
            {
                continue;
            }
            
            loadImage(szPathName + "/" + assetList[i]);
        }
        log.v("load ImageForDir <" + szPathName + "> Succeed");
    }

    /**
     * The name is the file name up to its last '.', so "ui/scoreN.png" gives "scoreN"; a file name
     * with no '.' makes substring(0, -1) throw.
     */
    public Image loadImage(String szPath)
    {
        int npathPos = szPath.lastIndexOf("/");
        String filename = szPath.substring(npathPos+1);
        int nLen = filename.lastIndexOf(".");
        String name = filename.substring(0, nLen);

        if (d_imageset.containsKey(name))
        {
            log.w("Load Failed, path=" + szPath + " already exist!!!!");
            // A name already in use returns the existing image of that name, not a reload.
            return d_imageset.get(name).getImage(name);
        }
        
        Bitmap bitmap = createBitmap(szPath);
        if (bitmap == null)
        {
            return null;
        }
        
        Imageset imageset = new Imageset(name, szPath, new Texture(bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight(), this);
        d_imageset.put(name, imageset);
        
        // 가장 끝에 N이 붙어있으면 숫자라고 간주하여 잘라서 이미지를 만든다
        if (name.substring(name.length()-1,name.length()).equals("N"))
        {
        	// Cuts the bitmap into 1 row of 10 equal cells named name+"0" to name+"9": a 200x30
        	// "scoreN" gives scoreN0 at x 0 through scoreN9 at x 180, each 20x30.
        	imageset.createImage(name, 1, 10);
        }
        
        return imageset.getImage(name);
    }

    /**
     * Registers an already built bitmap under name; the set has no path, so againLoad leaves it
     * alone.
     */
    public Image createImage(Bitmap bitmap, String name)
    {
        if (bitmap == null)
        {
            return null;
        }
        
        if (d_imageset.containsKey(name))
        {
            log.w("Create Failed, name = " + name + " already exist!!!!");
            return d_imageset.get(name).getImage(name);
        }
        
        Imageset imageset = new Imageset(name, "", new Texture(bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight(), this);
        d_imageset.put(name, imageset);
        
        return imageset.getImage(name);
    }
    
    // 다시불러들일 필요없이 곳바로사용가능하게 생긴 것
    public Bitmap createBitmap(String szPath)
    {
        Bitmap bmResult = null;

        try
        {
            InputStream stream = MainGame.d_activity.getAssets().open(szPath);
            // decodeStream returns null for data it cannot decode, and that null is passed on to
            // the caller.
            bmResult = BitmapFactory.decodeStream(stream);
            stream.close();
            stream = null;
            
            log.v("Load success, path=" + szPath);    
        }
        catch(IOException e)
        {
            log.w("Load Failed, path=" + szPath + " already exist!!!");
        }
        
        return bmResult;
    }

    /**
     * The named set must exist, because getImageset returns null for an unknown name and the
     * chained call has no check.
     */
    public Image getImage(String imageset_name, String image_name)
    {
        return getImageset(imageset_name).getImage(image_name);
    }

    public Imageset getImageset(String name)
    {
        Imageset imageset = d_imageset.get(name);
        if (imageset != null)
            return imageset;

        log.w("Not found name=" + name + " of ImagesetInfo!!!!");
        return null;
    }
    
    /**
     * Looks first for a set with the same name, then in the "default" set. Once a set is found, a
     * missing image returns null with no fallback; the first failed lookup is still logged as a
     * warning.
     */
    public Image getImage(String name)
    {
        Imageset imageset = getImageset(name);
        if (imageset != null)
        {    
            return imageset.getImage(name);
        }
        imageset = getImageset("default");
        if (imageset != null)
        {    
            return imageset.getImage(name);
        }
        return null;
    }

    /**
     * Frees the GL texture through Imageset.destroy before dropping the entry; unknown names are
     * ignored.
     */
    public void deleteImageset(String name)
    {
        Imageset imageset = d_imageset.get(name);
        if (imageset != null)
        {
            imageset.destroy();
            d_imageset.remove(name);
        }
    }
    
    public void againLoadAll()
    {
        Set<Map.Entry<String, Imageset>> entrys = d_imageset.entrySet();
        Iterator<Map.Entry<String, Imageset>> iterator = entrys.iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Imageset> entry = iterator.next();
            Imageset imageset= entry.getValue();
            // Each set decodes its own asset again; sets with an empty path return unchanged.
            imageset.againLoadTexture();
        }
    }
    
    public void againLoad(String name)
    {
        if (d_imageset.containsKey(name))
        {
            Imageset imageset = d_imageset.get(name);
            imageset.againLoadTexture();
        }
    }

    /**
     * Frees the texture but keeps the set registered, so againLoad can rebuild it under the same
     * name.
     */
    public void destroyTextures(String name)
    {
        if (d_imageset.containsKey(name))
        {
            Imageset imageset = d_imageset.get(name);
            imageset.destroyTextures();
        }
    }
    
    /**
     * Reloads the id-th entry in HashMap iteration order, and that order follows neither names nor
     * insertion.
     */
    public void againLoad(int id)
    {
        // Iteration continues past the match, and an id that is negative or too large reloads
        // nothing.
        Set<Map.Entry<String, Imageset>> entrys = d_imageset.entrySet();
        Iterator<Map.Entry<String, Imageset>> iterator = entrys.iterator();
        
        int nIndex = 0;
        while (iterator.hasNext()) 
        {
            Map.Entry<String, Imageset> entry = iterator.next();
            if (nIndex == id)
            {
                Imageset imageset= entry.getValue();
                imageset.againLoadTexture();
            }
            nIndex++;
        }
    }

    public int size()
    {
        return d_imageset.size();
    }
}
