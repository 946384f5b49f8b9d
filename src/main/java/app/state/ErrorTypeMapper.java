/*
 * Maps a throwable to one of three drawable ids, testing connection-or-timeout before server error
 * and falling back to drawableRef11.
 */
package app.state;

import app.defaults.ErrorExtKt;
import app.res2.DrawableIds;

public final class ErrorTypeMapper implements ThrowableCodeMapper {

  @Override public int mapCode(Throwable error) {
    return ErrorExtKt.isConnectionOrTimeout(error) ? DrawableIds.drawableRef6
        : ErrorExtKt.isServerError(error) ? DrawableIds.drawableRef9
            : DrawableIds.drawableRef11;
  }
}
