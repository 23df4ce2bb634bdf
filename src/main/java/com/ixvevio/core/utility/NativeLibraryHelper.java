/*
 * Calls System.loadLibrary at most once per name, recording a name only after loading returns, so
 * a load that throws is not recorded and can be retried.
 */
package com.ixvevio.core.utility;

import java.util.ArrayList;

public final class NativeLibraryHelper {

	public static final ArrayList<String> loadedLibraries = new ArrayList<String>();

	public static void tryLoadLibrary(String name) {
		if (!loadedLibraries.contains(name)) {
			System.loadLibrary(name);

			loadedLibraries.add(name);
		}
	}
}
