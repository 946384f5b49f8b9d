/*
 * Wraps another Moshi JsonAdapter and handles JSON null itself, delegating every other value.
 * fromJson consumes a null token and returns null, and toJson writes a JSON null for a null value.
 * As a result, the delegate never receives null in either direction.
 */
package x8;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class a_2<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> a;

    public a_2(JsonAdapter<T> delegate) {
        this.a = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        Object result;
        // peek does not consume the token, so when it is not NULL the delegate still reads the
        // full value from the start.
        if (reader.peek() == JsonReader.Token.NULL) {
            result = reader.nextNull();
        } else {
            result = a.fromJson(reader);
        }
        return (T) result;
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            a.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        // For example, a delegate that prints as JsonAdapter(String) yields
        // JsonAdapter(String).nullSafe().
        return a + ".nullSafe()";
    }
}
