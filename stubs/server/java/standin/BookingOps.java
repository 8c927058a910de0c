// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// the ISchedule booking operations (show choice, seats, contact, payment, order summary, history).
// PaymentCheckoutProcessOVO is a billing stand-in: it answers unpaid unless a test called CinemaServer.setPaid(true).
package standin;

import static standin.Catalog.data;
import static standin.Catalog.error;
import static standin.Catalog.find;
import static standin.Catalog.json;
import static standin.Catalog.list;
import static standin.Catalog.n;
import static standin.Catalog.obj;
import static standin.Catalog.object;
import static standin.Catalog.ok;
import static standin.Catalog.s;
import static standin.Catalog.trueFalse;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.Catalog.Show;
import standin.CinemaServer.Op;
import standin.State.Order;
import standin.State.Request;

final class BookingOps {

    static final String OVO = "ov", LOYALTY = "lc";

    private BookingOps() {
    }

    static void register(Map<String, Op> ops) {
        ops.put("GetCityListByMovie", p -> cityListByMovie(p.get("MovieId")));
        ops.put("GetCinemaListByMovieCity", p -> cinemaListByMovieCity(p.get("MovieId"), p.get("CityCode")));
        ops.put("GetCinemaType", p -> cinemaTypes(p.get("CinemaId"), p.get("MovieId"), p.get("CityCode")));
        ops.put("GetBizDate_V3", p -> showDates(p.get("MovieId"), p.get("CityCode"), p.get("CinemaId"), p.get("CinemaClassId")));
        // the date travels in the element ScheduleId (Schedule.GetShowTime sends its ScheduleDate there)
        ops.put("GetBizShowTime_V3",
                p -> showTimes(p.get("MovieId"), p.get("CityCode"), p.get("CinemaId"), p.get("CinemaClassId"), p.get("ScheduleId")));
        ops.put("GetSeatLayout_V3", p -> seatLayout(p.get("ScheduleId"), p.get("LoyaltyRequestId"), p.get("MemberId")));
        ops.put("RequestSeatsConfirm_V2", p -> confirmSeats(p.get("DeviceID"), p.get("RequestId"), p.get("SelectedSeats")));
        ops.put("UpdateCustomerInfo", p -> customerInfo(p));
        ops.put("GetTNC", p -> ok("PageContent", s(data(), "terms")));
        ops.put("GetPaymentModeData", p -> paymentModes(p.get("LoyaltyRequestId"), p.get("OrderId"), p.get("MemberId")));
        ops.put("PaymentCheckoutProcessOVO", BookingOps::payWithOvo);
        ops.put("GetOrderSummary_V2", p -> orderSummary(p));
        ops.put("GetHistory", p -> history(p.get("DeviceId")));
        ops.put("GetHistoryDetail", p -> historyDetail(p.get("DeviceId"), p.get("OrderId")));
    }

    // ---- choosing a show

