/*
 * Formats each Piano event as four-space-indented JSON for Timber and hands messages to
 * PianoDefaults.handleMessage. handleEvent re-parses the event's toJson string with org.json,
 * passes the result to Timber.a.p("PIANO").a and returns true.
 */
package analytics2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import piano.PianoDefaults;
import piano.PianoEvent;
import piano.PianoEventHandler;
import piano.PianoMessage;

final class PianoEventLogger implements PianoEventHandler.Listener {

  public PianoEventLogger() {
  }

  @Override
  public boolean handleEvent(PianoEvent event, Map map) {
    try {
      String tmp = event != null ? event.toJson() : null;
      // A null event or a null toJson result passes null on, and malformed JSON ends in the
      // JSONException thrown unwrapped.
      String output = tmp != null ? new JSONObject(tmp).toString(4) : null;
      Timber.a.p("PIANO").a(output);
      return true;
    } catch (JSONException e) {
      throw PianoEventLogger.<RuntimeException>sneakyThrow(e);
    }
  }

  @Override
  public boolean handleMessage(PianoMessage message) {
    return PianoDefaults.handleMessage(this, message);
  }

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
