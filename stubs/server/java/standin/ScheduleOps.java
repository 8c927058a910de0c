// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// the ISchedule operations for browsing (cities, cinemas, movies, favourites, news, promos, banners,
// the Gold / Ultra XD / Junior schedules, MaxxCard content, advertising).
package standin;

import static standin.Catalog.any;
import static standin.Catalog.array;
import static standin.Catalog.cinemaJson;
import static standin.Catalog.cityJson;
import static standin.Catalog.data;
import static standin.Catalog.error;
import static standin.Catalog.find;
import static standin.Catalog.img;
import static standin.Catalog.json;
import static standin.Catalog.list;
import static standin.Catalog.obj;
import static standin.Catalog.object;
import static standin.Catalog.ok;
import static standin.Catalog.s;
import static standin.Catalog.today;
import static standin.Catalog.trueFalse;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.Catalog.Show;
import standin.CinemaServer.Op;

final class ScheduleOps {

    static final String MOVIES = "1", CINEMAS = "2", PROMOS = "3";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final DateTimeFormatter ADVERT_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);

    private ScheduleOps() {
    }

    static void register(Map<String, Op> ops) {
        ops.put("GetCityList", p -> cities(list(data(), "cities")));
        ops.put("GetCinemaList", p -> cinemas(Catalog.cinemasOf("")));
        ops.put("GetCinemaListByCity",
                p -> p.get("CityCode").isEmpty() ? error("ErrorDesc", "No city given") : cinemas(Catalog.cinemasOf(p.get("CityCode"))));
        ops.put("GetNearMeCinemaList", p -> nearMe(p.get("CityCode"), p.get("Lat"), p.get("Lng")));
        ops.put("GetCinemaDetail_V3", p -> cinemaDetail(p.get("DeviceID"), p.get("CinemaId")));

        ops.put("GetNowPlayingMovieList", p -> movies(p.get("CityCode"), false));
        ops.put("GetComingSoonMovieList", p -> movies(p.get("CityCode"), true));
        ops.put("GetMovieDetails", p -> movieDetails(p.get("DeviceID"), p.get("MovieId")));
        ops.put("MoviesAddToFavorites", p -> addFavourite(p.get("DeviceID"), p.get("FavouriteType"), p.get("UniqueID")));
        ops.put("MoviesRemoveFromFavorites", p -> removeFavourite(p.get("DeviceID"), p.get("FavouriteType"), p.get("UniqueID")));
        ops.put("AddToFavorites", p -> addFavourite(p.get("DeviceID"), p.get("FavouriteType"), p.get("UniqueID")));
        ops.put("RemoveFromFavorites", p -> removeFavourite(p.get("DeviceID"), p.get("FavouriteType"), p.get("UniqueID")));
        ops.put("GetFavouriteList", p -> favouriteList(p.get("DeviceID"), p.get("FavouriteType")));

        ops.put("GetNews", p -> news(null));
        ops.put("GetNewsDetail", p -> news(p.get("NewsId")));
        ops.put("GetPromo", p -> promos(p.get("DeviceID"), null));
        ops.put("GetPromoDetail", p -> promos(p.get("DeviceID"), p.get("PromotionId")));
        ops.put("GetMobilePageContent", p -> banner(p.get("PageId")));

        // GetCinemaListForGold, GetCityListForGold, GetScheduleShowDateForGold_V2,
        // GetTodayFullScheduleForGold_V2 and the same for Ultra and Junior
        for (Map.Entry<String, JsonElement> special : object(data(), "specialClasses").entrySet()) {
            String name = special.getKey();
            ops.put("GetCinemaListFor" + name, p -> specialCinemas(classOf(name)));
            ops.put("GetCityListFor" + name, p -> specialCities(classOf(name)));
            ops.put("GetScheduleShowDateFor" + name + "_V2", p -> specialDates(classOf(name), p.get("CityCode")));
            ops.put("GetTodayFullScheduleFor" + name + "_V2", p -> specialSchedule(classOf(name), p.get("CityCode"), p.get("ShowDate")));
        }

        ops.put("GetMaxxCardNews", p -> maxxCardNews(null));
        ops.put("GetMaxxCardNewsDetail", p -> maxxCardNews(p.get("MaxxCardNewsId")));
        ops.put("GetMaxxCardSpecialOffer", p -> offers("specialOffers", "LatestMaxxCardSpecialOffer", "SpecialOffer", null));
        ops.put("GetMaxxCardSpecialOfferDetail", p -> offers("specialOffers", "LatestMaxxCardSpecialOffer", "SpecialOffer", p.get("SpecialOfferId")));
        ops.put("GetMaxxCardStarClassSpecialOffer", p -> offers("starClassOffers", "LatestMaxxCardStarClassSpecialOffer", "StarClassSpecialOffer", null));
        ops.put("GetMaxxCardStarClassSpecialOfferDetail",
                p -> offers("starClassOffers", "LatestMaxxCardStarClassSpecialOffer", "StarClassSpecialOffer", p.get("StarClassSpecialOfferId")));

        ops.put("GetAdvertiseWithUsContent", p -> advertiseContent());
        ops.put("ProcessAdvertiseWithUsDetails", ScheduleOps::advertise);
    }

    // ---- cities and cinemas

    static String cities(List<JsonObject> cities) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities)
            a.add(cityJson(c));
        return a.size() == 0 ? error("ErrorDesc", "No cities found") : ok("Cities", a);
    }

    static String cinemas(List<JsonObject> cinemas) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cinemas)
            a.add(cinemaJson(c));
        return a.size() == 0 ? error("ErrorDesc", "No cinemas found") : ok("Cinemas", a);
    }

    private static String nearMe(String cityCode, String lat, String lng) {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return error("ErrorDesc", "Your location is not known");
        }
        List<JsonObject> found = new ArrayList<>(Catalog.cinemasOf(cityCode));
        found.sort(Comparator.comparingDouble(c -> distance(c, la, lo)));
        JsonArray a = new JsonArray();
        for (JsonObject c : found)
            a.add(cinemaJson(c, s(c, "name"), String.format(Locale.US, "%.1f", distance(c, la, lo))));
        return a.size() == 0 ? error("ErrorDesc", "No cinemas found") : ok("Cinemas", a);
    }

    private static double distance(JsonObject cinema, double lat, double lng) {
        return Catalog.km(lat, lng, cinema.get("lat").getAsDouble(), cinema.get("lng").getAsDouble());
    }

    /** One cinema with its week: per show date its movies, per movie its classes, per class its show times. */
    private static String cinemaDetail(String deviceId, String cinemaId) {
        JsonObject c = find("cinemas", cinemaId);
        if (c == null)
            return error("ErrorDesc", "Cinema not found");
        Map<LocalDate, Map<JsonObject, Map<String, List<Show>>>> week = new LinkedHashMap<>();
        for (Show show : Catalog.shows("", "", cinemaId, "", null))
            week.computeIfAbsent(show.date, d -> new LinkedHashMap<>()).computeIfAbsent(show.movie, m -> new LinkedHashMap<>())
                    .computeIfAbsent(show.classId(), k -> new ArrayList<>()).add(show);
        JsonArray dates = new JsonArray();
        for (Map.Entry<LocalDate, Map<JsonObject, Map<String, List<Show>>>> day : week.entrySet()) {
            JsonArray movies = new JsonArray();
            for (Map.Entry<JsonObject, Map<String, List<Show>>> movie : day.getValue().entrySet()) {
                JsonArray classes = new JsonArray();
                String format = "";
                for (Map.Entry<String, List<Show>> cls : movie.getValue().entrySet()) {
                    JsonArray times = new JsonArray();
                    for (Show show : cls.getValue()) {
                        times.add(obj("ScheduleId", show.id(), "ShowTime", show.time.format(Catalog.TIME), "MovieFormat", show.format,
                                "Price", Catalog.n(Catalog.seatMap(show.classId()), "price")));
                        format = format.isEmpty() ? show.format : format;
                    }
                    classes.add(obj("CinemaClassId", cls.getKey(), "CinemaClass", Catalog.className(cls.getKey()),
                            "CinemaShowTime", obj("CinemaShowTime", times)));
                }
                JsonObject m = movie.getKey();
                movies.add(obj("MovieId", s(m, "id"), "MovieName", s(m, "name"), "ThumbnailImage", img(s(m, "image")),
                        "MovieFormat", format, "IsComingSoon", trueFalse(Catalog.comingSoon(m)),
                        "CinemaDetailClass", obj("CinemaDetailClass", classes)));
            }
            dates.add(obj("ShowDate", day.getKey().atStartOfDay().format(Catalog.SHOW_DATE),
                    "ShowDateDisp", day.getKey().format(Catalog.SHOW_DATE_DISP), "CinemaMovieList", obj("CinemaMovieList", movies)));
        }
        JsonObject city = find("cities", s(c, "cityId"));
        JsonObject cinema = obj("CinemaId", s(c, "id"), "CinemaName", s(c, "name"), "CinemaAddress", s(c, "address"),
                "CinemaLocation", s(c, "location"), "CityCode", s(city, "id"), "CityName", s(city, "name"), "Phone", s(c, "phone"),
                "Thumbnail", img(s(c, "image")),
                "IsFavourite", trueFalse(State.favourites(deviceId, CINEMAS).contains(cinemaId)),
                "CinemaShowDate", obj("CinemaShowDate", dates));
        JsonArray a = new JsonArray();
        a.add(cinema);
        return ok("Cinemas", a);
    }

    // ---- movies and favourites

    /** Now playing: movies already open with shows in the city this week. Coming soon: movies not yet open, for a city with cinemas. */
    private static String movies(String cityCode, boolean coming) {
        Set<String> inCity = new LinkedHashSet<>();
        for (Show show : Catalog.shows("", cityCode, "", "", null))
            inCity.add(s(show.movie, "id"));
        boolean hasCinemas = !Catalog.cinemasOf(cityCode).isEmpty();
        JsonArray a = new JsonArray();
        for (JsonObject m : list(data(), "movies")) {
            if (Catalog.comingSoon(m) != coming)
                continue;
            boolean listed = coming ? hasCinemas && (!m.has("cities") || any(cityCode) || Catalog.contains(array(m, "cities"), cityCode))
                    : inCity.contains(s(m, "id"));
            if (listed)
                a.add(movieJson(m));
        }
        return a.size() == 0 ? error("ErrorDesc", "No movies found") : ok("Movies", a);
    }

    private static JsonObject movieJson(JsonObject m) {
        return obj("MovieId", s(m, "id"), "MovieName", s(m, "name"), "MovieRatings", s(m, "rating"),
                "ThumbnailImage", img(s(m, "image")), "IsComingSoon", trueFalse(Catalog.comingSoon(m)));
    }

    private static String movieDetails(String deviceId, String movieId) {
        JsonObject m = find("movies", movieId);
        if (m == null)
            return error("ErrorDesc", "Movie not found");
        boolean scheduled = !Catalog.shows(movieId, "", "", "", null).isEmpty();
        JsonObject details = movieJson(m);
        JsonObject more = obj("ReleaseDate", Catalog.releaseDate(m).format(Catalog.DAY), "MovieLength", s(m, "runtime"),
                "Gener", s(m, "genre"), "Language", s(m, "language"), "CastNCrew", s(m, "cast"), "Director", s(m, "director"),
                "Writer", s(m, "writer"), "Music", s(m, "music"), "Synopsys", s(m, "synopsis"), "Trailer", s(m, "trailer"),
                "IsScheduleAvail", scheduled ? "1" : "0",
                "IsFavourite", trueFalse(State.favourites(deviceId, MOVIES).contains(movieId)));
        more.entrySet().forEach(e -> details.add(e.getKey(), e.getValue()));
        JsonArray a = new JsonArray();
        a.add(details);
        return ok("Movies", a);
    }

    private static JsonObject favouriteItem(String type, String id) {
        switch (type) {
            case MOVIES:
                return find("movies", id);
            case CINEMAS:
                return find("cinemas", id);
            case PROMOS:
                return find("promos", id);
            default:
                return null;
        }
    }

    /** Answers the plain text "Success" as the callers compare it, "Failure" otherwise. */
    private static String addFavourite(String deviceId, String type, String id) {
        if (deviceId.isEmpty() || favouriteItem(type, id) == null)
            return "Failure";
        State.favourites(deviceId, type).add(id);
        return "Success";
    }

    private static String removeFavourite(String deviceId, String type, String id) {
        return !deviceId.isEmpty() && State.favourites(deviceId, type).remove(id) ? "Success" : "Failure";
    }

    private static String favouriteList(String deviceId, String type) {
        if (!type.equals(MOVIES) && !type.equals(CINEMAS) && !type.equals(PROMOS))
            return error("ErrorDesc", "Unknown favourite type");
        JsonArray a = new JsonArray();
        for (String id : State.favourites(deviceId, type)) {
            JsonObject item = favouriteItem(type, id);
            if (item == null)
                continue;
            a.add(type.equals(MOVIES) ? movieJson(item) : type.equals(CINEMAS) ? cinemaJson(item) : promoJson(item, deviceId));
        }
        if (a.size() == 0)
            return error("ErrorDesc", "No favourites found");
        return ok(type.equals(MOVIES) ? "Movies" : type.equals(CINEMAS) ? "Cinemas" : "Promotions", a);
    }

    // ---- news, promos, banners

    /** An item of the data's news / promo lists is current from its publish day for validDays days. */
    private static boolean current(JsonObject item) {
        return !published(item).plusDays(Catalog.n(item, "validDays")).isBefore(today());
    }

    private static LocalDate published(JsonObject item) {
        return today().minusDays(Catalog.n(item, "publishedDaysAgo"));
    }

    private static String news(String newsId) {
        JsonArray a = new JsonArray();
        for (JsonObject n : list(data(), "news")) {
            if (newsId == null ? !current(n) : !s(n, "id").equals(newsId))
                continue;
            LocalDate from = published(n);
            a.add(obj("NewsId", s(n, "id"), "NewsTitle", s(n, "title"), "NewsImageURL", img(s(n, "image")),
                    "NewsDescription", s(n, "description"), "PublishDate", from.format(Catalog.DAY),
                    "NewsValidFrom", from.format(Catalog.DAY), "NewsValidTo", from.plusDays(Catalog.n(n, "validDays")).format(Catalog.DAY),
                    "NewsStatus", current(n) ? "Active" : "Expired", "NewsMedia", s(n, "media")));
        }
        return a.size() == 0 ? error("ErrorDesc", newsId == null ? "No news found" : "News not found") : ok("LatestNews", a);
    }

    private static JsonObject promoJson(JsonObject p, String deviceId) {
        LocalDate from = published(p);
        return obj("PromotionId", s(p, "id"), "PromotionTitle", s(p, "title"), "PromotionDescription", s(p, "description"),
                "PromotionImageURL", img(s(p, "image")), "PromotionStatus", current(p) ? "Active" : "Expired",
                "PromotionValidFrom", from.format(Catalog.DAY),
                "PromotionValidTo", from.plusDays(Catalog.n(p, "validDays")).format(Catalog.DAY),
                "IsFavourite", trueFalse(State.favourites(deviceId, PROMOS).contains(s(p, "id"))));
    }

    private static String promos(String deviceId, String promoId) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list(data(), "promos"))
            if (promoId == null ? current(p) : s(p, "id").equals(promoId))
                a.add(promoJson(p, deviceId));
        return a.size() == 0 ? error("ErrorDesc", promoId == null ? "No promos found" : "Promo not found") : ok("Promotions", a);
    }

    private static String banner(String pageId) {
        JsonObject b = object(object(data(), "banners"), pageId);
        if (b.size() == 0)
            return error("ErrorDesc", "No content for page " + pageId);
        JsonArray a = new JsonArray();
        a.add(obj("PageId", pageId, "TopBanner", img(s(b, "image")), "IsTopBannerClickable", s(b, "clickable"),
                "TopBannerLink", s(b, "link")));
        return ok("MobilePageContents", a);
    }

    // ---- Gold, Ultra XD, Junior

    private static String classOf(String special) {
        return s(object(data(), "specialClasses"), special);
    }

    private static List<JsonObject> cinemasWithClass(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(data(), "cinemas"))
            if (Catalog.classesOf(c).contains(classId))
                out.add(c);
        return out;
    }

    /** The cinemas with that class; CinemaName is "name, city" as RenveliaGoldFragment splits it. */
    private static String specialCinemas(String classId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cinemasWithClass(classId))
            a.add(cinemaJson(c, s(c, "name") + ", " + s(find("cities", s(c, "cityId")), "name"), ""));
        return a.size() == 0 ? error("ErrorDesc", "No cinemas found") : ok("Cinemas", a);
    }

    private static String specialCities(String classId) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject city : list(data(), "cities"))
            for (JsonObject c : cinemasWithClass(classId))
                if (s(c, "cityId").equals(s(city, "id")) && !cities.contains(city))
                    cities.add(city);
        return cities(cities);
    }

    /** Every day from today to the last day with a show of the class in the city (none without one). */
    private static List<LocalDate> specialDays(String classId, String cityCode) {
        List<LocalDate> days = new ArrayList<>();
        for (Show show : Catalog.shows("", cityCode, "", classId, null))
            for (LocalDate d = today().plusDays(days.size()); !d.isAfter(show.date); d = d.plusDays(1))
                days.add(d);
        return days;
    }

    private static String specialDates(String classId, String cityCode) {
        JsonArray a = new JsonArray();
        for (LocalDate d : specialDays(classId, cityCode))
            a.add(obj("ShowDate", d.atStartOfDay().format(Catalog.SHOW_DATE), "ShowDateDisp", d.format(Catalog.SHOW_DATE_DISP)));
        return a.size() == 0 ? error("ErrorDesc", "No show dates found") : ok("ScheduleShowDate", a);
    }

    /** A city's shows of that class on a date: cinemas, their movies, the class and its show times. */
    private static String specialSchedule(String classId, String cityCode, String showDate) {
        LocalDate date = Catalog.parseDate(showDate);
        if (date == null)
            return error("ErrorDesc", "Invalid show date");
        if (!specialDays(classId, cityCode).contains(date))
            return error("ErrorDesc", "No shows found");
        Map<JsonObject, Map<JsonObject, List<Show>>> byCinema = new LinkedHashMap<>();
        for (Show show : Catalog.shows("", cityCode, "", classId, date))
            byCinema.computeIfAbsent(show.cinema, c -> new LinkedHashMap<>()).computeIfAbsent(show.movie, m -> new ArrayList<>()).add(show);
        JsonArray cinemas = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (Map.Entry<JsonObject, Map<JsonObject, List<Show>>> cinema : byCinema.entrySet()) {
            JsonArray movies = new JsonArray();
            for (Map.Entry<JsonObject, List<Show>> movie : cinema.getValue().entrySet()) {
                JsonArray times = new JsonArray();
                for (Show show : movie.getValue())
                    times.add(obj("ScheduleId", show.id(), "ShowTime", show.time.format(Catalog.TIME), "MovieFormat", show.format,
                            "ScreenName", s(show.hall, "screen"), "PriceList", Catalog.n(Catalog.seatMap(classId), "price"),
                            "IsActive", trueFalse(show.start().isAfter(now))));
                JsonArray classes = new JsonArray();
                classes.add(obj("CinemaClassId", classId, "CinemaClass", Catalog.className(classId),
                        "TodayShowTimeData", obj("TodayShowTime", times)));
                JsonObject m = movie.getKey();
                movies.add(obj("MovieId", s(m, "id"), "MovieName", s(m, "name"), "ThumbnailImage", img(s(m, "image")),
                        "IsComingSoon", trueFalse(Catalog.comingSoon(m)), "TodayCinemaClass", obj("TodayCinemaClass", classes)));
            }
            JsonObject c = cinema.getKey();
            cinemas.add(obj("CinemaId", s(c, "id"), "CinemaName", s(c, "name"), "CityName", s(find("cities", s(c, "cityId")), "name"),
                    "Phone", s(c, "phone"), "Thumbnail", img(s(c, "image")), "TodayMovieList", obj("TodayMovieList", movies)));
        }
        return ok("TodaySchedule", cinemas);
    }

    // ---- MaxxCard content

    private static String maxxCardNews(String newsId) {
        JsonArray a = new JsonArray();
        for (JsonObject n : list(object(data(), "maxxCard"), "news")) {
            if (newsId == null ? !current(n) : !s(n, "id").equals(newsId))
                continue;
            LocalDate from = published(n);
            a.add(obj("MaxxCardNewsId", s(n, "id"), "MaxxCardNewsTitle", s(n, "title"), "MaxxCardNewsDescription", s(n, "description"),
                    "MaxxCardNewsImageURL", img(s(n, "image")), "MaxxCardNewPublishDate", from.format(Catalog.DAY),
                    "MaxxCardNewsValidFrom", from.format(Catalog.DAY),
                    "MaxxCardNewsValidTo", from.plusDays(Catalog.n(n, "validDays")).format(Catalog.DAY),
                    "MaxxCardNewsStatus", current(n) ? "Active" : "Expired", "MaxxCardNewsMedia", s(n, "media")));
        }
        return a.size() == 0 ? error("ErrorDesc", newsId == null ? "No MaxxCard news found" : "MaxxCard news not found")
                : ok("LatestMaxxCardNews", a);
    }

    /** Special offers or star-class offers: keys are the prefix + Id, Title, Description, ImageURL. */
    private static String offers(String listKey, String answerKey, String prefix, String offerId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list(object(data(), "maxxCard"), listKey))
            if (offerId == null || s(o, "id").equals(offerId))
                a.add(obj(prefix + "Id", s(o, "id"), prefix + "Title", s(o, "title"), prefix + "Description", s(o, "description"),
                        prefix + "ImageURL", img(s(o, "image"))));
        return a.size() == 0 ? error("ErrorDesc", offerId == null ? "No offers found" : "Offer not found") : ok(answerKey, a);
    }

    // ---- advertising

    private static String advertiseContent() {
        JsonObject ad = object(data(), "advertising");
        return ok("Banner", img(s(ad, "banner")), "PageContent", s(ad, "pageContent"), "AdTypeList", array(ad, "adTypes"),
                "SalutationList", array(ad, "salutations"));
    }

    /** Checks and stores an enquiry; answers {"ErrorCode","ErrorMessage"} as AdvertisementsFragment reads it. */
    private static String advertise(CinemaServer.Params p) {
        String[][] fields = { { "salutation", "Salutation" }, { "name", "Name" }, { "companyName", "Company name" },
                { "designation", "Designation" }, { "mobileNo", "Mobile number" }, { "email", "Email" }, { "adType", "Ad type" },
                { "location", "Location" }, { "startDate", "Start date" }, { "endDate", "End date" } };
        JsonObject enquiry = new JsonObject();
        for (String[] f : fields) {
            if (p.get(f[0]).isEmpty())
                return advertiseAnswer("1", f[1] + " is required");
            enquiry.addProperty(f[0], p.get(f[0]));
        }
        JsonObject ad = object(data(), "advertising");
        if (!Catalog.contains(array(ad, "salutations"), p.get("salutation")))
            return advertiseAnswer("1", "Unknown salutation " + p.get("salutation"));
        if (!EMAIL.matcher(p.get("email")).matches())
            return advertiseAnswer("1", "Invalid email address");
        if (!p.get("mobileNo").replaceAll("[ -]", "").matches("\\+?[0-9]{6,15}"))
            return advertiseAnswer("1", "Invalid mobile number");
        for (String type : p.get("adType").split(","))
            if (!Catalog.contains(array(ad, "adTypes"), type.trim()))
                return advertiseAnswer("1", "Unknown ad type " + type.trim());
        LocalDate start, end;
        try {
            start = LocalDate.parse(p.get("startDate"), ADVERT_DATE);
            end = LocalDate.parse(p.get("endDate"), ADVERT_DATE);
        } catch (DateTimeParseException e) {
            return advertiseAnswer("1", "Dates must be given as dd-MM-yyyy");
        }
        if (start.isBefore(today()))
            return advertiseAnswer("1", "The start date is in the past");
        if (end.isBefore(start))
            return advertiseAnswer("1", "The end date is before the start date");
        State.enquiries.add(enquiry);
        return advertiseAnswer("0", "Thank you, your advertisement request has been sent to our team.");
    }

    private static String advertiseAnswer(String code, String message) {
        return json(obj("ErrorCode", code, "ErrorMessage", message));
    }
}
