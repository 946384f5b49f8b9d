/*
 * Reads named raw app resources into memory buffers and registers each one with the native side,
 * then drops them all on unload. The map from resource name to buffer is the only state, and null
 * marks the unloaded state, so loading again after an unload reads every resource anew. Every
 * method is synchronized on the single enum constant, so loads and unloads from different threads
 * run one at a time.
 */
package com.microblink.recognition;

import android.content.Context;
import android.content.res.Resources;

import com.microblink.config.ResourceConfig;
import com.microblink.util.Log;
import com.microblink.util.RawResourceUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public enum ResourceManager {

	INSTANCE;

	private Map<String, ByteBuffer> mResources = null;

	public synchronized void loadAllResources( final Context context ) {
		// A second call while resources are loaded does nothing, so no resource is read or sent to
		// native code twice.
		if( mResources == null ) {
			NativeLibrary.initialize();
			mResources = new HashMap<String, ByteBuffer>();

			final String[] resourceNames = ResourceConfig.rawResourceNames;
			for( String resourceName : resourceNames ) {
				addResourceIfExists( context, resourceName );
			}
		}
	}

	private synchronized void addResourceIfExists( final Context context, final String resourceName ) {
		final Resources resources = context.getResources();
		// getIdentifier returns 0 when the app package has no raw resource of that name.
		final int resourceID = resources.getIdentifier( resourceName, "raw", context.getPackageName() );

		// do not add resource which does not exist
		if( resourceID == 0 ) {
			return;
		}

		Log.v( this, "Loading raw resource {}", resourceName );
		final ByteBuffer resourceData = RawResourceUtils.readRawResource( resources, resourceID );

		mResources.put( resourceName, resourceData );
		// The buffer is sent to native code and also kept in the map, so it stays referenced until
		// unload.
		nativeAddResource( resourceName, resourceData );
	}

	public synchronized void unloadAllResources() {
		if( mResources != null ) {
			for( ByteBuffer resourceData : mResources.values() ) {
				resourceData.clear();
			}
			nativeClearResources();
			// Resetting to null lets a later loadAllResources call read and register everything
			// again.
			mResources = null;
		}
	}

	private native void nativeAddResource( final String resourceName, final ByteBuffer resourceData );
	private native void nativeClearResources();

	static {
		// The class initializer loads the library, so it runs before any native method of this
		// enum can be called.
		NativeLibrary.loadNativeLibrary();
	}
}
