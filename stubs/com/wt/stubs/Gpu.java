package com.wt.stubs;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU: a GL10 whose calls draw nothing. glGenTextures hands out a new texture id
 * for each texture asked for; every other call returns its type's zero.
 */
public final class Gpu {
	private Gpu() {}

	public static GL10 create() {
		int[] lastId = {0};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						IntBuffer ids = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							ids.put(ids.position() + i, ++lastId[0]);
					}
					Class<?> type = method.getReturnType();
					return type == int.class ? 0 : type == boolean.class ? false : null;
				});
	}
}
