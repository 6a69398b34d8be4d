/*
 * Loads the game's audio assets and controls volume. Each file under "<dir>sound" becomes a
 * prepared MediaPlayer and each file under "<dir>sfx" is loaded into a 20-stream SoundPool, both
 * keyed by file name without its extension. Callers fetch players with get, fire effects with
 * playSfx at one shared effect volume, and read or set the music stream volume as a 0..100
 * percentage. The one shared instance comes from getInstance. initialize must run before any
 * volume or mute call, since it sets audioMgr and the cached stream values; release frees players
 * and pool and restores the music volume read at initialize.
 */
package com.wt.wtopengl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

public class GameAudio 
{
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static GameAudio instance;
    
    /**
     * One player per file found under the sound folder, in list order; stays null when initialize
     * finds no sound files.
     */
    private MediaPlayer[] sndPlayer = null;
    /**
     * Keys are file names cut at the last '.', so "bgm.ogg" becomes "bgm"; a name whose only '.'
     * is its first character, such as ".ogg", is kept whole because extIdx must be above 0.
     */
    private HashMap<String, MediaPlayer> sndPlayerMap = new HashMap<String, MediaPlayer>();
    
    private SoundPool sfxPool = null;
    private HashMap<String, Integer> sfxPoolMap = new HashMap<String, Integer>();
    /**
     * Left and right volume passed to every playSfx call; the setters keep it in 0..1.
     */
    private float sfxVolume = 1.0f;
    
    // volume
    private AudioManager audioMgr = null;
    private int streamMaxVolume = 0;
    /**
     * Cached step count of STREAM_MUSIC, set at initialize and by setVolume/adjustVolume;
     * getVolume reports this cache and does not query the system again.
     */
    private int streamVolume = 0;
    /**
     * Only mirrors the last setMute value.
     */
    private boolean mute = false;
    private int old_volume;
    
    public static GameAudio getInstance()
    {
        if (instance == null)
        {
            instance = new GameAudio();
        }
        return instance;
    }
    
    public SoundPool getSoundPool()
    {
        return sfxPool;
    }
    
