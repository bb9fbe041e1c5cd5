/*
 * Gson adapter that writes a LocalDateTime as an object with separate date and time members and
 * reads it back. Each half is delegated to the injected date or time adapter.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public final class LocalDateTimeAdapter extends TypeAdapter {
    public final TypeAdapter dateAdapter;
    public final TypeAdapter timeAdapter;

    public LocalDateTimeAdapter(TypeAdapter dateAdapter, TypeAdapter timeAdapter) {
        this.dateAdapter = dateAdapter;
        this.timeAdapter = timeAdapter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        LocalDateTime localDateTime = (LocalDateTime) value;
        out.beginObject();
        out.name("date");
        this.dateAdapter.write(out, localDateTime.toLocalDate());
        out.name("time");
        this.timeAdapter.write(out, localDateTime.toLocalTime());
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        in.beginObject();
        LocalDate localDate = null;
        LocalTime localTime = null;
        // Members may arrive in any order. Unknown names are skipped, and a repeated name keeps
        // its last value.
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            if (!name.equals("date")) {
                if (!name.equals("time")) {
                    in.skipValue();
                } else {
                    localTime = (LocalTime) this.timeAdapter.read(in);
                }
            } else {
                localDate = (LocalDate) this.dateAdapter.read(in);
            }
        }
        in.endObject();
        // If the object lacks a date or time member, that variable is still null here. Each half
        // is handed, with its member name and the reader, to a helper before LocalDateTime.of
        // combines them.
        JavaTimeTypeAdapters.b(localDate, "date", in);
        JavaTimeTypeAdapters.b(localTime, "time", in);
        return LocalDateTime.of(localDate, localTime);
    }
}
