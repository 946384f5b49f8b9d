package app.di5;

import app.async.SuspendCallback;

public interface Mapper {
	/**
	 * Returns Object, so callers must cast the result themselves.
	 */
	Object map(SuspendCallback callback);
}
