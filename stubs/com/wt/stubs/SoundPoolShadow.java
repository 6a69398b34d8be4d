package com.wt.stubs;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stand-in for the sound device's loader: Robolectric's SoundPool gives id 0 to every load from a
 * file descriptor. Here each load gets its own id, recorded under the asset's start offset in the
 * package, so wasPathPlayed(String.valueOf(openFd(asset).getStartOffset())) tells what played.
 */
@Implements(SoundPool.class)
public class SoundPoolShadow extends ShadowSoundPool {
	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		return load(String.valueOf(afd.getStartOffset()), priority);
	}
}
