// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// the ILoyalty operations. Login is a sign-in stand-in: it checks email and password against the
// members of data.json. Loyalty.java returns only a text result, so every answer is JSON text whose
// keys are those of the loyaltyservice classes (Member, Balance, SetOrderLoyaltyPointsResp) and of
// MaxxCardDetailsConstant, with the error key ErrDesc.
package standin;

import static standin.Catalog.data;
import static standin.Catalog.error;
import static standin.Catalog.img;
import static standin.Catalog.json;
import static standin.Catalog.list;
import static standin.Catalog.n;
import static standin.Catalog.obj;
import static standin.Catalog.object;
import static standin.Catalog.s;
import static standin.Catalog.today;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.CinemaServer.Op;
import standin.State.Order;

final class LoyaltyOps {

    private LoyaltyOps() {
    }

    static void register(Map<String, Op> ops) {
        ops.put("Login", p -> login(p.get("EMail"), p.get("Password")));
        ops.put("GetMemberDetails", p -> memberDetails(p.get("LoyaltyRequestId"), p.get("MemberId")));
        ops.put("GetMemberBalanceList", p -> balanceList(p.get("LoyaltyRequestId"), p.get("MemberId")));
        ops.put("SetOrderLoyaltyPoints", LoyaltyOps::redeem);
    }

    static JsonObject member(String memberId) {
        return memberId.isEmpty() ? null : Catalog.find(list(data(), "members"), "memberId", memberId);
    }

    /** Whether the LoyaltyRequestId was given to that member by Login. */
    static boolean signedIn(String loyaltyRequestId, String memberId) {
        return !memberId.isEmpty() && memberId.equals(State.signIns.get(loyaltyRequestId));
    }

    static long balance(JsonObject member) {
        return State.points.getOrDefault(s(member, "memberId"), n(member, "points"));
    }

    /** The points that pay an order's whole amount (tickets and booking fee), rounded up. */
    static long pointsRequired(Order o) {
        long value = Math.max(1, n(object(data(), "loyalty"), "pointValue"));
        return (o.gross() + value - 1) / value;
    }

    private static String login(String email, String password) {
        if (email.isEmpty() || password.isEmpty())
            return error("ErrDesc", "Please enter your email and password");
        for (JsonObject m : list(data(), "members"))
            if (s(m, "email").equalsIgnoreCase(email) && s(m, "password").equals(password)) {
                String loyaltyRequestId = String.valueOf(State.next(310000));
                State.signIns.put(loyaltyRequestId, s(m, "memberId"));
                return memberAnswer(m, loyaltyRequestId);
            }
        return error("ErrDesc", "Invalid email or password");
    }

    private static String memberDetails(String loyaltyRequestId, String memberId) {
        JsonObject m = member(memberId);
        if (m == null || !signedIn(loyaltyRequestId, memberId))
            return error("ErrDesc", "Please log in to your MaxxCard");
        return memberAnswer(m, loyaltyRequestId);
    }

    private static String balanceList(String loyaltyRequestId, String memberId) {
        JsonObject m = member(memberId);
        if (m == null || !signedIn(loyaltyRequestId, memberId))
            return error("ErrDesc", "Please log in to your MaxxCard");
        return json(obj("ErrDesc", "0", "BalanceList", balances(m)));
    }

    private static JsonArray balances(JsonObject m) {
        JsonObject loyalty = object(data(), "loyalty");
        JsonArray a = new JsonArray();
        a.add(obj("TypeId", s(loyalty, "balanceTypeId"), "Name", s(loyalty, "balanceName"), "PointsRemaining", balance(m),
                "LifetimePointsBalanceDisplay", n(m, "lifetimePoints"), "Message", "", "IsDefault", "true"));
        return a;
    }

    /** {"ErrDesc":"0","LoyaltyRequestId","MemberDetails":{Member's keys, BalanceList, PointsExpiryList}}. */
    private static String memberAnswer(JsonObject m, String loyaltyRequestId) {
        JsonArray expiry = new JsonArray();
        long expiring = Math.min(n(m, "expiringPoints"), balance(m));
        if (expiring > 0)
            expiry.add(obj("BalanceTypeId", s(object(data(), "loyalty"), "balanceTypeId"),
                    "ExpireOn", today().plusDays(n(m, "pointsExpireInDays")).format(Catalog.DAY), "PointsExpiring", expiring));
        JsonObject details = obj("MemberId", s(m, "memberId"), "CardNumber", s(m, "cardNumber"), "FirstName", s(m, "firstName"),
                "LastName", s(m, "lastName"), "UserName", s(m, "email"), "EMail", s(m, "email"), "MobilePhone", s(m, "mobile"),
                "DateOfBirth", s(m, "dateOfBirth"), "Gender", s(m, "gender"), "Status", "Active", "LevelId", s(m, "levelId"),
                "LevelName", s(m, "levelName"), "ClubId", s(m, "clubId"), "ClubName", s(m, "clubName"),
                "ExpiryDate", today().plusDays(n(m, "membershipExpiresInDays")).format(Catalog.DAY), "MembershipActivated", "true",
                "MaxxCardImage", img(s(m, "image")), "LoyaltyRequestId", loyaltyRequestId,
                "BalanceList", balances(m), "PointsExpiryList", expiry);
        return json(obj("ErrDesc", "0", "LoyaltyRequestId", loyaltyRequestId, "MemberDetails", details));
    }

    /** Pays an unpaid order with the member's points when the balance covers its whole amount. */
    private static String redeem(CinemaServer.Params p) {
        String memberId = p.get("MemberId");
        JsonObject m = member(memberId);
        if (m == null || !signedIn(p.get("LoyaltyRequestId"), memberId))
            return error("ErrDesc", "Please log in to your MaxxCard");
        Order o = BookingOps.order(p.get("OrderId"));
        if (o == null)
            return error("ErrDesc", "Order not found");
        if (o.paid)
            return error("ErrDesc", "This order is already paid");
        if (!o.held(BookingOps.holdMinutes()))
            return error("ErrDesc", "Your seats were released, please choose them again");
        long required = pointsRequired(o);
        if (p.get("RedeemPointsSpecified").equalsIgnoreCase("true")) {
            double offered;
            try {
                offered = Double.parseDouble(p.get("RedeemPoints"));
            } catch (NumberFormatException e) {
                offered = 0;
            }
            if (offered < required)
                return error("ErrDesc", "The order needs " + required + " points");
        }
        long balance = balance(m);
        if (balance < required)
            return error("ErrDesc", "Not enough points: the order needs " + required + " points, your balance is " + balance);
        State.points.put(memberId, balance - required);
        o.memberId = memberId;
        o.loyaltyPoints = required;
        BookingOps.markPaid(o, BookingOps.LOYALTY, s(object(data(), "loyalty"), "paymentModeName"), "LC" + State.next(7000000));
        return json(obj("ErrDesc", "0", "OrderId", o.id, "OrderAmt", o.gross(), "RedeemPoints", required, "RedeemAmt", o.gross(),
                "TotalCharges", 0, "TotalPrice", o.gross(), "PointsRemaining", balance - required));
    }
}
