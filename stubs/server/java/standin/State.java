// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// the in-memory state (favourites, seat requests and orders, sign-ins, points, enquiries).
package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Everything the operations change; all access is under CinemaServer.LOCK, reset() clears it. */
final class State {

    private State() {
    }

    /** device id -> favourite type -> unique ids, in the order added. */
    static final Map<String, Map<String, Set<String>>> favourites = new HashMap<>();
    /** RequestId (from GetSeatLayout_V3) -> request. */
    static final Map<String, Request> requests = new HashMap<>();
    static final Map<Long, Order> orders = new LinkedHashMap<>();
    static final List<JsonObject> enquiries = new ArrayList<>();
    /** LoyaltyRequestId (from Login) -> member id. */
    static final Map<String, String> signIns = new HashMap<>();
    /** member id -> points balance, once it has changed from the data file's. */
    static final Map<String, Long> points = new HashMap<>();
    private static long counter;

    static void clear() {
        favourites.clear();
        requests.clear();
        orders.clear();
        enquiries.clear();
        signIns.clear();
        points.clear();
        counter = 0;
    }

    /** The next number of a running sequence shared by all ids: base + 1, 2, ... */
    static long next(long base) {
        return base + ++counter;
    }

    static Set<String> favourites(String deviceId, String type) {
        return favourites.computeIfAbsent(deviceId, d -> new HashMap<>()).computeIfAbsent(type, t -> new LinkedHashSet<>());
    }

    /** A seat-selection session for one show, opened by GetSeatLayout_V3. */
    static final class Request {
        final String id;
        final String scheduleId;
        final String memberId;
        final String loyaltyRequestId;

        Request(String id, String scheduleId, String memberId, String loyaltyRequestId) {
            this.id = id;
            this.scheduleId = scheduleId;
            this.memberId = memberId;
            this.loyaltyRequestId = loyaltyRequestId;
        }
    }

    /** An order: held seats until paid, then a booking in the device's history. */
    static final class Order {
        final long id;
        final String requestId;
        final String deviceId;
        final String scheduleId;
        final List<String> seats;
        final long price;
        final long fee;
        final long heldAt = System.currentTimeMillis();
        // what the booking shows, copied from the show when the seats were taken
        final String movieName, cinemaName, cinemaNo, format, className;
        final LocalDateTime start;
        String name = "", email = "", mobile = "", subscription = "", memberId = "", loyaltyRequestId = "";
        boolean paid;
        String payType = "", paymentMode = "", paymentTransId = "", bookingId = "", bookingNumber = "";
        String ovoCardNumber = "", ovoMobileNo = "";
        long loyaltyPoints;

        Order(long id, String requestId, String deviceId, Catalog.Show show, List<String> seats, long price, long fee) {
            this.id = id;
            this.requestId = requestId;
            this.deviceId = deviceId;
            this.scheduleId = show.id();
            this.seats = seats;
            this.price = price;
            this.fee = fee;
            this.movieName = Catalog.s(show.movie, "name");
            this.cinemaName = Catalog.s(show.cinema, "name");
            this.cinemaNo = Catalog.s(show.hall, "screen");
            this.format = show.format;
            this.className = Catalog.className(show.classId());
            this.start = show.start();
        }

        long ticketTotal() {
            return price * seats.size();
        }

        /** What the customer pays: the tickets plus the booking fee. */
        long gross() {
            return ticketTotal() + fee;
        }

        boolean held(long holdMinutes) {
            return paid || System.currentTimeMillis() - heldAt < holdMinutes * 60_000L;
        }

        JsonObject view() {
            JsonArray s = new JsonArray();
            seats.forEach(s::add);
            return Catalog.obj("OrderId", id, "RequestId", requestId, "DeviceId", deviceId, "ScheduleId", scheduleId, "Seats", s,
                    "MovieName", movieName, "CinemaName", cinemaName, "CinemaClass", className,
                    "ShowTime", start.format(Catalog.BOOKED), "PricePerTicket", price, "BookingFee", fee, "TotalPrice", gross(),
                    "Name", name, "Email", email, "Mobile", mobile, "Subscription", subscription, "MemberId", memberId,
                    "Paid", paid, "PayType", payType, "PaymentMode", paymentMode, "PaymentTransId", paymentTransId,
                    "BookingId", bookingId, "BookingNumber", bookingNumber, "LoyaltyPoints", loyaltyPoints,
                    "OvoCardNumber", ovoCardNumber, "OvoMobileNo", ovoMobileNo);
        }
    }
}