    private static String cityListByMovie(String movieId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Show show : Catalog.shows(movieId, "", "", "", null))
            ids.add(show.cityId());
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject city : list(data(), "cities"))
            if (ids.contains(s(city, "id")))
                cities.add(city);
        return ScheduleOps.cities(cities);
    }

    private static String cinemaListByMovieCity(String movieId, String cityCode) {
        Set<JsonObject> cinemas = new LinkedHashSet<>();
        for (Show show : Catalog.shows(movieId, cityCode, "", "", null))
            cinemas.add(show.cinema);
        return ScheduleOps.cinemas(new ArrayList<>(cinemas));
    }

    private static String cinemaTypes(String cinemaId, String movieId, String cityCode) {
        JsonObject cinema = find("cinemas", cinemaId);
        List<String> classes = new ArrayList<>();
        for (String classId : cinema == null ? new ArrayList<String>() : Catalog.classesOf(cinema))
            if (!Catalog.shows(movieId, cityCode, cinemaId, classId, null).isEmpty())
                classes.add(classId);
        return classes.isEmpty() ? error("ErrorDesc", "No classes found") : ok("CinemaClasses", Catalog.classesJson(classes));
    }

    private static String showDates(String movieId, String cityCode, String cinemaId, String classId) {
        Set<LocalDate> dates = new LinkedHashSet<>();
        for (Show show : Catalog.shows(movieId, cityCode, cinemaId, classId, null))
            dates.add(show.date);
        JsonArray a = new JsonArray();
        for (LocalDate d : dates)
            a.add(obj("ShowDate", d.atStartOfDay().format(Catalog.SHOW_DATE), "ShowDateDisp", d.format(Catalog.SHOW_DATE_DISP)));
        return a.size() == 0 ? error("ErrorDesc", "No show dates found") : ok("ScheduleShowDate", a);
    }

    private static String showTimes(String movieId, String cityCode, String cinemaId, String classId, String showDate) {
        LocalDate date = Catalog.parseDate(showDate);
        if (date == null)
            return error("ErrorDesc", "Invalid show date");
        JsonArray a = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (Show show : Catalog.shows(movieId, cityCode, cinemaId, classId, date))
            a.add(obj("ScheduleId", show.id(), "ShowTime", show.time.format(Catalog.TIME), "MovieFormat", show.format,
                    "Price", n(Catalog.seatMap(show.classId()), "price"), "ScreenName", s(show.hall, "screen"),
                    "IsActive", trueFalse(show.start().isAfter(now))));
        return a.size() == 0 ? error("ErrorDesc", "No show times found") : ok("CinemaShowTime", a);
    }

    // ---- seats

    static long holdMinutes() {
        long m = n(object(data(), "payment"), "seatHoldMinutes");
        return m > 0 ? m : 15;
    }

    private static List<String> seatsOf(JsonObject map) {
        List<String> seats = new ArrayList<>();
        for (char row : s(map, "rows").toCharArray())
            for (int i = 1; i <= n(map, "seatsPerRow"); i++)
                seats.add(row + String.valueOf(i));
        return seats;
    }

    /** Seats of a show sold (data and paid orders) or held by an unpaid order of another request. */
    private static Set<String> taken(JsonObject map, String scheduleId, String exceptRequestId) {
        Set<String> taken = new LinkedHashSet<>();
        Catalog.array(map, "soldSeats").forEach(e -> taken.add(e.getAsString()));
        for (Order o : State.orders.values())
            if (o.scheduleId.equals(scheduleId) && o.held(holdMinutes()) && (o.paid || !o.requestId.equals(exceptRequestId)))
                taken.addAll(o.seats);
        return taken;
    }

    /** Opens a seat request for the show and answers its map (SeatLayoutConstant keys, error key ErrDesc). */
    private static String seatLayout(String scheduleId, String loyaltyRequestId, String memberId) {
        Show show = Catalog.show(scheduleId);
        if (show == null)
            return error("ErrDesc", "This show is not available");
        String requestId = String.valueOf(State.next(500000));
        State.requests.put(requestId, new Request(requestId, scheduleId, memberId, loyaltyRequestId));
        JsonObject map = Catalog.seatMap(show.classId());
        Set<String> taken = taken(map, scheduleId, requestId);
        // a row a line: "E:000001100000" is row E, seats E1 to E12, '0' free, '1' taken
        JsonArray rows = new JsonArray();
        int free = 0;
        for (char row : s(map, "rows").toCharArray()) {
            StringBuilder line = new StringBuilder().append(row).append(':');
            for (int i = 1; i <= n(map, "seatsPerRow"); i++) {
                boolean isTaken = taken.contains(row + String.valueOf(i));
                line.append(isTaken ? '1' : '0');
                free += isTaken ? 0 : 1;
            }
            rows.add(line.toString());
        }
        String className = Catalog.className(show.classId());
        boolean loyalty = LoyaltyOps.signedIn(loyaltyRequestId, memberId);
        JsonArray classes = new JsonArray();
        classes.add(obj("ScheduleClassId", scheduleId, "CinemaClassId", show.classId(), "AreaCode", "000" + show.classId(),
                "SeatClass", className, "PackageName", className, "Price", n(map, "price"), "BookingFee", n(map, "bookingFee"),
                "Qty", "0", "AvailableSeats", free, "minQty", n(map, "minQty"), "maxQty", n(map, "maxQty"),
                "minNoOfSeats", n(map, "minQty"), "IsLoyalty", trueFalse(loyalty), "IsPackage", "False"));
        JsonObject m = show.movie;
        return json(obj("ErrDesc", "0", "RequestId", requestId, "ScheduleId", scheduleId, "MovieId", s(m, "id"),
                "MovieName", s(m, "name"), "MovieRatings", s(m, "rating"), "CinemaId", s(show.cinema, "id"),
                "CinemaName", s(show.cinema, "name"), "CinemaClassId", show.classId(), "CinemaClass", className,
                "ScheduleClassId", scheduleId, "CinemaNo", s(show.hall, "screen"), "ScreenName", s(show.hall, "screen"),
                "MovieFormat", show.format, "Format", show.format, "ShowDate", show.date.atStartOfDay().format(Catalog.SHOW_DATE),
                "ShowDateDisp", show.date.format(Catalog.SHOW_DATE_DISP), "ShowTime", show.time.format(Catalog.TIME),
                "AvailableSeats", free, "MaxSeats", n(map, "maxQty"), "Layout", rows, "ClassList", classes));
    }

    /** Holds the seats of a request and answers its order (error key ErrDesc). */
    private static String confirmSeats(String deviceId, String requestId, String selectedSeats) {
        Request r = State.requests.get(requestId);
        if (r == null)
            return error("ErrDesc", "Unknown seat request, please choose the show again");
        Show show = Catalog.show(r.scheduleId);
        if (show == null)
            return error("ErrDesc", "This show is not available");
        for (Order o : State.orders.values())
            if (o.paid && o.requestId.equals(requestId))
                return error("ErrDesc", "This order is already paid");
        Set<String> seats = new LinkedHashSet<>();
        for (String seat : selectedSeats.split("[,;]"))
            if (!seat.trim().isEmpty())
                seats.add(seat.trim().toUpperCase(Locale.US));
        JsonObject map = Catalog.seatMap(show.classId());
        if (seats.isEmpty())
            return error("ErrDesc", "Please select your seats");
        if (seats.size() < n(map, "minQty"))
            return error("ErrDesc", "Please select at least " + n(map, "minQty") + " seats");
        if (seats.size() > n(map, "maxQty"))
            return error("ErrDesc", "You can select at most " + n(map, "maxQty") + " seats");
        Set<String> taken = taken(map, r.scheduleId, requestId);
        List<String> all = seatsOf(map);
        for (String seat : seats) {
            if (!all.contains(seat))
                return error("ErrDesc", "Seat " + seat + " does not exist");
            if (taken.contains(seat))
                return error("ErrDesc", "Seat " + seat + " is no longer available");
        }
        State.orders.values().removeIf(o -> o.requestId.equals(requestId));
        Order o = new Order(State.next(710000), requestId, deviceId, show, new ArrayList<>(seats), n(map, "price"), n(map, "bookingFee"));
        o.memberId = r.memberId;
        o.loyaltyRequestId = r.loyaltyRequestId;
        State.orders.put(o.id, o);
        // TotalPrice is the tickets' price without the fee: FragmentOVOPayment adds BookingFee to it
        return json(obj("ErrDesc", "0", "RequestId", requestId, "OrderId", o.id, "ScheduleId", r.scheduleId,
                "SeatNumber", String.join(", ", o.seats), "NoofSeats", o.seats.size(), "PricePerTicket", o.price,
                "TotalTicket", o.ticketTotal(), "TotalPrice", o.ticketTotal(), "BookingFee", o.fee, "GrossAmount", o.gross(),
                "HoldMinutes", holdMinutes()));
    }

    /** The unpaid order of a request, or null. */
    private static Order openOrder(String requestId) {
        for (Order o : State.orders.values())
            if (!o.paid && o.requestId.equals(requestId))
                return o;
        return null;
    }

    static Order order(String orderId) {
        try {
            return State.orders.get(Long.parseLong(orderId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String customerInfo(CinemaServer.Params p) {
        Order o = openOrder(p.get("RequestId"));
        if (o == null || !o.held(holdMinutes()))
            return error("ErrorDesc", "No seats are held for this request");
        if (p.get("Name").isEmpty())
            return error("ErrorDesc", "Please enter your name");
        if (!p.get("Email").matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))
            return error("ErrorDesc", "Please enter a valid email address");
        if (!p.get("MobileNo").replaceAll("[ -]", "").matches("\\+?[0-9]{8,15}"))
            return error("ErrorDesc", "Please enter a valid mobile number");
        o.name = p.get("Name");
        o.email = p.get("Email");
        o.mobile = p.get("MobileNo");
        o.subscription = p.get("Subscription");
        if (!p.get("MemberId").isEmpty())
            o.memberId = p.get("MemberId");
        return ok("OrderId", o.id, "RequestId", o.requestId);
    }

    // ---- payment

    private static String paymentModes(String loyaltyRequestId, String orderId, String memberId) {
        Order o = order(orderId);
        if (o == null)
            return error("ErrorDesc", "Order not found");
        JsonObject loyalty = object(data(), "loyalty");
        JsonArray modes = new JsonArray();
        modes.add(obj("PayType", OVO, "PaymentMode", "OVO", "FieldMode", s(object(data(), "payment"), "ovoFieldMode")));
        JsonObject member = LoyaltyOps.member(memberId);
        if (member != null && LoyaltyOps.signedIn(loyaltyRequestId, memberId))
            modes.add(obj("PayType", LOYALTY, "PaymentMode", s(loyalty, "paymentModeName"),
                    "RedeemPoints", LoyaltyOps.pointsRequired(o), "PointsBalance", LoyaltyOps.balance(member)));
        return ok("OrderId", o.id, "GrossAmount", o.gross(), "PaymentModes", modes);
    }

    private static String ovoAnswer(String desc, String code, String transId) {
        return json(obj("ErrDesc", desc, "ErrorCode", code, "PaymentTransId", transId));
    }

    /** Billing stand-in: pays the order only while CinemaServer.setPaid(true) is on; ErrorCode "500" otherwise. */
    private static String payWithOvo(CinemaServer.Params p) {
        Order o = order(p.get("OrderId"));
        if (o == null)
            return ovoAnswer("Order not found", "404", "");
        if (o.paid)
            return ovoAnswer("This order is already paid", "409", "");
        if (!o.held(holdMinutes()))
            return ovoAnswer("Your seats were released, please choose them again", "500", "");
        if (!p.get("GrossAmount").equals(String.valueOf(o.gross())))
            return ovoAnswer("The amount " + p.get("GrossAmount") + " does not match the order total " + o.gross(), "400", "");
        if (p.get("OVOMobileNo").isEmpty() && p.get("OVOCardNumber").isEmpty())
            return ovoAnswer("Please enter your OVO number", "400", "");
        o.ovoCardNumber = p.get("OVOCardNumber");
        o.ovoMobileNo = p.get("OVOMobileNo");
        if (!CinemaServer.paid())
            return ovoAnswer("OVO payment was not completed", "500", "");
        if (o.email.isEmpty())
            o.email = p.get("UserEmail");
        if (o.mobile.isEmpty())
            o.mobile = p.get("UserMobileNo");
        markPaid(o, OVO, "OVO", "OVO" + State.next(7000000));
        return ovoAnswer("0", "0", o.paymentTransId);
    }

    static void markPaid(Order o, String payType, String paymentMode, String transId) {
        o.paid = true;
        o.payType = payType;
        o.paymentMode = paymentMode;
        o.paymentTransId = transId;
        long bookingId = State.next(880000);
        o.bookingId = String.valueOf(bookingId);
        String code = Long.toString(bookingId * 2654435761L % 2176782336L, 36).toUpperCase(Locale.US);
        o.bookingNumber = "RV" + "000000".substring(code.length()) + code;
    }

    // ---- order summary and history

    /** A booking with the keys of PaymentConstant (OrderSummaryFragment, HistoryDetailsFragment). */
    private static JsonObject bookingJson(Order o) {
        boolean loyalty = o.payType.equals(LOYALTY);
        return obj("BookingId", o.bookingId, "BookingNumber", o.bookingNumber, "OrderId", o.id, "MovieName", o.movieName,
                "CinemaName", o.cinemaName, "ShowTime", o.start.format(Catalog.BOOKED), "Format", o.format, "CinemaNo", o.cinemaNo,
                "CinemaClass", o.className, "Email", o.email, "PaymentMode", o.paymentMode, "SeatNumber", String.join(", ", o.seats),
                "NoofSeats", o.seats.size(), "PricePerTicket", o.price, "TotalTicket", o.ticketTotal(), "ConvenieceFee", o.fee,
                "DiscountAmount", "0", "LoyaltyPoints", loyalty ? String.valueOf(o.loyaltyPoints) : "",
                "LoyaltyAmount", loyalty ? String.valueOf(o.gross()) : "", "TotalPrice", o.gross(),
                "QrCode", Images.qrCode(o.bookingNumber), "OrderStatus", "Confirmed");
    }

    private static String orderSummary(CinemaServer.Params p) {
        Order o = order(p.get("OrderId"));
        if (o == null || !o.requestId.equals(p.get("RequestId")))
            return error("ErrorDesc", "Order not found");
        if (!o.paid || !p.get("PayStatus").equals("1"))
            return error("ErrorDesc", "Payment for this order has not been received");
        if (!o.payType.equals(p.get("PayType")))
            return error("ErrorDesc", "This order was not paid with " + (p.get("PayType").equals(LOYALTY) ? "MaxxCard points"
                    : p.get("PayType").equals(OVO) ? "OVO" : "a card"));
        if (o.payType.equals(OVO) && !o.paymentTransId.equals(p.get("PayRefId")))
            return error("ErrorDesc", "Unknown payment reference " + p.get("PayRefId"));
        JsonArray a = new JsonArray();
        a.add(bookingJson(o));
        return ok("BookingOrderDetails", a);
    }

    private static String history(String deviceId) {
        List<Order> newestFirst = new ArrayList<>(State.orders.values());
        Collections.reverse(newestFirst);
        JsonArray a = new JsonArray();
        for (Order o : newestFirst)
            if (o.paid && o.deviceId.equals(deviceId) && !deviceId.isEmpty())
                a.add(obj("BookingId", o.bookingId, "BookingNumber", o.bookingNumber, "OrderId", o.id, "MovieName", o.movieName,
                        "CinemaName", o.cinemaName, "ShowTime", o.start.format(Catalog.BOOKED), "TotalPrice", o.gross()));
        return a.size() == 0 ? error("ErrorDesc", "No booking history found") : ok("BookingHistory", a);
    }

    private static String historyDetail(String deviceId, String orderId) {
        Order o = order(orderId);
        if (o == null || !o.paid || !o.deviceId.equals(deviceId) || deviceId.isEmpty())
            return error("ErrorDesc", "Booking " + orderId + " was not found for this device");
        JsonArray a = new JsonArray();
        a.add(bookingJson(o));
        return ok("BookingHistory", a);
    }
}