    /**
     * Normalises dirname so that both "/data" and "//data/" become "data/"; an empty dirname is
     * left alone, so "sound" and "sfx" are listed at the asset root.
     */
    public void initialize(String dirname)
    {
        // 처음문자가 '/' 이면 제거
        // sound 또는 sfx 이런식으로는 들어오지 않음
        if (dirname != "")
        {
            while (dirname.length() >= 1 && dirname.charAt(0) == '/')
            {
                dirname = dirname.substring(1);
            }
            if (dirname.length() >= 1 && dirname.charAt(dirname.length() - 1) != '/') // '/'로 끝나지 않는다
            {
                dirname = dirname + "/";
            }
        }

        // Asset paths are relative to the assets of the activity held by MainGame.
        AssetManager assetMgr = MainGame.d_activity.getAssets();
        
        // Sound 준비
        String[] sndList = null;
        try
        {
            sndList = assetMgr.list(dirname + "sound");
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        
        if (sndList.length > 0)
        {
            sndPlayer = new MediaPlayer[sndList.length];
            for (int i = 0; i < sndList.length; i++)
            {
                String filepath = dirname + "sound/" + sndList[i];
                Log.d("debug", "Loading Sound : " + filepath);
                
                try
                {
                    // The player is created before its file is opened, so a file that fails to
                    // load still leaves an unprepared player in the array and in the map under its
                    // name.
                    sndPlayer[i] = new MediaPlayer();
                    AssetFileDescriptor afd = assetMgr.openFd(filepath);
                    // Offset and length are passed because an asset descriptor can cover a larger
                    // containing file; closing afd right after this call is allowed by the
                    // platform.
                    sndPlayer[i].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    // prepare is synchronous, so initialize blocks until every sound is ready to
                    // play.
                    sndPlayer[i].prepare();
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                
                int extIdx = sndList[i].lastIndexOf('.');
                if (extIdx > 0)
                {
                    sndList[i] = sndList[i].substring(0, extIdx);
                }
                sndPlayerMap.put(sndList[i], sndPlayer[i]);
            }
        }
        
        // Sfx 준비
        sfxPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0); // 최대 20음향
        
        // The pool plays on STREAM_MUSIC, so setMute and the music volume methods also affect
        // effects.
        String[] assetList = null;
        try
        {
            assetList = assetMgr.list(dirname + "sfx");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        for (int i = 0; i < assetList.length; i++)
        {
            String filepath = dirname + "sfx/" + assetList[i];
            Log.d("debug", "Loading Sfx : " + filepath);
            
            try
            {
                AssetFileDescriptor afd = MainGame.d_activity.getAssets().openFd(filepath);
                // SoundPool loads asynchronously; the returned ID is stored at once, but a play
                // call made before loading finishes may not sound.
                Integer soundID = sfxPool.load(afd, 1);
                afd.close();
                int extIdx = assetList[i].lastIndexOf('.');
                if (extIdx > 0)
                {
                    assetList[i] = assetList[i].substring(0, extIdx);
                }
                // If two files share a base name, such as "hit.ogg" and "hit.wav", the file listed
                // later replaces the earlier ID in the map.
                sfxPoolMap.put(assetList[i], soundID);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        
        // add volume
        sfxVolume = 1.0f;
        audioMgr = (AudioManager) MainGame.d_activity.getSystemService(Context.AUDIO_SERVICE);
        streamMaxVolume = audioMgr.getStreamMaxVolume( AudioManager.STREAM_MUSIC);
        streamVolume = audioMgr.getStreamVolume( AudioManager.STREAM_MUSIC);
        // The starting music volume in percent, restored by release(): 9 of 15 steps gives 60. It is
        // rounded up, so setVolume's truncation gives the same step back: 7 of 15 gives 47.
        old_volume = (streamVolume * 100 + streamMaxVolume - 1) / streamMaxVolume;
        
        
    }
    
    
    // 음향 Pool Release
    public void release()
    {
        // The null checks let this loop and the pool release run even when no sound files were
        // found.
        for (int i = 0; sndPlayer != null && i < sndPlayer.length; i++)
        {
            if (sndPlayer[i] != null)
            {
                sndPlayer[i].release();
                sndPlayer[i] = null;
            }
        }
        // Clearing both maps makes later get and playSfx calls report the names as missing.
        sndPlayerMap.clear();
        
        if (sfxPool != null)
        {
            sfxPool.release();
            sfxPool = null;
        }
        sfxPoolMap.clear();
        
        // reset volume
        setVolume(old_volume);
    }
    
    /**
     * Returned for unknown names so that callers can call player methods without a null check; it
     * has no data source set.
     */
    private MediaPlayer emptyPlayer = new MediaPlayer();
    
    public MediaPlayer get(String name)
    {
        MediaPlayer p =  sndPlayerMap.get(name);
        if (p == null)
        {
            Log.d("debug", "Error! no sound : " + name);
            return emptyPlayer;
        }
        
        return p;
    }
    
    public void playSfx(String name)
    {
        Integer soundId = sfxPoolMap.get(name);
        if (soundId != null)
        {
            // Equal left and right volume, priority 1, loop 0 (play once) and rate 1.0 (normal
            // speed).
            sfxPool.play(soundId, sfxVolume, sfxVolume, 1, 0, 1.0f);
        }
        else
        {
            Log.d("debug", "Error! no sfx : " + name);
        }
    }
    
    // 모든 SFX의 볼륨 조정
    public float getSfxVolume()
    {
        return sfxVolume;
    }
    
    /**
     * Clamps to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0.
     */
    public void setSfxVolume(float volume)
    {
        sfxVolume = volume;
        if (sfxVolume > 1.0f)
        {
            sfxVolume = 1.0f;
        }
        if (sfxVolume < 0.0f)
        {
            sfxVolume = 0.0f;
        }
    }
    
    /**
     * Relative change with the same clamp: 0.9 plus 0.2 gives 1.0.
     */
    public void adjustSfxVolume(float vol)
    {
        sfxVolume += vol;
        if (sfxVolume > 1.0f)
        {
            sfxVolume = 1.0f;
        }
        if (sfxVolume < 0.0f)
        {
            sfxVolume = 0.0f;
        }
    }
    
    // --
    // 볼륨
    // --
    public boolean isMute()
    {
        return mute;
    }
    
    public void setMute(boolean b)
    {
        mute = b;
        audioMgr.setStreamMute(AudioManager.STREAM_MUSIC, mute);
    }

    // 전체 볼륨 얻기 0~100
    public int getVolume()
    {
        // Truncates: 7 of 15 steps is 0.466…, which gives 46.
        float curVol = ((float)streamVolume / streamMaxVolume);
        int myVol = (int)(curVol * 100);
        if (myVol < 0)
        {
            myVol = 0;
        }
        if (myVol > 100)
        {
            myVol = 100;
        }
        return myVol;
    }
    
    // 전체 볼륨 설정 0~100
    public void setVolume(int Volume)
    {
        // Truncates to whole steps: 47 with 15 steps gives 7.05, which becomes 7; the 0 flags
        // change the volume without showing the system UI.
        streamVolume = (int)((float)Volume / 100 * streamMaxVolume);
        
        if (streamVolume < 0) 
            streamVolume = 0;
        if (streamVolume > streamMaxVolume) 
            streamVolume = streamMaxVolume;    
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
    }
    
    // 전체 볼륨 조절 0~100
    public void adjustVolume(int adjVolume)
    {
        // The percentage change is truncated before being added, so with 15 steps +10 moves one
        // step (1.5) and -5 moves none (-0.75); these changes show the volume UI, play a sound and
        // vibrate.
        streamVolume = (int)((float)adjVolume / 100 * streamMaxVolume) + streamVolume;
        
        if (streamVolume < 0) 
            streamVolume = 0;
        if (streamVolume > streamMaxVolume) 
            streamVolume = streamMaxVolume; 
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_SHOW_UI 
                                                                        |  AudioManager.FLAG_PLAY_SOUND
                                                                        |  AudioManager.FLAG_VIBRATE);
    }
}
