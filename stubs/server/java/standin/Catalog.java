// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// the catalogue of data.json (cities, cinemas, classes, movies) and the week's shows computed from it.
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Read access to the data file and the JSON helpers the operations share. Shows are computed on
 * each call for the seven days from today (day offsets 0..6), so their dates are always current.
 */
final class Catalog {

    /** ShowDate: .NET style, midnight of the day, e.g. "12/16/2026 12:00:00 AM". */
    static final DateTimeFormatter SHOW_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /** ShowDateDisp, e.g. "Wed, 16 Dec 2026". */
    static final DateTimeFormatter SHOW_DATE_DISP = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.US);
    /** ReleaseDate, PublishDate, validity dates, member dates, e.g. "16 Dec 2026". */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    /** ShowTime of a show in a schedule, 24-hour, e.g. "19:30". */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
    /** ShowTime of a booking (order summary, history), as OrderSummaryFragment parses it: "07:30 PM, Dec 16, 2026". */
    static final DateTimeFormatter BOOKED = DateTimeFormatter.ofPattern("hh:mm a, MMM dd, yyyy", Locale.US);
    static final int DAYS = 7;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter[] INPUT_DATES = { SHOW_DATE, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US),
            SHOW_DATE_DISP, DAY, DateTimeFormatter.ISO_LOCAL_DATE };

    private Catalog() {
    }

    /** One show of the week: a movie in a cinema's hall of one class at a date and time. */
    static final class Show {
        final LocalDate date;
        final LocalTime time;
        final JsonObject cinema;
        final JsonObject hall;
        final JsonObject movie;
        final String format;

        Show(LocalDate date, LocalTime time, JsonObject cinema, JsonObject hall, JsonObject movie, String format) {
            this.date = date;
            this.time = time;
            this.cinema = cinema;
            this.hall = hall;
            this.movie = movie;
            this.format = format;
        }

        /** ScheduleId: yyMMdd, HHmm, cinema id, class id, movie id, e.g. "2612161930" + "11" + "3" + "102". */
        String id() {
            return date.format(DateTimeFormatter.ofPattern("yyMMdd")) + time.format(DateTimeFormatter.ofPattern("HHmm"))
                    + s(cinema, "id") + classId() + s(movie, "id");
        }

        String classId() {
            return s(hall, "classId");
        }

        String cityId() {
            return s(cinema, "cityId");
        }

        LocalDateTime start() {
            return LocalDateTime.of(date, time);
        }
    }

    static JsonObject data() {
        return CinemaServer.data();
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** Every show of the next seven days, by day, cinema, hall, movie and time as the data lists them. */
    static List<Show> shows() {
        List<Show> out = new ArrayList<>();
        for (int day = 0; day < DAYS; day++) {
            LocalDate date = today().plusDays(day);
            for (JsonObject cinema : list(data(), "cinemas"))
                for (JsonObject hall : list(cinema, "halls"))
                    for (JsonObject show : list(hall, "shows")) {
                        JsonObject movie = find("movies", s(show, "movieId"));
                        if (movie == null || (show.has("days") && !contains(show.getAsJsonArray("days"), String.valueOf(day))))
                            continue;
                        String format = show.has("format") ? s(show, "format") : s(hall, "format");
                        for (JsonElement t : array(show, "times"))
                            out.add(new Show(date, LocalTime.parse(t.getAsString(), TIME), cinema, hall, movie, format));
                    }
        }
        return out;
    }

    static Show show(String scheduleId) {
        for (Show s : shows())
            if (s.id().equals(scheduleId))
                return s;
        return null;
    }

    /** The shows matching each given filter; an empty filter (or "0" for city and movie) matches all. */
    static List<Show> shows(String movieId, String cityId, String cinemaId, String classIdOrName, LocalDate date) {
        List<Show> out = new ArrayList<>();
        for (Show s : shows()) {
            if (!any(movieId) && !s(s.movie, "id").equals(movieId))
                continue;
            if (!any(cityId) && !s.cityId().equals(cityId))
                continue;
            if (!cinemaId.isEmpty() && !s(s.cinema, "id").equals(cinemaId))
                continue;
            if (!classIdOrName.isEmpty() && !s.classId().equals(classIdOrName) && !className(s.classId()).equalsIgnoreCase(classIdOrName))
                continue;
            if (date != null && !s.date.equals(date))
                continue;
            out.add(s);
        }
        return out;
    }

    /** A city or movie filter that means "all": empty or "0". */
    static boolean any(String code) {
        return code == null || code.isEmpty() || code.equals("0");
    }

    // ---- data access

    static List<JsonObject> list(JsonObject parent, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(parent, key))
            out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray array(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonArray() ? parent.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject object(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : new JsonObject();
    }

    /** The string value of a key, "" when absent or null. */
    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long n(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a)
            if (e.getAsString().equals(value))
                return true;
        return false;
    }

    /** The element of a top-level list whose "id" is the given one. */
    static JsonObject find(String listKey, String id) {
        return find(list(data(), listKey), "id", id);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list)
            if (s(o, key).equals(value))
                return o;
        return null;
    }

    static String className(String classId) {
        return s(find("classes", classId), "name");
    }

    static JsonObject seatMap(String classId) {
        return object(object(data(), "seatMaps"), classId);
    }

    static List<JsonObject> cinemasOf(String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(data(), "cinemas"))
            if (any(cityId) || s(c, "cityId").equals(cityId))
                out.add(c);
        return out;
    }

    /** The class ids of a cinema's halls, in class order. */
    static List<String> classesOf(JsonObject cinema) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : list(data(), "classes"))
            for (JsonObject hall : list(cinema, "halls"))
                if (s(hall, "classId").equals(s(c, "id")) && !out.contains(s(c, "id")))
                    out.add(s(c, "id"));
        return out;
    }

    static LocalDate releaseDate(JsonObject movie) {
        return today().plusDays(n(movie, "releaseOffsetDays"));
    }

    static boolean comingSoon(JsonObject movie) {
        return releaseDate(movie).isAfter(today());
    }

    /** The image URL the stand-in serves for an image name of the data, "" for none. */
    static String img(String name) {
        return name.isEmpty() ? "" : CinemaServer.baseUrl + "/img/" + name + ".png";
    }

    static String trueFalse(boolean b) {
        return b ? "True" : "False";
    }

    /** Reads a date as the app sends it back: ShowDate, ShowDateDisp, MM/dd/yyyy, dd MMM yyyy or yyyy-MM-dd. */
    static LocalDate parseDate(String text) {
        for (DateTimeFormatter f : INPUT_DATES) {
            try {
                return f == SHOW_DATE ? LocalDateTime.parse(text, f).toLocalDate() : LocalDate.parse(text, f);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- JSON

    /** An object from key/value pairs; values other than JSON elements are written as strings. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement)
                o.add((String) kv[i], (JsonElement) v);
            else
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    /** {"ErrorDesc":"0", ...pairs} as text. */
    static String ok(Object... kv) {
        JsonObject o = obj("ErrorDesc", "0");
        for (java.util.Map.Entry<String, JsonElement> e : obj(kv).entrySet())
            o.add(e.getKey(), e.getValue());
        return json(o);
    }

    /** {key: message} as text: an error answer under the error key the caller reads. */
    static String error(String key, String message) {
        return json(obj(key, message));
    }

    static String json(JsonElement e) {
        return GSON.toJson(e);
    }

    static JsonObject cityJson(JsonObject city) {
        return obj("CityId", s(city, "id"), "CityName", s(city, "name"));
    }

    static JsonArray classesJson(List<String> classIds) {
        JsonArray a = new JsonArray();
        for (String id : classIds)
            a.add(obj("CinemaClassId", id, "CinemaClassName", className(id)));
        return a;
    }

    /** A cinema with the keys of CinemaConstant; distance in km ("" when not asked). */
    static JsonObject cinemaJson(JsonObject c, String name, String distance) {
        return obj("CinemaId", s(c, "id"), "CinemaName", name, "MultiplexId", s(c, "multiplexId"), "Address", s(c, "address"),
                "CityId", s(c, "cityId"), "CityName", s(find("cities", s(c, "cityId")), "name"), "Location", s(c, "location"),
                "Lat", s(c, "lat"), "Long", s(c, "lng"), "Facs", s(c, "facs"), "Thumbnail", img(s(c, "image")),
                "Phone", s(c, "phone"), "Email", s(c, "email"), "Distance", distance,
                "CinemaClassData", obj("CinemaClasses", classesJson(classesOf(c))));
    }

    static JsonObject cinemaJson(JsonObject c) {
        return cinemaJson(c, s(c, "name"), "");
    }
}
