// Stand-in for the PrivoMex REST API (https://{api,shop,service,delivery}.example/webapi/[api/v2/]...,
// feedback-mock.example/multimedia, shop.example/Home/*M info pages): the endpoints the app's code calls,
// answered from State (seed.json + what earlier calls changed). JSON names follow the app's DTOs.
package standin;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static standin.StandIn.*;
import static standin.State.*;

final class AppApi {
    private AppApi() { }

    static void register() {
        // ---- A: start-up, session, location ----
        route("POST", "token", AppApi::token);
        route("POST", "Account/ObtainLocalAccessTokenForExternalLogin", AppApi::socialLogin);
        route("GET", "user/FullProfile", r -> profile(r.user()));
        route("GET", "General/HomePageLayoutV2", AppApi::homeLayout);
        route("GET", "App/Info", AppApi::appInfo);
        route("GET", "vendor/ServingRestaurantCount", r -> {
            double[] l = r.loc(); int n = l == null ? 0 : serving(l).size();
            return o("servingRestaurantCount", n, "servingRestaurantText", n == 0 ? "No restaurants deliver here yet" : n + " restaurants deliver here", "servingRestaurantTextColor", n == 0 ? "#E53935" : "#43A047");
        });
        route("GET", "app/cityStatus", r -> {
            JsonObject past = city(new double[]{r.d("PastLocationLat", 0), r.d("PastLocationLng", 0)}), cur = city(r.loc());
            String pc = str(past, "city"), cc = str(cur, "city");
            boolean changed = cc != null && pc != null && !cc.equals(pc);
            return o("isCityChanged", changed, "currentCity", cc, "pastCity", pc, "message", changed ? "You are now in " + cc + ". Show restaurants in " + cc + "?" : null, "topBanner", null, "popupImage", null);
        });
        route("GET", "app/CityList", r -> {
            List<JsonObject> l = new ArrayList<>(); JsonObject cur = city(r.loc()); int i = 0;
            for (JsonObject c : list(seed, "cities")) l.add(o("position", i++, "city", str(c, "city"), "locationLat", dbl(c, "lat"), "locationLng", dbl(c, "lng"), "isSelected", cur != null && str(cur, "city").equals(str(c, "city"))));
            return l;
        });
        route("POST", "PushNotification/RegisterClient", r -> {
            JsonObject u = r.userOrNull();
            log.add(o("action", "RegisterClient", "user", u == null ? 0 : num(u, "UserId"), "params", r.p));
            if (u != null) u.addProperty("pushToken", r.s("RegistrationId")); // the device's push token, kept for the signed-in user
            return ok("Device registered", log.size());
        });
        route("POST", "General/logAction", r -> { log.add(o("action", "logAction", "params", r.p)); return o("MsgText", "Action logged", "MsgType", "Success"); });
        route("GET", "GeoReverse", r -> {
            double lat = r.d("LocationLat", 0), lng = r.d("LocationLng", 0); JsonObject c = city(new double[]{lat, lng}), near = null; double best = 1e9;
            for (JsonObject v : vendors) { double k = km(lat, lng, dbl(v, "lat"), dbl(v, "lng")); if (k < best) { best = k; near = v; } }
            String place = near != null && best < 3 ? str(near, "address") : c != null ? str(c, "city") : String.format(Locale.ROOT, "%.4f, %.4f", lat, lng);
            return o("locationLat", lat, "locationLng", lng, "address", place);
        });

        // ---- B: account ----
        route("POST", "Account/Register", AppApi::register);
        route("POST", "account/SendPasswordResetLink", r -> {
            String email = r.s("email", r.s("Email"));
            if (userByLogin(email) == null) throw bad("No account is registered with " + email + ".");
            return o("Message", "A password reset link has been sent to " + email + ".");
        });
        route("POST", "user/UpdateProfile", r -> {
            JsonObject u = r.user();
            String fn = r.s("Firstname", r.s("FirstName")), ln = r.s("Lastname", r.s("LastName")), ph = r.s("PhoneNumber");
            if (fn == null || fn.isBlank()) throw bad("First name is required.");
            u.addProperty("FirstName", fn); if (ln != null) u.addProperty("LastName", ln); if (ph != null) u.addProperty("PhoneNumber", ph);
            return ok("Profile updated successfully.", num(u, "UserId"));
        });
        route("POST", "user/ChangePassword", r -> {
            JsonObject u = r.user();
            if (!Objects.equals(r.s("OldPassword"), str(u, "password"))) throw bad("Incorrect password.");
            String np = r.s("Newpassword", r.s("NewPassword"));
            if (np == null || np.length() < 6) throw bad("The new password must be at least 6 characters long.");
            if (r.s("ConfirmPassword") != null && !np.equals(r.s("ConfirmPassword"))) throw bad("The new password and confirmation password do not match.");
            u.addProperty("password", np);
            return ok("Password changed successfully.", num(u, "UserId"));
        });
        route("POST", "Address", AppApi::saveAddress);
        route("DELETE", "Address", r -> {
            JsonObject u = r.user(); JsonArray a = u.getAsJsonArray("Addresses");
            for (int i = 0; i < a.size(); i++) if (String.valueOf(num(a.get(i).getAsJsonObject(), "Id")).equals(r.s("AddressId"))) {
                boolean wasDefault = a.remove(i).getAsJsonObject().get("IsDefault").getAsBoolean();
                if (wasDefault && a.size() > 0) a.get(0).getAsJsonObject().addProperty("IsDefault", true);
                return "Address deleted successfully.";
            }
            throw notFound("Address not found.");
        });
        route("GET", "user/GetDeleteFormForUser", r -> {
            JsonObject u = r.user(); List<JsonObject> info = new ArrayList<>();
            for (JsonObject ord : orders) if (num(ord, "UserId") == num(u, "UserId") && active(ord)) info.add(o("OrderId", num(ord, "OrderId"), "Info", "Order " + str(ord, "OrderNumber") + " is still " + str(ord, "OrderStatus")));
            return o("InfoTitle", "Before you delete your account", "InfoList", info, "ReasonList", seed.get("deleteReasons"),
                    "HasError", !info.isEmpty(), "AlertMessage", info.isEmpty() ? null : "You have orders in progress.");
        });
        route("POST", "user/DeleteMyAccount_E547CF59718A464195D6C06B6E50903A", r -> {
            JsonObject u = r.user();
            if (!r.b("HasConfirmed")) throw bad("Please confirm the deletion of your account.");
            users.remove(u); tokens.values().removeIf(s -> s.user() == u); carts.removeIf(c -> num(c, "UserId") == num(u, "UserId"));
            return ok("Your account has been deleted.", num(u, "UserId"));
        });

        // ---- C, D: discover, vendors, menus ----
        route("GET", "Vendor/GetVendors1", AppApi::vendorList);
        route("*", "vendor/UpdateUserFavorite", r -> {
            JsonObject u = r.user(); JsonObject v = vendor(r.s("VendorId"));
            if (v == null) throw notFound("Vendor not found.");
            toggle(u.getAsJsonArray("favVendors"), num(v, "id"), !"Remove".equalsIgnoreCase(r.s("action", "Add")));
            return ok("Favourite updated.", num(v, "id"));
        });
        route("GET", "vendor/AutoSuggest", r -> { // SuggestCategoryModel list: vendors (Value = id), cuisines (Category), dishes (Item) of the vendors delivering to the request's location
            String kw = r.s("Keyword", "").toLowerCase(Locale.ROOT); List<JsonObject> l = new ArrayList<>(); Set<String> cuisines = new TreeSet<>();
            List<JsonObject> near = serving(r.loc());
            for (JsonObject v : near) if (str(v, "name").toLowerCase(Locale.ROOT).contains(kw)) l.add(o("DisplayText", str(v, "name"), "Value", String.valueOf(num(v, "id")), "ValueType", "Vendor", "DisplayOrder", l.size() + 1, "Item", null));
            for (JsonObject v : near) for (String c : str(v, "cuisine").split(",\\s*")) if (c.toLowerCase(Locale.ROOT).contains(kw)) cuisines.add(c);
            for (String c : cuisines) l.add(o("DisplayText", c, "Value", c, "ValueType", "Category", "DisplayOrder", l.size() + 1, "Item", null));
            for (JsonObject v : near) for (JsonObject p : productsOf(v)) if (str(p, "name").toLowerCase(Locale.ROOT).contains(kw)) l.add(o("DisplayText", str(p, "name"), "Value", str(p, "name"), "ValueType", "Item", "DisplayOrder", l.size() + 1, "Item", str(p, "name")));
            return l;
        });
        route("GET", "product/InitialAutoSuggestItems", r -> { // the vendors delivering to the request's location, and their dishes
            List<String> vs = new ArrayList<>(), ps = new ArrayList<>(); double[] l = r.loc();
            for (JsonObject v : serving(l)) { vs.add(str(v, "name")); for (JsonObject p : productsOf(v)) if (ps.size() < 5) ps.add(str(p, "name")); }
            return List.of(o("DisplayOrder", 1, "Heading", "Trending restaurants", "Items", vs), o("DisplayOrder", 2, "Heading", "Trending dishes", "Items", ps));
        });
        route("GET", "product/SearchInMultiVendor", r -> {
            String kw = r.s("Keyword", "").toLowerCase(Locale.ROOT); JsonObject u = r.userOrNull(); List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : vendors) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : productsOf(v)) if (str(p, "name").toLowerCase(Locale.ROOT).contains(kw))
                    items.add(o("ProductId", num(p, "productId"), "CategoryId", num(p, "categoryId"), "Name", str(p, "name"), "Price", dbl(p, "price"), "OldPrice", dbl(p, "oldPrice"), "ProductDesc", str(p, "desc"), "IsFavouriteProduct", fav(u, "favProducts", num(p, "productId"))));
                if (!items.isEmpty()) out.add(o("VendorId", num(v, "id"), "Name", str(v, "name"), "ShortName", str(v, "name"), "Address", str(v, "address"), "Logo", "", "DisplayOrder", out.size() + 1, "Items", items));
            }
            return page(out, r.i("pageno", 1), r.i("pagesize", 20));
        });
        route("GET", "vendor/GetVendorDetail", r -> {
            JsonObject v = vendor(r.s("VendorId"));
            return v == null ? List.of() : List.of(vendorDetail(v, r));
        });
        route("GET", "Vendor/GetVendorTiming", r -> {
            JsonObject v = vendor(r.s("VendorId")); if (v == null) throw notFound("Vendor not found.");
            List<JsonObject> l = new ArrayList<>();
            for (DayOfWeek d : DayOfWeek.values()) l.add(o("day", d.getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH), "openingTime", str(v, "open"), "closingTime", str(v, "close")));
            return l;
        });
        route("GET", "product/GetVendorProductsBySubCategoryV2", r -> {
            JsonObject v = vendor(r.s("VendorId")); if (v == null) throw notFound("Vendor not found.");
            JsonObject u = r.userOrNull(); List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list(v, "menu")) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : productsOf(v)) if (num(p, "categoryId") == num(c, "categoryId")) items.add(foodItem(p, u));
                out.add(o("category", str(c, "category"), "categoryId", num(c, "categoryId"), "categoryDesc", "", "defaultView", Objects.toString(str(c, "defaultView"), "list"), "gridViewAvailable", c.has("gridViewAvailable") && c.get("gridViewAvailable").getAsBoolean(), "totalItems", items.size(), "hidden", false, "items", items));
            }
            return out;
        });
        route("GET", "product/GetProductDetail", r -> {
            JsonObject p = products.get(r.i("productID", -1)); if (p == null) throw notFound("Product not found.");
            return foodItem(p, r.userOrNull());
        });
        route("GET", "Vendor/storelayout", r -> {
            JsonObject v = vendor(r.s("VendorId")); if (v == null) throw notFound("Vendor not found.");
            return o("vendorDetail", storeDetail(v, r), "categories", storeCategories(v, r.userOrNull()), "getFilterOPtion", filterOptions(r));
        });
        route("GET", "vendor/GetStoreCategory", r -> {
            JsonObject v = vendor(r.s("VendorId")); if (v == null) throw notFound("Vendor not found.");
            return storeCategories(v, r.userOrNull());
        });
        route("GET", "Vendor/GetFilterOption", AppApi::filterOptions);
        route("GET", "product/GetStoreProductsV2", AppApi::storeProducts);
        route("GET", "product/StoreProductAutoSuggest", r -> {
            String kw = r.s("Keyword", "").toLowerCase(Locale.ROOT); List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : productsOf(vendor(r.s("VendorId")))) if (str(p, "name").toLowerCase(Locale.ROOT).contains(kw)) l.add(o("ProductName", str(p, "name"), "ProductId", num(p, "productId")));
            return l;
        });
        route("GET", "product/SearchByVendor", r -> {
            String kw = r.s("Keyword", "").toLowerCase(Locale.ROOT); JsonObject u = r.userOrNull(); List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : productsOf(vendor(r.s("VendorId")))) if (str(p, "name").toLowerCase(Locale.ROOT).contains(kw)) l.add(storeItem(p, u));
            return page(l, r.i("PageNo", 1), r.i("PageSize", 20));
        });
        route("GET", "Product/Favorite", r -> {
            JsonObject u = r.user(); List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : productsOf(vendor(r.s("VendorId")))) if (fav(u, "favProducts", num(p, "productId"))) l.add(storeItem(p, u));
            return l;
        });
        route("POST", "product/UpdateUserFavorite", r -> {
            JsonObject u = r.user(); JsonObject p = products.get(r.i("ProductId", -1));
            if (p == null) throw notFound("Product not found.");
            toggle(u.getAsJsonArray("favProducts"), num(p, "productId"), !"Remove".equalsIgnoreCase(r.s("action", "Add")));
            return ok("Favourite updated.", num(p, "productId"));
        });
        route("GET", "Vendor/DormeNix/*", r -> {
            JsonObject v = vendor(r.arg(0)); if (v == null) throw notFound("Vendor not found.");
            List<JsonObject> ratings = new ArrayList<>(); double sum = 0;
            for (JsonObject ord : orders) if (num(ord, "VendorId") == num(v, "id") && ord.has("feedback")) {
                JsonObject rf = ord.getAsJsonObject("feedback").getAsJsonObject("RestaurantFeedback"); JsonObject u = userById(num(ord, "UserId"));
                double overall = (dbl(rf, "FoodConditionScore") + dbl(rf, "PackagingScore")) / 2; sum += overall;
                ratings.add(o("Comment", str(rf, "Comment"), "FirstName", str(u, "FirstName"), "LastName", str(u, "LastName"), "FoodConditionScore", dbl(rf, "FoodConditionScore"),
                        "PackagingScore", dbl(rf, "PackagingScore"), "Overall", overall, "Images", List.of(), "RatedDate", str(ord, "OrderDate"), "OrderDate", str(ord, "OrderDate"),
                        "VendorReply", o("ReplyDate", "", "VendorName", str(v, "name"), "ReplyMessage", ""))); // no reply from the vendor yet: the screen reads the reply's fields as given
            }
            double avg = ratings.isEmpty() ? dbl(v, "rating") : round2(sum / ratings.size());
            return o("Message1", str(v, "name"), "Message2", ratings.size() + " ratings", "DormeNix", avg, "FoodRating", avg, "PackageRating", avg, "Images", 0, "UserRating", ratings);
        });

        // ---- E: cart ----
        route("POST", "ShoppingCart/Item", AppApi::changeItem);
        route("DELETE", "ShoppingCart/Item", r -> {
            JsonObject u = r.user(); int id = r.i("ShoppingCartItemId", -1);
            for (JsonObject c : cartsOf(u)) { JsonArray a = c.getAsJsonArray("items");
                for (int i = 0; i < a.size(); i++) if (num(a.get(i).getAsJsonObject(), "ShoppingCartItemId") == id) { a.remove(i); return carts(u); } }
            throw notFound("Cart item not found.");
        });
        route("DELETE", "ShoppingCart/deleteCart", r -> {
            JsonObject u = r.user(); JsonObject c = cartById(u, r.i("ShoppingCartId", -1));
            if (c == null) throw notFound("Cart not found.");
            carts.remove(c);
            return carts(u);
        });
        route("GET", "ShoppingCart/GetCarts", r -> carts(r.user()));
        route("GET", "ShoppingCart/GetTotals_Mobile", AppApi::totals);

        // ---- F: checkout, payment ----
        route("GET", "checkout/checkoutconfig", AppApi::checkoutConfig);
        route("POST", "Checkout/Validate", r -> { JsonObject c = checkoutCart(r, r.user()); validate(r, r.user(), c); return ok("Valid", num(c, "ShoppingCartId")); });
        route("POST", "Checkout/CheckoutOrders", AppApi::placeOrder);
        route("GET", "Checkout/GetPaymentGatewayInfo", r -> {
            JsonObject c = cartById(r.user(), r.i("CartId", -1)); if (c == null) throw notFound("Cart not found.");
            String code = r.s("code", "MELDEREL"), ref = pending(c, code);
            return o("Gateways", List.of(o("GatewayCode", code, "GatewayId", r.i("PaymentMethodId", 4), "GatewayName", code, "IsActive", true, "PublicKey", "test_public_key", "PrivateKey", "",
                    "ProductIdentity", ref, "ProductName", "PrivoMex order", "ProductURL", baseUrl(), "RequestUrl", null, "CreateOrderKEY", null, "RowNumber", 1, "TestOnly", true, "TotalCount", 1, "VerificationUrl", baseUrl() + "/standin/verify")));
        });
        for (String g : List.of("Esewa", "FONEPAY", "TWEC", "IMEPAY", "CYBNICASIA", "ConnectIPS")) route("GET", "Checkout/" + g + "_Config", r -> gatewayConfig(r, g));

        // ---- G: orders ----
        route("GET", "user/Orders", AppApi::orderHistory);
        route("GET", "order/OrderDetailWithTipCancel/*", r -> orderDetail(order(r.user(), r.arg(0))));
        route("POST", "order/bookmark", r -> {
            JsonObject ord = order(r.user(), r.s("OrderId")); boolean add = !"Remove".equalsIgnoreCase(r.s("Action", "Add"));
            ord.addProperty("BookMarked", add);
            return ok(add ? "Order bookmarked." : "Bookmark removed.", num(ord, "OrderId"));
        });
        route("GET", "user/PreviouslyOrderedVendors", r -> {
            JsonObject u = r.user(); Map<Integer, JsonObject> m = new LinkedHashMap<>();
            for (JsonObject ord : orders) if (num(ord, "UserId") == num(u, "UserId")) { JsonObject v = vendor(num(ord, "VendorId"));
                m.putIfAbsent(num(v, "id"), o("VendorId", String.valueOf(num(v, "id")), "VendorName", str(v, "name"), "Address", str(v, "address"))); }
            return m.values();
        });
        route("POST", "order/CancelOrderByReason", r -> { // the app sends no token with it: the order is found by its id
            JsonObject ord = null; for (JsonObject o : orders) if (String.valueOf(num(o, "OrderId")).equals(r.s("OrderId"))) ord = o;
            if (ord == null) throw notFound("Order not found.");
            if (!active(ord) || !"Pending".equals(str(ord, "OrderStatus"))) throw bad("This order can no longer be cancelled.");
            String reason = r.s("Reason"); int rid = r.i("CancelReasonId", 0);
            for (JsonObject cr : list(seed, "cancelReasons")) if (num(cr, "id") == rid && (reason == null || reason.isEmpty())) reason = str(cr, "title");
            ord.addProperty("OrderStatus", "Cancelled"); ord.addProperty("CancellationReason", reason);
            return ok("Your order has been cancelled.", num(ord, "OrderId"));
        });
        route("POST", "Order/ReOrder", AppApi::reorder);
        route("GET", "Order/GetActiveOrders", r -> {
            JsonObject u = r.userOrNull(); List<JsonObject> l = new ArrayList<>();
            if (u != null) for (JsonObject ord : orders) if (num(ord, "UserId") == num(u, "UserId") && active(ord))
                l.add(o("OrderId", num(ord, "OrderId"), "OrderNumber", str(ord, "OrderNumber"), "VendorId", num(ord, "VendorId"), "VendorName", str(ord, "VendorName"), "OrderStatusId", str(ord, "OrderStatus"), "OrderStatus", str(ord, "OrderStatus"), "statusImage", ""));
            return l;
        });
        route("GET", "Order/OrderFeedbackV2/*", r -> {
            JsonObject ord = order(r.user(), r.arg(0)); JsonObject f = ord.has("feedback") ? ord.getAsJsonObject("feedback") : null;
            JsonObject rf = f == null ? new JsonObject() : f.getAsJsonObject("RestaurantFeedback"), pf = f == null ? new JsonObject() : f.getAsJsonObject("PrivomexFeedback");
            return o("OrderId", num(ord, "OrderId"), "isEditable", f == null,
                    "RestaurantFeedback", o("Comment", str(rf, "Comment"), "FoodConditionScore", dbl(rf, "FoodConditionScore"), "PackagingScore", dbl(rf, "PackagingScore"), "Overall", (dbl(rf, "FoodConditionScore") + dbl(rf, "PackagingScore")) / 2,
                            "Images", rf.has("Images") ? rf.get("Images") : new JsonArray(), "SendAnonymously", rf.has("SendAnonymously") && rf.get("SendAnonymously").getAsBoolean(), "showImagePublicly", rf.has("ShowImagePublicly") && rf.get("ShowImagePublicly").getAsBoolean()),
                    "PrivomexFeedback", o("Comment", str(pf, "Comment"), "CustomerServiceScore", dbl(pf, "CustomerServiceScore"), "DeliveryRiderScore", dbl(pf, "DeliveryRiderScore"), "Overall", dbl(pf, "Overall")));
        });
        route("POST", "Order/OrderFeedbackV2", r -> {
            JsonObject b = r.body(); JsonObject ord = order(r.user(), r.s("OrderId"));
            if (ord.has("feedback")) throw bad("Feedback for this order has already been submitted.");
            if (active(ord)) throw bad("You can rate an order once it has been delivered.");
            JsonObject f = o("RestaurantFeedback", b.has("RestaurantFeedback") ? b.get("RestaurantFeedback") : new JsonObject(), "PrivomexFeedback", b.has("PrivomexFeedback") ? b.get("PrivomexFeedback") : new JsonObject());
            ord.add("feedback", f); int id = nextId(); ord.addProperty("OrderFeedbackId", id);
            ord.addProperty("FeedbackScore", dbl(f.getAsJsonObject("PrivomexFeedback"), "Overall"));
            return o("feedbackId", id, "message", "Thank you for your feedback.");
        });
        route("POST", "Order/FeedbackPromptChoice", r -> { log.add(o("action", "FeedbackPromptChoice", "params", r.p));
            for (JsonObject ord : orders) if (String.valueOf(num(ord, "OrderId")).equals(r.s("PromptId"))) ord.addProperty("promptAnswered", r.s("RatingInitiated", "false"));
            return ok("Saved", r.i("PromptId", 0)); });
        route("POST", "order/UpdateCancelTipReasons", r -> {
            JsonObject u = r.user(); int id = r.i("OrderId", -1); // CancelTipRequest(OrderId, ReasonId, Text)
            for (JsonObject ord : orders) if (num(ord, "UserId") == num(u, "UserId") && num(ord, "OrderId") == id) {
                if (dbl(ord, "RiderTip") <= 0) throw bad("There is no tip on this order.");
                ord.addProperty("OrderTotal", round2(dbl(ord, "OrderTotal") - dbl(ord, "RiderTip"))); // the tip leaves the order's total
                ord.addProperty("RiderTip", 0); ord.addProperty("TipCancelReason", r.s("Text", r.s("ReasonId")));
                JsonObject done = ok("Your tip has been cancelled.", id); done.addProperty("MsgType", "OK"); return done; // RiderTipRepository reads MsgType OK
            }
            throw notFound("Order not found.");
        });
        route("POST", "multimedia", r -> o("Id", nextId(), "Url", baseUrl() + "/multimedia/" + ids.get() + ".jpg"));

        // ---- H: notifications; I: vouchers ----
        route("GET", "user/InboxV2", r -> {
            JsonObject u = r.user(); String cat = r.s("Category", "All"); List<JsonObject> all = inbox(u), l = new ArrayList<>();
            int[] n = new int[3];
            for (JsonObject x : all) { String c = str(x, "category");
                n[c.equals("General") ? 0 : c.equals("Order") ? 1 : 2]++;
                if (cat.equalsIgnoreCase("All") || cat.equals("0") || cat.equalsIgnoreCase(c) || (cat.startsWith("Offer") && c.startsWith("Offer"))) l.add(x); }
            return o("notifications", page(l, r.i("PageNumber", 1), r.i("PageSize", 20)), "notificationCount", o("all", all.size(), "general", n[0], "order", n[1], "offer", n[2]));
        });
        route("GET", "user/inbox", r -> page(inbox(r.user()), r.i("PageNumber", 1), r.i("PageSize", 20)));
        route("GET", "User/Coupon/GetVoucherList", AppApi::voucherList);
        route("POST", "User/Coupon/addVoucher", r -> {
            JsonObject u = r.user(); String code = r.s("voucherCode", "");
            if (held(u, code)) throw bad("This voucher is already in your vault.");
            for (JsonObject v : vouchers) if (code.equalsIgnoreCase(str(v, "voucherCode"))) {
                if (num(v, "owner") == num(u, "UserId")) throw bad("This voucher is already in your vault.");
                if (num(v, "owner") == 0) { JsonObject mine = v.deepCopy(); mine.addProperty("voucherId", nextId()); mine.addProperty("owner", num(u, "UserId")); vouchers.add(mine); return ok("Voucher added to your vault.", num(mine, "voucherId")); }
            }
            throw bad("Invalid voucher code.");
        });

        // ---- K: games (shown only when App/Info says so) ----
        route("GET", "FoodFest/2020/games/shakegame", AppApi::shakePreResult);
        route("GET", "FoodFest/2020/games/shakegame/claimprize", AppApi::shakeClaim);
        route("GET", "argame/gamedetail", AppApi::arCoupons);
        route("GET", "argame/claimcoupon", AppApi::arClaim);
        // predict and win: the open matches, and a prediction per order and match (the order's owner only)
        route("GET", "WC2018/GetMatchList", r -> { List<JsonObject> l = new ArrayList<>(); for (JsonObject m : list(seed, "matches")) if (!m.has("closed")) l.add(m); return o("matches", l); });
        route("POST", "WC2018/AddMatchPredictions", AppApi::addPrediction);

        // ---- General feedback from the More screen (kept in the action log) ----
        route("POST", "General/CustomerFeedback", r -> {
            JsonObject u = r.user(); String text = r.s("Feedback", "").trim();
            if (text.isEmpty()) throw bad("Please write your feedback.");
            log.add(o("action", "CustomerFeedback", "UserId", num(u, "UserId"), "Name", r.s("Name", ""), "Email", r.s("Email", ""), "Platform", r.s("Platform", ""), "Feedback", text));
            return o("Message", "Thank you for your feedback.", "MsgType", "Success", "ReturnId", nextId());
        });

        // ---- info pages (WebView) and the test hooks ----
        route("GET", "Home/*", r -> new Html("<html><body><h1>" + r.arg(0).replaceAll("M$", "") + "</h1><p>PrivoMex " + str(seed.getAsJsonObject("app"), "version") + "</p></body></html>"));
        route("*", "standin/paid", r -> { State.markPaid(r.s("ref")); return ok("paid", null); });
        route("*", "standin/rider", r -> { State.moveRider(r.s("id"), r.d("lat", 0), r.d("lng", 0)); return ok("moved", null); });
        route("*", "standin/order", r -> { State.setOrderStatus(r.i("id", 0), r.s("status"), r.s("rider")); return ok("updated", null); });
        route("GET", "standin/actions", r -> actions());
        route("GET", "standin/event.png", r -> new Bytes("image/png", blankPng(320, 120))); // the predictions event's image: a blank placeholder
        route("GET", "standin/logo/*", r -> { JsonObject v = vendor(r.arg(0)); if (v == null) throw notFound("Vendor not found."); return new Bytes("image/png", blankPng(12 + 14 * str(v, "name").length(), 40, str(v, "name"))); });
        // gateway pages the payment WebViews open: they show the reference; nothing here marks a payment as made
        route("*", "standin/gateway", r -> new Html("<html><body><h1>Test gateway</h1><p>Reference " + r.s("prn", r.s("TXNID", "")) + "</p></body></html>"));
        route("*", "standin/return", r -> new Html("<html><body><p>Payment " + (payments.containsKey(r.s("prn", "")) && payments.get(r.s("prn")).get("paid").getAsBoolean() ? "completed" : "not completed") + "</p></body></html>"));
    }

    // ================= A / B =================
    static Object token(Req r) {
        String grant = r.s("grant_type", "");
        State.Session s;
        if (grant.equals("refresh_token")) {
            State.Session old = refresh.remove(r.s("refresh_token", ""));
            if (old == null) throw new Fail(400, o("error", "invalid_grant", "error_description", "The refresh token is invalid or has expired."));
            tokens.remove(old.token());
            s = issue(old.user());
        } else if (grant.equals("password")) {
            String name = r.s("UserName", r.s("username"));
            if (name == null || name.isEmpty()) s = issue(null);
            else {
                JsonObject u = userByLogin(name);
                if (u == null || !Objects.equals(str(u, "password"), r.s("Password", r.s("password"))))
                    throw new Fail(400, o("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
                s = issue(u);
            }
        } else throw new Fail(400, o("error", "unsupported_grant_type", "error_description", "grant_type must be password or refresh_token."));
        return tokenJson(s, r.s("client_id", "MobileApp_Android"));
    }

    static JsonObject tokenJson(State.Session s, String client) {
        DateTimeFormatter f = DateTimeFormatter.RFC_1123_DATE_TIME; ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        JsonObject u = s.user();
        return o("access_token", s.token(), "token_type", "bearer", "expires_in", 1209599, "refresh_token", s.refresh(),
                "userName", u == null ? "guest" : str(u, "UserName"), "as:full_name", u == null ? "Guest" : fullName(u), "as:client_id", client,
                ".issued", f.format(now), ".expires", f.format(now.plusSeconds(1209599)));
    }

    static Object socialLogin(Req r) {
        String email = r.s("Email"), token = r.s("ExternalAccessToken"), provider = r.s("Provider");
        if (token == null || token.isBlank() || email == null || email.isBlank()) throw bad("The external access token is invalid.");
        if (provider == null || !(provider.equalsIgnoreCase("Google") || provider.equalsIgnoreCase("Facebook"))) throw bad("Unsupported provider.");
        JsonObject u = userByLogin(email);
        if (u == null) {
            String[] n = r.s("FullName", email).split(" ", 2);
            u = newUser(email, null, n[0], n.length > 1 ? n[1] : "", "");
        }
        return tokenJson(issue(u), "MobileApp_Android");
    }

    static JsonObject newUser(String email, String password, String first, String last, String phone) {
        JsonObject u = o("UserId", nextId(), "UserName", email, "Email", email, "password", password, "FirstName", first, "LastName", last, "PhoneNumber", phone,
                "TotalLoyaltyPoints", 0, "RedeemableLoyaltyPoints", 0, "Addresses", new JsonArray(), "favVendors", new JsonArray(), "favProducts", new JsonArray());
        users.add(u);
        return u;
    }

    static Object register(Req r) {
        String email = r.s("Email"), pw = r.s("Password");
        if (email == null || !email.contains("@")) throw bad("A valid email address is required.");
        if (userByLogin(email) != null || userByLogin(r.s("PhoneNumber")) != null) throw bad("An account with this email or phone number already exists.");
        if (pw == null || pw.length() < 6) throw bad("The password must be at least 6 characters long.");
        if (r.s("ConfirmPassword") != null && !pw.equals(r.s("ConfirmPassword"))) throw bad("The password and confirmation password do not match.");
        JsonObject u = newUser(email, pw, r.s("FirstName", ""), r.s("LastName", ""), r.s("PhoneNumber", ""));
        return ok("Your account has been created. You can now log in.", num(u, "UserId"));
    }

    static String fullName(JsonObject u) { return (str(u, "FirstName") + " " + Objects.toString(str(u, "LastName"), "")).trim(); }
    static JsonObject userById(int id) { for (JsonObject u : users) if (num(u, "UserId") == id) return u; return null; }

    static JsonObject profile(JsonObject u) {
        List<JsonObject> addrs = new ArrayList<>();
        for (JsonObject a : list(u, "Addresses")) {
            int n = serving(new double[]{dbl(a, "LocationLat"), dbl(a, "LocationLng")}).size();
            JsonObject x = a.deepCopy();
            for (String k : List.of("FirstName", "LastName", "Email", "Organization", "Phone2")) if (!x.has(k)) x.addProperty(k, k.equals("FirstName") ? str(u, "FirstName") : k.equals("LastName") ? str(u, "LastName") : k.equals("Email") ? str(u, "Email") : "");
            x.addProperty("FullName", fullName(u)); x.addProperty("UserId", num(u, "UserId"));
            x.addProperty("ServingRestaurantCount", n); x.addProperty("ServingRestaurantText", n == 0 ? "No delivery here" : n + " restaurants deliver here"); x.addProperty("ServingRestaurantTextColor", n == 0 ? "#E53935" : "#43A047");
            addrs.add(x);
        }
        int count = 0; for (JsonObject ord : orders) if (num(ord, "UserId") == num(u, "UserId")) count++;
        return o("UserId", num(u, "UserId"), "UserName", str(u, "UserName"), "Email", str(u, "Email"), "FirstName", str(u, "FirstName"), "LastName", str(u, "LastName"),
                "FullName", fullName(u), "PhoneNumber", str(u, "PhoneNumber"), "OrderHistoryCount", count, "TotalLoyaltyPoints", num(u, "TotalLoyaltyPoints"),
                "RedeemableLoyaltyPoints", num(u, "RedeemableLoyaltyPoints"), "Addresses", addrs);
    }

    static Object saveAddress(Req r) {
        JsonObject u = r.user(); JsonArray a = u.getAsJsonArray("Addresses");
        int id = r.i("Id", 0);
        if (r.s("Address1") == null || r.s("Address1").isBlank()) throw bad("Address is required.");
        double lat = r.d("LocationLat", 0), lng = r.d("LocationLng", 0);
        JsonObject x = null;
        for (JsonElement e : a) if (num(e.getAsJsonObject(), "Id") == id && id > 0) x = e.getAsJsonObject();
        if (id > 0 && x == null) throw notFound("Address not found.");
        if (x == null) { x = o("Id", nextId()); a.add(x); }
        for (String k : List.of("AddressLabel", "Address1", "Address2", "Phone1", "Phone2", "FirstName", "LastName", "Email", "Organization")) if (r.s(k) != null) x.addProperty(k, r.s(k));
        x.addProperty("LocationLat", lat); x.addProperty("LocationLng", lng);
        boolean def = r.b("IsDefault") || a.size() == 1;
        if (def) for (JsonElement e : a) e.getAsJsonObject().addProperty("IsDefault", false);
        x.addProperty("IsDefault", def || (x.has("IsDefault") && x.get("IsDefault").getAsBoolean()));
        return ok(id > 0 ? "Address updated successfully." : "Address added successfully.", num(x, "Id"));
    }

    static JsonObject city(double[] l) {
        if (l == null) return null;
        for (JsonObject c : list(seed, "cities")) if (km(l[0], l[1], dbl(c, "lat"), dbl(c, "lng")) <= dbl(c, "radiusKm")) return c;
        return null;
    }

    /** vendors delivering to a point: those in the same seeded city; no point (a device without a fix): every vendor. */
    static List<JsonObject> serving(double[] l) {
        if (l == null) return vendors;
        JsonObject c = city(l); List<JsonObject> out = new ArrayList<>();
        if (c != null) for (JsonObject v : vendors) if (c == city(new double[]{dbl(v, "lat"), dbl(v, "lng")})) out.add(v);
        return out;
    }

    static Object homeLayout(Req r) {
        double[] l = r.loc(); List<JsonObject> serving = serving(l);
        if (serving.isEmpty() && r.s("LocationLat") != null) return rawJson("[]"); // legacy caller: "no delivery area"
        JsonObject u = r.userOrNull(); Set<Integer> ok = new HashSet<>(); for (JsonObject v : serving) ok.add(num(v, "id"));
        List<JsonObject> cats = new ArrayList<>(), layouts = new ArrayList<>();
        int order = 0;
        for (JsonObject c : list(seed, "categories")) {
            List<Integer> vs = new ArrayList<>(); for (JsonElement e : c.getAsJsonArray("vendors")) if (ok.contains(e.getAsInt())) vs.add(e.getAsInt());
            cats.add(o("id", num(c, "id"), "title", str(c, "title"), "icon", "", "menuIcon", "", "featured", true, "displayOrder", ++order, "placements", List.of("home"), "sliders", List.of(), "vendors", vs));
        }
        order = 0;
        for (JsonObject lay : list(seed, "layouts")) {
            List<JsonObject> items = new ArrayList<>();
            if (lay.has("vendors")) for (JsonElement e : lay.getAsJsonArray("vendors")) {
                JsonObject v = vendor(e.getAsInt());
                if (v == null || !ok.contains(num(v, "id"))) continue;
                items.add(o("LayoutItemId", num(v, "id"), "type", "Vendor", "title", str(v, "name"), "subtitle1", str(v, "cuisine"), "subtitle2", distanceStr(v, l), "subtitle3", str(v, "promo"),
                        "image", "", "logo", "", "featured", fav(u, "favVendors", num(v, "id")), "displayOrder", items.size() + 1, "vendorId", num(v, "id"), "menuId", -1,
                        "extraInfo1", str(v, "type"), "extraInfo2", String.valueOf(dbl(v, "rating")), "link", o("type", "Vendor", "action", "Direct", "vendorId", num(v, "id"))));
            }
            if (lay.has("categories")) for (JsonElement e : lay.getAsJsonArray("categories")) for (JsonObject c : cats) if (num(c, "id") == e.getAsInt())
                items.add(o("LayoutItemId", num(c, "id"), "type", "Category", "title", str(c, "title"), "image", "", "featured", true, "displayOrder", items.size() + 1,
                        "link", o("type", "Category", "action", "Direct", "categoryId", num(c, "id"), "layoutId", String.valueOf(num(lay, "layoutId")))));
            if (items.isEmpty()) continue;
            layouts.add(o("layoutId", num(lay, "layoutId"), "layout", str(lay, "layout"), "title", str(lay, "title"), "tagline", "", "displayOrder", ++order, "ratio", "1:1",
                    "sliders", lay.has("sliders") ? lay.get("sliders") : List.of(), "items", items, "seeMore", o("title", "See all", "type", "Layout", "link", o("type", "Layout", "action", "Direct", "layoutId", String.valueOf(num(lay, "layoutId"))))));
        }
        return o("categories", cats, "layouts", layouts, "out_of_service", serving.isEmpty());
    }

    static Object appInfo(Req r) {
        JsonObject a = seed.getAsJsonObject("app").deepCopy(); JsonObject u = r.userOrNull();
        a.addProperty("notificationCount", u == null ? 0 : inbox(u).size());
        double[] l = r.loc(); if (l != null) { a.addProperty("locationLat", l[0]); a.addProperty("locationLng", l[1]); }
        JsonObject st = a.getAsJsonObject("store");
        if (st != null && l != null) st.addProperty("out_of_service", !serving(l).contains(vendor(num(st, "vendorId"))));
        a.add("cancelTip", o("title", "Why do you want to cancel the tip?", "reasons", List.of(o("id", 1, "value", "Rider was late"), o("id", 2, "value", "Changed my mind"))));
        // The user's last delivered order, not rated and its prompt not answered, is offered for rating
        if (u != null) for (JsonObject ord : orders) if (num(ord, "UserId") == num(u, "UserId")) {
            if (!active(ord) && !str(ord, "OrderStatus").contains("Cancel") && !ord.has("feedback") && !ord.has("promptAnswered"))
                a.add("orderRating", o("ratingId", String.valueOf(num(ord, "OrderId")), "notice", "How was your order from " + str(ord, "VendorName") + "?", "okTitle", "Later",
                        "actionTitle", "Rate it", "imagePath", "", "type", "text", "link", o("type", "OrderList", "orderId", num(ord, "OrderId"), "action", "Direct"))); // the order list, where it is rated
            break;
        }
        return a;
    }

    // ================= K: games =================
    // shake to win: a user's first pre-result draws a prize from the game's list (in turn) and keeps it until claimed; one win per user
    static Object shakePreResult(Req r) {
        JsonObject g = seed.getAsJsonObject("app").getAsJsonObject("shakeGame"), u = r.user(), mine = null;
        for (JsonObject s : shakes) if (num(s, "UserId") == num(u, "UserId")) mine = s;
        if (!g.get("show").getAsBoolean() || mine != null && mine.get("claimed").getAsBoolean())
            return o("id", num(g, "gameId"), "allow", false, "prize", "", "code", "", "rules", str(g, "rules"),
                    "disallowMsg", g.get("show").getAsBoolean() ? "You have already won a prize in this game." : "The game is over.");
        if (mine == null) {
            List<String> prizes = new ArrayList<>(); for (JsonElement e : g.getAsJsonArray("prizes")) prizes.add(e.getAsString());
            mine = o("UserId", num(u, "UserId"), "gameId", num(g, "gameId"), "prize", prizes.get(shakes.size() % prizes.size()), "code", "SHAKE" + nextId(), "claimed", false);
            shakes.add(mine);
        }
        return o("id", num(g, "gameId"), "allow", true, "prize", str(mine, "prize"), "code", str(mine, "code"), "disallowMsg", "", "rules", str(g, "rules"));
    }
    static Object shakeClaim(Req r) {
        JsonObject g = seed.getAsJsonObject("app").getAsJsonObject("shakeGame"), u = r.user();
        for (JsonObject s : shakes) if (num(s, "UserId") == num(u, "UserId") && str(s, "code").equals(r.s("code", ""))) {
            if (!g.get("show").getAsBoolean()) throw bad("The game is over. Better luck next time!");
            if (s.get("claimed").getAsBoolean()) throw bad("This prize has already been claimed.");
            // a losing draw is a refused claim: the game reads a failed claim as the loss, its text as the lose message
            if (str(s, "prize").equals(str(g.getAsJsonObject("lose"), "prize"))) throw bad(str(g.getAsJsonObject("lose"), "message"));
            s.addProperty("claimed", true);
            return o("MsgType", "Success", "MsgText", "You won " + str(s, "prize") + "! Your coupon code is " + str(s, "code") + ".",
                    "ShareMsg", "I won " + str(s, "prize") + " in the PrivoMex shake game!");
        }
        throw bad("Invalid prize code.");
    }
    // the AR game: coupons placed on the map, listed when within the game's radius (km) of the player and not yet claimed by the user
    static boolean arNear(JsonObject c, Req r) { return km(r.d("LocationLat", 0), r.d("LocationLng", 0), dbl(c, "lat"), dbl(c, "lng")) <= dbl(seed.getAsJsonObject("arGame"), "radius"); }
    static boolean arClaimed(JsonObject c, JsonObject u) { for (JsonObject a : arClaims) if (num(a, "UserId") == num(u, "UserId") && num(a, "id") == num(c, "id")) return true; return false; }
    static Object arCoupons(Req r) {
        JsonObject g = seed.getAsJsonObject("arGame"), u = r.user(); List<JsonObject> near = new ArrayList<>();
        for (JsonObject c : list(g, "coupons")) if (arNear(c, r) && !arClaimed(c, u)) near.add(o("id", num(c, "id"), "title", str(c, "title"), "code", str(c, "code"), "rules", str(c, "rules"), "expiry", str(c, "expiry")));
        return o("coupons", near, "noMessage", near.isEmpty() ? str(g, "noMessage") : null, "rules", str(g, "rules"), "radius", num(g, "radius"));
    }
    static Object arClaim(Req r) {
        JsonObject u = r.user();
        for (JsonObject c : list(seed.getAsJsonObject("arGame"), "coupons")) if (num(c, "id") == r.i("id", 0)) {
            if (!arNear(c, r)) throw bad("You are too far from this coupon.");
            if (arClaimed(c, u)) throw bad("You have already claimed this coupon.");
            arClaims.add(o("UserId", num(u, "UserId"), "id", num(c, "id")));
            return ok("You claimed " + str(c, "title") + ". Your coupon code is " + str(c, "code") + ".", num(c, "id"));
        }
        throw bad("Invalid coupon.");
    }
    static Object addPrediction(Req r) {
        JsonObject u = r.user(), ord = null, match = null; String number = r.s("OrderNumber", ""); int matchId = r.i("MatchId", 0), team = r.i("PredictedTeamId", 0);
        for (JsonObject o : orders) if (num(o, "UserId") == num(u, "UserId") && str(o, "OrderNumber").equals(number)) ord = o;
        if (ord == null) throw bad("Order not found.");
        for (JsonObject m : list(seed, "matches")) if (num(m, "id") == matchId) match = m;
        if (match == null) throw notFound("Match not found.");
        if (match.has("closed")) throw bad("Predictions for this match are closed.");
        if (team != num(match, "optionA_id") && team != num(match, "optionB_id") && !(match.get("has_DrawOption").getAsBoolean() && team == num(match, "optionDraw_id")))
            throw bad("Pick one of the match's options.");
        for (JsonObject p : predictions) if (str(p, "OrderNumber").equals(number) && num(p, "MatchId") == matchId) throw bad("You have already predicted this match for this order.");
        predictions.add(o("UserId", num(u, "UserId"), "OrderNumber", number, "MatchId", matchId, "PredictedTeamId", team));
        return ok("Your prediction is in. Good luck!", predictions.size());
    }

    // ================= C / D =================
    static boolean matches(JsonObject v, String kw) {
        if (kw.isEmpty() || (str(v, "name") + " " + str(v, "cuisine")).toLowerCase(Locale.ROOT).contains(kw)) return true;
        for (JsonObject p : productsOf(v)) if (str(p, "name").toLowerCase(Locale.ROOT).contains(kw)) return true;
        return false;
    }
    static List<JsonObject> productsOf(JsonObject v) {
        List<JsonObject> l = new ArrayList<>(); if (v == null) return l;
        for (JsonObject p : products.values()) if (num(p, "vendorId") == num(v, "id")) l.add(p);
        l.sort(Comparator.comparingInt(p -> num(p, "productId")));
        return l;
    }
    static boolean fav(JsonObject u, String k, int id) { return u != null && u.getAsJsonArray(k).contains(new JsonPrimitive(id)); }
    static void toggle(JsonArray a, int id, boolean add) { a.remove(new JsonPrimitive(id)); if (add) a.add(id); }
    static <T> List<T> page(List<T> l, int pageNo, int size) {
        if (size <= 0) return l; int from = Math.max(0, (pageNo - 1) * size);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + size));
    }
    static String distanceStr(JsonObject v, double[] l) { return l == null ? "" : String.format(Locale.ROOT, "%.1f km", km(l[0], l[1], dbl(v, "lat"), dbl(v, "lng"))); }
    static JsonArray charge(JsonObject v) { return arr(List.of(o("charge", "Delivery Rs " + (int) dbl(v, "deliveryCharge"), "color", "#43A047", "font_size", 12))); }

    static Object vendorList(Req r) {
        JsonObject u = r.b("IsFavorite") ? r.user() : r.userOrNull(); double[] l = r.loc();
        String kw = r.s("Keyword", r.s("search_by", "")).toLowerCase(Locale.ROOT);
        int cat = r.i("VendorLayoutCategoryId", -1);
        Set<Integer> inCat = null;
        if (cat > 0) { inCat = new HashSet<>();
            for (JsonObject c : list(seed, "categories")) if (num(c, "id") == cat) for (JsonElement e : c.getAsJsonArray("vendors")) inCat.add(e.getAsInt());
            for (JsonObject c : list(seed, "layouts")) if (num(c, "layoutId") == cat && c.has("vendors")) for (JsonElement e : c.getAsJsonArray("vendors")) inCat.add(e.getAsInt()); }
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : r.b("IsFavorite") ? vendors : serving(l)) {
            if (r.b("IsFavorite") && !fav(u, "favVendors", num(v, "id"))) continue;
            if (inCat != null && !inCat.contains(num(v, "id"))) continue;
            if (!matches(v, kw) || (r.b("showOpenOnly") && v.has("closed") && v.get("closed").getAsBoolean())) continue;
            if (r.i("ratingFilter", 0) > dbl(v, "rating")) continue;
            vs.add(v);
        }
        String sort = r.s("SortBy", "");
        if (l != null && (sort.equals("1") || sort.equalsIgnoreCase("distance"))) vs.sort(Comparator.comparingDouble(v -> km(l[0], l[1], dbl(v, "lat"), dbl(v, "lng"))));
        if (sort.equals("2") || sort.equalsIgnoreCase("rating")) vs.sort(Comparator.comparingDouble(v -> -dbl(v, "rating")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vs) { JsonObject c = vendorCard(v, l, u); c.addProperty("RowNo", out.size() + 1); c.addProperty("TotalCount", vs.size()); out.add(c); }
        return page(out, r.i("PageNo", r.i("pageno", 1)), r.i("PageSize", r.i("pagesize", 20)));
    }

    static JsonObject vendorCard(JsonObject v, double[] l, JsonObject u) {
        boolean closed = v.has("closed") && v.get("closed").getAsBoolean(); int f = fav(u, "favVendors", num(v, "id")) ? 1 : 0;
        return o("Id", num(v, "id"), "Name", str(v, "name"), "ShortName", str(v, "name"), "VendorType", str(v, "type"), "Cuisine", str(v, "cuisine"), "CuisineTags", str(v, "cuisine"),
                "Address1", str(v, "address"), "Address2", "", "LocationLat", dbl(v, "lat"), "LocationLng", dbl(v, "lng"),
                "distance", l == null ? 0 : round2(km(l[0], l[1], dbl(v, "lat"), dbl(v, "lng"))), "DeliveryDistanceStr", distanceStr(v, l), "DeliveryDuration", "30-45 min",
                "MinimumOrderAmount", dbl(v, "minOrder"), "OpeningTime", str(v, "open"), "ClosingTime", str(v, "close"), "OpeningHours", str(v, "open") + " - " + str(v, "close"),
                "IsVendorClosed", closed, "VendorCloseLabel", closed ? "Closed" : null, "IsFavorite", f, "IsFavouriteVendor", f, "IsFeaturedVendor", false, "PromoText", str(v, "promo"),
                "DeliveryCharge", charge(v).get(0), "ServiceCharge", 0, "IsVATApplicable", 0, "AcceptsDeliveryOrder", true, "AcceptsTakeoutOrder", true,
                "DefaultView", "list", "GridViewAvailable", false, "VendorLogoName", "", "VendorImageName", "", "VendorCoverImageName", "", "Image", "",
                "DormeNix", String.valueOf(dbl(v, "rating")), "DormeNixStr", dbl(v, "rating") + " ★", "VendorNotice", null, "RecurringOrderAvailable", false);
    }

    /** vendor/GetVendorDetail item: the app's VendorDetailDto is not in the sources; keys are its Kotlin property names. */
    static JsonObject vendorDetail(JsonObject v, Req r) {
        double[] l = r.loc(); JsonObject u = r.userOrNull(); boolean closed = v.has("closed") && v.get("closed").getAsBoolean();
        boolean delivering = serving(l).contains(v);
        return o("id", num(v, "id"), "name", str(v, "name"), "shortName", str(v, "name"), "vendorType", str(v, "type"), "description", str(v, "cuisine"), "cuisine", str(v, "cuisine"),
                "address", str(v, "address"), "locationLat", dbl(v, "lat"), "locationLng", dbl(v, "lng"), "distance", l == null ? 0 : round2(km(l[0], l[1], dbl(v, "lat"), dbl(v, "lng"))),
                "deliveryDistanceString", distanceStr(v, l), "deliveryTimeInfo", "30-45 min", "minimumOrderAmount", dbl(v, "minOrder"), "openingTime", str(v, "open"), "closingTime", str(v, "close"),
                "isVendorClosed", closed, "closeNotice", closed ? str(v, "name") + " is closed now" : null, "isFavouriteVendor", fav(u, "favVendors", num(v, "id")) ? 1 : 0,
                "promoText", str(v, "promo"), "promoTitle", str(v, "promo") == null ? null : "Offer", "promoBanner", v.has("promoBanner") ? v.get("promoBanner") : List.of(), "phoneNumber", str(v, "phone"),
                "vendorLogoImageName", "", "vendorCoverImageName", "", "vendorShareLink", baseUrl() + "/vendor/" + num(v, "id"), "vendorWebSite", null,
                "deliveryCharge", charge(v).get(0), "deliveryLabel", "Delivery", "delivering", delivering, "notDeliveryMessage", delivering ? null : "Does not deliver to your location",
                "notDeliveryMessageColor", "#E53935", "beyoundHoursWarning", null, "itemAddWarning", null, "hasDeal", false, "dealDescription", null, "multiVendor", false,
                "subMenuVisibility", true, "allowSortByCategory", true, "allowAR", false, "radiusAR", 0, "maxRecurringOrderDate", null, "recurringOrderAvailableDays", null);
    }

    /** Vendor/storelayout's vendorDetail (VendorDetailV2Dto): the vendor detail with its delivery charges and promos as lists. */
    static JsonObject storeDetail(JsonObject v, Req r) {
        JsonObject d = vendorDetail(v, r); d.add("deliveryCharge", charge(v));
        d.add("promoText", arr(str(v, "promo") == null ? List.of() : List.of(o("promoId", 1, "promoTitle", "Offer", "promo", str(v, "promo")))));
        d.addProperty("deliveryLabel1", "Delivery"); d.addProperty("deliveryLabel2", "30-45 min");
        d.addProperty("vendorLogoImageName", baseUrl() + "/standin/logo/" + num(v, "id")); // the store page names the store by its logo alone
        return d;
    }

    static JsonObject foodItem(JsonObject p, JsonObject u) {
        JsonObject it = null, c = u == null ? null : cart(u, num(p, "vendorId"), false);
        if (c != null) for (JsonObject x : list(c, "items")) if (num(x, "ProductId") == num(p, "productId")) it = x;
        return o("productId", num(p, "productId"), "name", str(p, "name"), "price", dbl(p, "price"), "oldprice", dbl(p, "oldPrice"), "productDesc", str(p, "desc"),
                "ProductImage", "", "ProductGridImage", "", "ProductImages", List.of(), "IsFavouriteProduct", fav(u, "favProducts", num(p, "productId")), "tags", "", "itemDisplayTag", "",
                "ProductDeliveryTargetId", 1, "type", "product", "Keyword", str(p, "name"), "ShoppingCartId", c == null ? 0 : num(c, "ShoppingCartId"),
                "ShoppingCartItemId", it == null ? 0 : num(it, "ShoppingCartItemId"), "Quantity", it == null ? 0 : num(it, "Quantity"), "Note", it == null ? "" : str(it, "Note"),
                "brand", brandName(p), "unitInfo", str(p, "unit"), "quantityInfo", "", "available", true, "showItemImage", false, "maxCartQuantity", 20);
    }
    static String brandName(JsonObject p) { for (JsonObject b : list(seed, "brands")) if (num(b, "id") == num(p, "brand")) return str(b, "title"); return null; }

    static JsonObject storeItem(JsonObject p, JsonObject u) {
        JsonObject c = u == null ? null : cart(u, num(p, "vendorId"), false); int q = 0;
        if (c != null) for (JsonObject x : list(c, "items")) if (num(x, "ProductId") == num(p, "productId")) q = num(x, "Quantity");
        return o("productId", num(p, "productId"), "name", str(p, "name"), "price", dbl(p, "price"), "oldprice", dbl(p, "oldPrice"), "discountPercentLabel", null, "image", "", "gridImage", "",
                "quantityInfo", "", "unitInfo", str(p, "unit"), "available", true, "ProductDeliveryTargetId", 1, "isFavouriteProduct", fav(u, "favProducts", num(p, "productId")),
                "tags", "", "productDesc", str(p, "desc"), "itemDisplayTag", "", "maxCartQuantity", 20, "subCategoryId", num(p, "subCategoryId"), "subCategoryName", str(p, "subCategoryName"),
                "subCategoryDesc", "", "type", "product", "Keyword", str(p, "name"), "quantity", q);
    }

    static List<JsonObject> storeCategories(JsonObject v, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        // a signed-in user's categories begin with "My Favourites" (products of CategoryId=-11), as the store page's tabs expect
        if (u != null) out.add(o("category", "My Favourites", "categoryId", -11, "categoryDesc", "", "defaultView", "grid", "gridViewAvailable", true, "imageUrl", "", "icon", "", "totalitems", 0, "subcategories", List.of()));
        for (JsonObject c : list(v, "menu")) {
            List<JsonObject> subs = new ArrayList<>(); int total = 0;
            for (JsonObject s : list(c, "sub")) { int n = list(s, "items").size(); total += n;
                subs.add(o("name", str(s, "name"), "subCategoryId", num(s, "subCategoryId"), "subCategoryDesc", "", "ProductsCount", n)); }
            if (subs.isEmpty()) total = list(c, "items").size();
            out.add(o("category", str(c, "category"), "categoryId", num(c, "categoryId"), "categoryDesc", "", "defaultView", "grid", "gridViewAvailable", true, "imageUrl", "", "icon", "", "totalitems", total, "subcategories", subs));
        }
        return out;
    }

    static Object filterOptions(Req r) {
        String sort = r.s("SortBy", "default"); Set<String> chosen = new HashSet<>(Arrays.asList(r.s("brand", "").split(",")));
        List<JsonObject> sorts = new ArrayList<>(), brands = new ArrayList<>();
        String[][] so = {{"Relevance", "REL"}, {"Price: low to high", "price_asc"}, {"Price: high to low", "price_desc"}, {"Name", "name"}};
        for (String[] s : so) sorts.add(o("title", s[0], "shortCode", s[1], "isSelected", s[1].equalsIgnoreCase(sort)));
        for (JsonObject b : list(seed, "brands")) brands.add(o("id", num(b, "id"), "title", str(b, "title"), "isSelected", chosen.contains(String.valueOf(num(b, "id")))));
        return o("showSoldOutItemsAtBottom", r.b("ShowSoldOutItemsAtBottom"), "sortingOptions", sorts, "brandList", brands);
    }

    static Object storeProducts(Req r) {
        JsonObject v = vendor(r.s("VendorId")); if (v == null) throw notFound("Vendor not found.");
        JsonObject u = r.userOrNull(); int cat = r.i("CategoryId", -1); String sort = r.s("SortBy", "default");
        Set<String> brands = new HashSet<>(); for (String b : r.s("brand", "").replaceAll("[\\[\\]\\s]", "").split(",")) if (!b.isBlank()) brands.add(b.trim());
        if (cat == -11) { // the store's "My Favourites": the user's favourite products of this store
            List<JsonObject> favs = new ArrayList<>(); for (JsonObject p : productsOf(v)) if (fav(u, "favProducts", num(p, "productId"))) favs.add(storeItem(p, u));
            return o("category", "My Favourites", "categoryId", -11, "defaultView", "grid", "gridViewAvailable", true, "subcategories",
                    favs.isEmpty() ? List.of() : List.of(o("name", "My Favourites", "subCategoryId", -11, "subCategoryDesc", "", "type", "subCategory", "products", favs)));
        }
        JsonObject c = null; for (JsonObject x : list(v, "menu")) if (num(x, "categoryId") == cat || (cat <= 0 && c == null)) c = x;
        if (c == null) throw notFound("Category not found.");
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject s : c.has("sub") ? list(c, "sub") : List.of(o("subCategoryId", 0, "name", str(c, "category"), "items", c.get("items")))) {
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject item : list(s, "items")) { JsonObject p = products.get(num(item, "productId")); if (brands.isEmpty() || brands.contains(String.valueOf(num(p, "brand")))) ps.add(p); }
            if (sort.equals("price_asc")) ps.sort(Comparator.comparingDouble(p -> dbl(p, "price")));
            if (sort.equals("price_desc")) ps.sort(Comparator.comparingDouble(p -> -dbl(p, "price")));
            if (sort.equals("name")) ps.sort(Comparator.comparing(p -> str(p, "name")));
            List<JsonObject> items = new ArrayList<>(); for (JsonObject p : ps) items.add(storeItem(p, u));
            subs.add(o("name", str(s, "name"), "subCategoryId", num(s, "subCategoryId"), "subCategoryDesc", "", "type", "subCategory", "products", items));
        }
        return o("category", str(c, "category"), "categoryId", num(c, "categoryId"), "defaultView", "grid", "gridViewAvailable", true, "subcategories", subs);
    }

    // ================= E: cart =================
    static Object changeItem(Req r) {
        JsonObject u = r.user(); JsonObject p = products.get(r.i("ProductId", -1));
        if (p == null) throw notFound("Product not found.");
        JsonObject v = vendor(r.s("VendorId")); if (v != null && num(v, "id") != num(p, "vendorId")) throw bad("This item does not belong to that vendor.");
        int q = r.i("Quantity", 1);
        if (q > 20) throw bad("You can add at most 20 of this item.");
        JsonObject c = cart(u, num(p, "vendorId"), true); JsonArray a = c.getAsJsonArray("items"); JsonObject it = null;
        for (JsonElement e : a) if (num(e.getAsJsonObject(), "ProductId") == num(p, "productId")) it = e.getAsJsonObject();
        if (q <= 0) { if (it != null) a.remove(it); }
        else {
            if (it == null) { it = o("ShoppingCartItemId", nextId(), "ProductId", num(p, "productId"), "DateTime", now()); a.add(it); }
            it.addProperty("Quantity", q); it.addProperty("Note", r.s("Note", ""));
        }
        return carts(u);
    }

    /** ShoppingCart/GetCarts (and the answer of every cart change): ShoppingCartResponseItem list; an item's Price is its line's (unit price x quantity), as the app sums and divides it. */
    static List<JsonObject> carts(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cartsOf(u)) {
            JsonObject v = vendor(num(c, "VendorId")); List<JsonObject> items = new ArrayList<>(); int row = 0;
            for (JsonObject it : list(c, "items")) { JsonObject p = products.get(num(it, "ProductId"));
                items.add(o("ShoppingCartItemId", num(it, "ShoppingCartItemId"), "ShoppingCartId", num(c, "ShoppingCartId"), "ProductId", num(p, "productId"), "Name", str(p, "name"),
                        "Description", str(p, "desc"), "Price", round2(dbl(p, "price") * num(it, "Quantity")), "OldPrice", round2(dbl(p, "oldPrice") * num(it, "Quantity")), "Quantity", num(it, "Quantity"), "Note", str(it, "Note"), "Image", "",
                        "IsBeverage", false, "IsFavourite", fav(u, "favProducts", num(p, "productId")) ? 1 : 0, "ProductDeliveryTargetId", 1, "RowNumber", ++row, "DateTime", str(it, "DateTime"),
                        "tags", "", "quantityInfo", "", "available", true, "showItemImage", false)); }
            out.add(o("ShoppingCartId", num(c, "ShoppingCartId"), "VendorId", String.valueOf(num(v, "id")), "VendorName", str(v, "name"), "VendorType", str(v, "type"),
                    "VendorLogo", "", "VendorLocation", str(v, "address"), "OpeningHours", str(v, "open") + " - " + str(v, "close"), "Distance", 0, "Note", "", "DateTime", str(c, "DateTime"),
                    "ItemsJson", null, "ShoppingCartItems", items));
        }
        return out;
    }

    record Sum(double sub, double discount, double delivery, double tip, double total, JsonObject voucher) { }

    static Sum sum(JsonObject u, JsonObject c, String coupon, double tip, String deliveryType) {
        JsonObject v = vendor(num(c, "VendorId")); double sub = subTotal(c), disc = 0; JsonObject vo = null;
        if (coupon != null && !coupon.isBlank()) {
            vo = voucher(u, coupon);
            if (vo == null) throw bad("The coupon code " + coupon + " is not valid.");
            if (vo.has("vendorId") && num(vo, "vendorId") != num(v, "id")) throw bad("This voucher is not valid for " + str(v, "name") + ".");
            if (sub < dbl(vo, "minSpend")) throw bad("Spend at least Rs " + (int) dbl(vo, "minSpend") + " to use this voucher.");
            disc = "Percent".equals(str(vo, "discountType")) ? sub * dbl(vo, "discountValue") / 100 : dbl(vo, "discountValue");
            disc = round2(Math.min(disc, dbl(vo, "maxDiscountAmount") > 0 ? dbl(vo, "maxDiscountAmount") : disc));
        }
        double del = "Pickup".equalsIgnoreCase(deliveryType) || "Takeaway".equalsIgnoreCase(deliveryType) ? 0 : dbl(v, "deliveryCharge");
        return new Sum(sub, disc, del, tip, round2(sub - disc + del + tip), vo);
    }

    static JsonObject voucher(JsonObject u, String code) {
        for (JsonObject x : vouchers) if (code.equalsIgnoreCase(str(x, "voucherCode")) && (num(x, "owner") == 0 || num(x, "owner") == num(u, "UserId")) && !x.has("usedBy")) return x;
        return null;
    }

    static List<JsonObject> totalRows(Sum s) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(o("RowId", 1, "Label", "Sub Total", "Value", amount(s.sub), "Code", "SUBTOTAL", "Description", ""));
        if (s.discount > 0) rows.add(o("RowId", 2, "Label", "Discount (" + str(s.voucher, "voucherCode") + ")", "Value", "-" + amount(s.discount), "Code", "DISCOUNT", "Description", str(s.voucher, "voucherTitle")));
        rows.add(o("RowId", 3, "Label", "DELIVERY CHARGE", "Value", amount(s.delivery), "Code", "DELIVERY", "Description", ""));
        if (s.tip > 0) rows.add(o("RowId", 4, "Label", "Rider Tip", "Value", amount(s.tip), "Code", "TIP", "Description", ""));
        rows.add(o("RowId", 5, "Label", "Grand Total", "Value", amount(s.total), "Code", "TOTAL", "Description", ""));
        return rows;
    }
    static String money(double d) { return "Rs " + (d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.2f", d)); }
    /** A totals row's value: the amount alone, as ShoppingCartTotals.getFormattedValue parses it (the app writes the currency before it). */
    static String amount(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static Object totals(Req r) {
        JsonObject u = r.user(); JsonObject v = vendor(r.s("VendorId")); if (v == null) throw notFound("Vendor not found.");
        JsonObject c = cart(u, num(v, "id"), false); if (c == null || list(c, "items").isEmpty()) throw bad("Your basket at " + str(v, "name") + " is empty.");
        // the checkout's totals (page "confirm") name the delivery address; one without an address (a pickup) has no delivery charge, as its order has none
        Sum s = sum(u, c, r.s("CouponCode"), 0, "confirm".equals(r.s("page")) && r.i("addressId", 0) <= 0 ? "Pickup" : null);
        List<JsonObject> foods = new ArrayList<>();
        for (JsonObject it : list(c, "items")) { JsonObject p = products.get(num(it, "ProductId"));
            foods.add(o("productId", num(p, "productId"), "categoryId", String.valueOf(num(p, "categoryId")), "name", str(p, "name"), "price", dbl(p, "price"), "oldprice", dbl(p, "oldPrice"),
                    "description", str(p, "desc"), "quantity", num(it, "Quantity"), "amount", round2(dbl(p, "price") * num(it, "Quantity")), "attributesXml", "", "isFavourite", fav(u, "favProducts", num(p, "productId")),
                    "isVatApplicable", false, "serviceCharge", "0", "restaurantId", String.valueOf(num(v, "id")), "minimumOrderAmount", dbl(v, "minOrder"), "foodImage", "", "foodgridImage", "",
                    "type", "product", "productDeliveryTargetId", 1, "quantityInfo", "", "available", true, "showItemImage", false, "keyword", str(p, "name"))); }
        JsonObject vend = o("VendorName", str(v, "name"), "VendorLocation", str(v, "address"), "VendorMinOrder", dbl(v, "minOrder"), "VendorLogo", "", "OpeningHours", str(v, "open") + " - " + str(v, "close"),
                "Distance", 0, "DeliveryDistanceStr", distanceStr(v, r.loc()), "DeliveryDuration", "30-45 min", "DeliveryCharge", charge(v).get(0), "DormeNix", String.valueOf(dbl(v, "rating")));
        List<JsonObject> recs = new ArrayList<>(); // the vendor's seed "recommend" products not yet in the basket (the basket's recommendations dialog, popped up while none of them is in it)
        if (v.has("recommend")) for (JsonElement id : v.getAsJsonArray("recommend")) { JsonObject p = products.get(id.getAsInt());
            if (list(c, "items").stream().noneMatch(it -> num(it, "ProductId") == id.getAsInt())) recs.add(o("productId", num(p, "productId"), "categoryId", String.valueOf(num(p, "categoryId")), "name", str(p, "name"), "price", dbl(p, "price"), "oldprice", dbl(p, "oldPrice"),
                    "description", str(p, "desc"), "quantity", 0, "amount", 0, "attributesXml", "", "isFavourite", fav(u, "favProducts", num(p, "productId")), "isVatApplicable", false, "serviceCharge", "0",
                    "restaurantId", String.valueOf(num(v, "id")), "minimumOrderAmount", dbl(v, "minOrder"), "type", "product", "productDeliveryTargetId", 1, "available", true, "showItemImage", false, "keyword", str(p, "name"))); }
        JsonObject rec = recs.isEmpty() ? null : o("id", num(v, "id"), "title", "Goes well with your order", "foodList", recs, "showDialog", recs.size() == v.getAsJsonArray("recommend").size(), "linkTitle", "Add more from " + str(v, "name"));
        return o("totals", totalRows(s), "shoppingCartItems", foods, "vendor", vend, "recommendation", rec, "ShowRiderTipSection", true,
                "NoticeText", s.sub < dbl(v, "minOrder") ? "Minimum order is Rs " + (int) dbl(v, "minOrder") : null, "DoNotCallText", "Leave the order at the door without calling you?");
    }

    // ================= F: checkout =================
    static Object checkoutConfig(Req r) {
        JsonObject u = r.user(); JsonObject c = cartById(u, r.i("shoppingCartID", -1)); if (c == null) throw notFound("Cart not found.");
        JsonObject v = vendor(num(c, "VendorId")); LocalDate today = LocalDate.now(); List<JsonObject> dates = new ArrayList<>();
        for (int d = 0; d < 3; d++) { List<JsonObject> slots = new ArrayList<>(); LocalDate day = today.plusDays(d);
            if (d == 0) slots.add(o("Name", "As soon as possible", "Value", "ASAP", "Available", true, "IsDefault", true, "UnavailableMsg", null));
            for (int h = 11; h <= 20; h += 3) slots.add(o("Name", String.format("%02d:00 - %02d:00", h, h + 1), "Value", String.format("%02d:00", h), "Available", true, "IsDefault", false, "UnavailableMsg", null));
            dates.add(o("Name", d == 0 ? "Today" : d == 1 ? "Tomorrow" : day.getDayOfWeek().toString(), "Value", day.toString(), "Available", true, "TimeSlots", slots, "UnavailableMsg", null)); }
        List<JsonObject> addrs = new ArrayList<>(); int sel = r.i("selectedAddressID", 0);
        for (JsonObject a : list(profile(u), "Addresses")) { boolean ok = serving(new double[]{dbl(a, "LocationLat"), dbl(a, "LocationLng")}).contains(v);
            JsonObject x = a.deepCopy(); x.addProperty("Available", ok); x.addProperty("UnavailableMsg", ok ? null : str(v, "name") + " does not deliver here");
            x.addProperty("MsgTextColor", ok ? "#43A047" : "#E53935"); if (sel > 0) x.addProperty("IsDefault", num(a, "Id") == sel); addrs.add(x); }
        List<JsonObject> pms = new ArrayList<>(); int n = 0;
        for (JsonObject m : list(seed, "paymentMethods")) { JsonObject x = m.deepCopy(); x.addProperty("SerialNumber", ++n); x.addProperty("Active", true); x.addProperty("TestOnly", false);
            if (!x.has("Default")) x.addProperty("Default", false); x.addProperty("Type", str(m, "PaymentMode")); x.addProperty("Icon", ""); x.add("Banner", new JsonArray()); pms.add(x); }
        return o("AvailableDates", dates, "PaymentMethods", pms, "Addresses", addrs, "DeliveryTargetMsg", null,
                "DefaultDeliveryTime", o("Value", "ASAP", "IsVisible", true, "Title", "Delivery time", "Description", "30-45 min"), "paymentBanner", List.of());
    }

    static JsonObject checkoutCart(Req r, JsonObject u) {
        JsonObject c = r.s("ShoppingCartId") != null ? cartById(u, r.i("ShoppingCartId", -1)) : null;
        if (c == null && r.s("VendorId") != null) c = cart(u, r.i("VendorId", -1), false);
        if (c == null || list(c, "items").isEmpty()) throw bad("Your basket is empty.");
        return c;
    }

    static JsonObject validate(Req r, JsonObject u, JsonObject c) {
        JsonObject v = vendor(num(c, "VendorId"));
        if (v.has("closed") && v.get("closed").getAsBoolean()) throw bad(str(v, "name") + " is closed now.");
        if (subTotal(c) < dbl(v, "minOrder")) throw bad("Minimum order at " + str(v, "name") + " is Rs " + (int) dbl(v, "minOrder") + ".");
        String dt = r.s("DeliveryType", "Delivery");
        if (dt.equalsIgnoreCase("Pickup") || dt.equalsIgnoreCase("Takeaway")) return null;
        int aid = r.i("ShippingAddressId", -1);
        for (JsonObject a : list(u, "Addresses")) if (num(a, "Id") == aid) {
            if (!serving(new double[]{dbl(a, "LocationLat"), dbl(a, "LocationLng")}).contains(v)) throw bad(str(v, "name") + " does not deliver to this address.");
            return a;
        }
        throw bad("Please choose a delivery address.");
    }

    static Object placeOrder(Req r) {
        JsonObject u = r.user(); JsonObject c = checkoutCart(r, u); JsonObject a = validate(r, u, c); JsonObject v = vendor(num(c, "VendorId"));
        Sum s = sum(u, c, r.s("Coupon"), r.d("RiderTip", 0), r.s("DeliveryType", "Delivery"));
        JsonObject pm = null; for (JsonObject m : list(seed, "paymentMethods")) if (String.valueOf(num(m, "Id")).equals(r.s("PaymentMethodId")) || Objects.equals(str(m, "Code"), r.s("PaymentOption"))) pm = m;
        if (pm == null) throw bad("Please choose a payment method.");
        if (!"CASH".equals(str(pm, "PaymentMode"))) { // a gateway must have confirmed this reference
            JsonObject pay = null;
            for (String k : List.of("PRN", "token", "RefId", "GatewayId")) { String ref = r.s(k); if (ref != null && payments.containsKey(ref)) pay = payments.get(ref); }
            if (pay == null || !pay.has("paid") || !pay.get("paid").getAsBoolean()) throw new Fail(400, err("Payment with " + str(pm, "Name") + " has not been completed."));
        }
        int id = nextId(); String number = "PMX-" + id;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : list(c, "items")) { JsonObject p = products.get(num(it, "ProductId"));
            items.add(o("ProductId", num(p, "productId"), "Name", str(p, "name"), "Price", dbl(p, "price"), "Quantity", num(it, "Quantity"), "Note", str(it, "Note"))); }
        JsonObject ord = o("OrderId", id, "OrderNumber", number, "UserId", num(u, "UserId"), "VendorId", num(v, "id"), "VendorName", str(v, "name"), "VendorAddress", str(v, "address"),
                "OrderDate", State.now(), "OrderStatus", "Pending", "PaymentMethod", str(pm, "Name"), "PaymentStatus", "CASH".equals(str(pm, "PaymentMode")) ? "Pending" : "Paid",
                "DeliveryType", r.s("DeliveryType", "Delivery"), "DeliveryDateTime", r.s("DeliveryDateTime", "ASAP"), "OrderNote", r.s("OrderNote", ""), "ShippingAddressId", a == null ? 0 : num(a, "Id"),
                "DeliveryAddress", a == null ? "" : str(a, "Address1"), "LocationLat", a == null ? 0 : dbl(a, "LocationLat"), "LocationLng", a == null ? 0 : dbl(a, "LocationLng"),
                "SubTotal", s.sub, "Discount", s.discount, "DeliveryCharge", s.delivery, "RiderTip", s.tip, "OrderTotal", s.total, "Coupon", s.voucher == null ? null : str(s.voucher, "voucherCode"),
                "BookMarked", false, "DeliveryBoyId", null, "items", items);
        orders.add(0, ord);
        if (s.voucher != null && num(s.voucher, "owner") != 0) s.voucher.addProperty("usedBy", id);
        carts.remove(c);
        notify(num(u, "UserId"), "Order", "Order " + number + " placed", "We have received your order from " + str(v, "name") + ".", id);
        return o("OrderId", id, "OrderNumber", number, "MsgType", "Success", "MsgText", "Your order has been placed.", "MsgText1", "Order " + number, "IsEventAvailable", !list(seed, "matches").isEmpty(),
                "EventImageUrl", list(seed, "matches").isEmpty() ? "" : baseUrl() + "/standin/event.png", "recommendations", recommendations(v), "StoreRating", null);
    }

    /** A blank (white) PNG of the given size; with [text], a vendor's logo: its name in the app's orange. */
    static byte[] blankPng(int w, int h, String... text) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics(); g.setColor(java.awt.Color.WHITE); g.fillRect(0, 0, w, h);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new java.awt.Color(0xF4511E)); g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 22));
        for (String t : text) g.drawString(t, 6, 28);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "png", out); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** After an order, the other vendors of the ordered vendor's city, each linking straight to its page. */
    static List<JsonObject> recommendations(JsonObject v) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject x : serving(new double[]{dbl(v, "lat"), dbl(v, "lng")})) if (num(x, "id") != num(v, "id"))
            items.add(o("id", num(x, "id"), "title", str(x, "name"), "subTitle1", str(x, "cuisine"), "subTitle2", str(x, "address"), "image", "", "displayOrder", items.size() + 1,
                    "recommendationLink", o("action", "Direct", "type", "Vendor", "vendorId", num(x, "id"), "menuId", -1, "categoryId", 0)));
        return items.isEmpty() ? List.of() : List.of(o("id", 1, "title", "More near " + str(v, "name"), "displayOrder", 1, "items", items));
    }

    /** a gateway session for a cart: its reference is recorded unpaid; only State.markPaid(ref) makes it paid. */
    static String pending(JsonObject c, String code) {
        String ref = code.toUpperCase(Locale.ROOT) + "-" + num(c, "ShoppingCartId") + "-" + nextId();
        payments.put(ref, o("ref", ref, "cartId", num(c, "ShoppingCartId"), "amount", subTotal(c), "paid", false));
        return ref;
    }

    static Object gatewayConfig(Req r, String g) {
        JsonObject c = cartById(r.user(), r.i("shoppingCartID", -1)); if (c == null) throw notFound("Cart not found.");
        double amt = r.d("amount", subTotal(c)); String ref = pending(c, g), ret = baseUrl() + "/standin/return?prn=" + ref;
        switch (g) {
            case "Esewa": return o("amt", amt, "pdc", 0, "psc", 0, "txAmt", 0, "tAmt", amt, "pid", ref, "scd", "EPAYTEST", "su", ret + "&success=true", "fu", ret + "&success=false", "client_id", "test", "client_secret", "test", "callbackurl", ret);
            case "FONEPAY": return o("requestUrl", baseUrl() + "/standin/gateway?prn=" + ref, "returnUrl", ret, "prn", ref);
            // CyberSourceMain, ConnectIpsMain, ImePayResponse / NabilPayResponse: the page to post to (RequestURL), the return URL (RU), the reference (PRN)
            case "CYBNICASIA": return o("RequestURL", baseUrl() + "/standin/gateway", "RU", ret, "PRN", ref,
                    "nicajsonstr", o("transaction_type", "sale", "transaction_uuid", ref, "reference_number", ref, "amount", String.valueOf(amt), "currency", "NPR", "locale", "en",
                            "access_key", "test", "profile_id", "test", "signed_field_names", "reference_number,amount", "unsigned_field_names", "", "signed_date_time", State.now(), "signature", "test"));
            case "ConnectIPS": return o("RequestURL", baseUrl() + "/standin/gateway", "RU", ret, "PRN", ref,
                    "cipsjsonstr", o("MERCHANTID", "1", "APPID", "PMX", "APPNAME", "PrivoMex", "TXNID", ref, "TXNAMT", String.valueOf(Math.round(amt * 100)), "TXNCRNCY", "NPR", "TXNDATE", LocalDate.now().toString(),
                            "REFERENCEID", ref, "REMARKS", "Order", "PARTICULARS", "Order", "TOKEN", "", "TOKEN_ENC", "test"));
            default: return o("RequestURL", baseUrl() + "/standin/gateway?prn=" + ref, "RU", ret, "PRN", ref,
                    "Gateways", o("GatewayCode", g, "GatewayName", g, "IsActive", true, "RequestUrl", baseUrl() + "/standin/gateway", "TestOnly", true));
        }
    }

    /** Whether the user holds a voucher with this code in their vault. */
    static boolean held(JsonObject u, String code) {
        for (JsonObject v : vouchers) if (num(v, "owner") == num(u, "UserId") && code.equalsIgnoreCase(str(v, "voucherCode"))) return true;
        return false;
    }

    static Object voucherList(Req r) {
        JsonObject u = r.user(); int vendorId = r.i("VendorId", 0); String show = r.s("ShowType", "All"); List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : vouchers) {
            if (num(x, "owner") != 0 && num(x, "owner") != num(u, "UserId")) continue;
            if (num(x, "owner") == 0) continue; // a public code is listed once the user adds it to the vault
            boolean used = x.has("usedBy"), forVendor = vendorId <= 0 || !x.has("vendorId") || num(x, "vendorId") == vendorId;
            String status = used ? "Used" : forVendor ? "Active" : "NotApplicable";
            if (show.equalsIgnoreCase("Used") != used && !show.equalsIgnoreCase("All")) continue;
            if (vendorId > 0 && !forVendor) continue;
            l.add(o("RowNumber", l.size() + 1, "Id", num(x, "voucherId"), "voucherId", num(x, "voucherId"), "vendorName", x.has("vendorId") ? str(vendor(num(x, "vendorId")), "name") : "All restaurants",
                    "voucherTitle", str(x, "voucherTitle"), "voucherSubTitle", str(x, "voucherSubTitle"), "minSpend", num(x, "minSpend"), "maxDiscountAmount", dbl(x, "maxDiscountAmount"),
                    "discountType", str(x, "discountType"), "discountValue", dbl(x, "discountValue"), "voucherStatus", status, "voucherCode", str(x, "voucherCode"), "validTill", str(x, "validTill"), "voucherIcon", ""));
        }
        for (JsonObject x : l) x.addProperty("TotalCount", l.size());
        return page(l, r.i("PageNumber", 1), r.i("PageSize", 20));
    }

    // ================= G, H =================
    /** an order's statuses as the app reads them (the history's rating and colours, the tracking's poll: "Complete"), then "Cancelled" */
    static final String[] FLOW = {"Pending", "Accepted", "On the way", "Complete"};
    static boolean active(JsonObject ord) { String s = str(ord, "OrderStatus"); return !(s.contains("Complete") || s.contains("Deliver") || s.contains("Cancel")); }

    static JsonObject order(JsonObject u, String id) {
        for (JsonObject ord : orders) if (String.valueOf(num(ord, "OrderId")).equals(id) && num(ord, "UserId") == num(u, "UserId")) return ord;
        throw notFound("Order not found.");
    }

    static Object orderHistory(Req r) {
        JsonObject u = r.user(); String vid = r.s("VendorId"), from = isoDay(r.s("DateFrom")), to = isoDay(r.s("DateTo")); boolean bm = r.i("Bookmark", 0) == 1; int ht = r.i("HistoryType", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ord : orders) {
            if (num(ord, "UserId") != num(u, "UserId") || (bm && !ord.get("BookMarked").getAsBoolean())) continue;
            if (vid != null && !vid.isEmpty() && !vid.equals("0") && !Arrays.asList(vid.split(",")).contains(String.valueOf(num(ord, "VendorId")))) continue;
            String day = str(ord, "OrderDate").substring(0, 10);
            if ((from != null && !from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) || (to != null && !to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0)) continue;
            if ((ht == 1 && !active(ord)) || (ht == 2 && active(ord))) continue;
            l.add(historyItem(ord, l.size() + 1));
        }
        return o("OrderResult", page(l, r.i("PageNumber", 1), r.i("PageSize", 20)));
    }

    /** The history filter's dates come as the app writes them, MM/dd/yyyy: as yyyy-MM-dd. */
    static String isoDay(String d) {
        if (d == null || !d.matches("\\d{2}/\\d{2}/\\d{4}.*")) return d;
        return d.substring(6, 10) + "-" + d.substring(0, 2) + "-" + d.substring(3, 5);
    }

    static JsonObject historyItem(JsonObject ord, int row) {
        JsonObject v = vendor(num(ord, "VendorId")); JsonObject u = userById(num(ord, "UserId")); boolean act = active(ord);
        return o("RowNo", row, "OrderId", String.valueOf(num(ord, "OrderId")), "OrderNumber", str(ord, "OrderNumber"), "UserId", String.valueOf(num(ord, "UserId")), "UserName", str(u, "UserName"),
                "VendorId", String.valueOf(num(v, "id")), "VendorName", str(v, "name"), "VendorAddress", str(v, "address"), "VendorLocation", str(v, "address"), "VendorLogo", "",
                "VendorLat", dbl(v, "lat"), "VendorLng", dbl(v, "lng"), "OrderTotal", String.valueOf(dbl(ord, "OrderTotal")), "OrderValue", java.time.LocalDateTime.parse(str(ord, "OrderDate")).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm")),
                "OrderDate", str(ord, "OrderDate"), "OrderDateFormatted", str(ord, "OrderDate").replace('T', ' '), "PaymentMethod", str(ord, "PaymentMethod"), "PaymentStatus", str(ord, "PaymentStatus"),
                "OrderStatus", str(ord, "OrderStatus"), "OrderLabel", str(ord, "OrderStatus"), "DeliveryType", str(ord, "DeliveryType"), "DeliveryDateTime", str(ord, "DeliveryDateTime"),
                "DeliveryBoyId", str(ord, "DeliveryBoyId"), "ShippingAddressId", String.valueOf(num(ord, "ShippingAddressId")), "DeliveryAddress", str(ord, "DeliveryAddress"),
                "LocationLat", dbl(ord, "LocationLat"), "LocationLng", dbl(ord, "LocationLng"), "BookMarked", ord.get("BookMarked").getAsBoolean(), "BookMarkId", ord.get("BookMarked").getAsBoolean() ? num(ord, "OrderId") : 0,
                "AllowRating", !act && !str(ord, "OrderStatus").contains("Cancel"), "FeedbackScore", dbl(ord, "FeedbackScore"), "OrderFeedbackId", num(ord, "OrderFeedbackId"), "feedbackNote", null,
                "AllowCancellation", "Pending".equals(str(ord, "OrderStatus")), "ShowRiderSection", str(ord, "DeliveryBoyId") != null && act, "ShowReorderButton", !act,
                "IsRecurringOrder", "false", "OrderNote", str(ord, "OrderNote"), "FirstName", str(u, "FirstName"), "LastName", str(u, "LastName"), "PhoneNumber1", str(u, "PhoneNumber"), "VAT", "0");
    }

    static Object orderDetail(JsonObject ord) {
        JsonObject v = vendor(num(ord, "VendorId")); String status = str(ord, "OrderStatus"); String rid = str(ord, "DeliveryBoyId");
        JsonObject rider = null; for (JsonObject x : list(seed, "riders")) if (str(x, "id").equals(rid)) rider = x;
        List<JsonObject> steps = new ArrayList<>(); int at = Arrays.asList(FLOW).indexOf(status);
        for (int i = 0; i < FLOW.length; i++) steps.add(o("rowId", i + 1, "statusTitle", FLOW[i], "active", i <= at, "date", i == 0 ? str(ord, "OrderDate") : "", "activeImgUrl", "", "inactiveImgUrl", "", "status_image", ""));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : list(ord, "items")) items.add(o("productId", num(it, "ProductId"), "name", str(it, "Name"), "price", dbl(it, "Price"), "quantity", num(it, "Quantity"),
                "amount", round2(dbl(it, "Price") * num(it, "Quantity")), "description", str(it, "Note"), "attributesXml", "", "ProductDeliveryTargetId", 1, "ShoppingCartId", 0, "ShoppingCartItemId", 0, "vendorid", num(v, "id")));
        Sum s = new Sum(dbl(ord, "SubTotal"), dbl(ord, "Discount"), dbl(ord, "DeliveryCharge"), dbl(ord, "RiderTip"), dbl(ord, "OrderTotal"), str(ord, "Coupon") == null ? null : o("voucherCode", str(ord, "Coupon"), "voucherTitle", ""));
        return o("order", historyItem(ord, 1), "shoppingCartItems", items, "totals", totalRows(s),
                "orderStatus", o("title", "Order " + status, "status", status, "statusImage", "", "cancellationReasonId", 0, "CancellationReason", str(ord, "CancellationReason"),
                        "deliveryBoy", rider == null ? null : o("id", rid, "name", str(rider, "name"), "details", str(rider, "details"), "phone", List.of(str(rider, "phone")), "image", "", "trackRiderAvailable", active(ord), "callRiderAvailable", active(ord)),
                        "statusList", steps),
                "cancelOrder", !"Pending".equals(status) ? new JsonObject() : o("title", "Why do you want to cancel?", "allowOtherOption", true, "cancelOptions", seed.get("cancelReasons")),
                "cancelTip", o("canCancelTip", dbl(ord, "RiderTip") > 0 && active(ord), "cancelTipAlertMsg", "Cancel the rider tip?"),
                "customerSupport", o("title", "Need help?", "showChatOption", true, "phone", seed.getAsJsonObject("app").get("phone"), "phoneCSV", String.join(",", G.fromJson(seed.getAsJsonObject("app").get("phone"), String[].class))));
    }

    static Object reorder(Req r) {
        JsonObject u = r.user(); JsonObject ord = order(u, r.s("order_id", r.s("OrderId")));
        JsonObject v = vendor(num(ord, "VendorId"));
        if (v.has("closed") && v.get("closed").getAsBoolean()) throw bad(str(v, "name") + " is closed now.");
        JsonObject c = cart(u, num(v, "id"), true); JsonArray a = c.getAsJsonArray("items");
        for (JsonObject it : list(ord, "items")) {
            if (!products.containsKey(num(it, "ProductId"))) continue;
            JsonObject ex = null; for (JsonElement e : a) if (num(e.getAsJsonObject(), "ProductId") == num(it, "ProductId")) ex = e.getAsJsonObject();
            if (ex == null) { ex = o("ShoppingCartItemId", nextId(), "ProductId", num(it, "ProductId"), "Quantity", 0, "Note", str(it, "Note"), "DateTime", State.now()); a.add(ex); }
            ex.addProperty("Quantity", num(ex, "Quantity") + num(it, "Quantity"));
        }
        return o("CartId", num(c, "ShoppingCartId"), "VendorId", num(v, "id"));
    }

    static List<JsonObject> inbox(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : notifications) if (num(n, "user") == 0 || num(n, "user") == num(u, "UserId")) {
            JsonObject x = n.deepCopy(); x.remove("user"); int oid = num(n, "orderId");
            if (!n.has("link")) x.add("link", oid > 0 ? o("type", "Order", "orderId", oid) : o("type", "App-Content", "content", str(n, "message"), "notificationId", num(n, "id")));
            x.getAsJsonObject("link").addProperty("action", "Direct"); // a tapped item opens what it links to
            if (!str(n, "sentOn").contains(".")) x.addProperty("sentOn", str(n, "sentOn") + ".000"); // the inbox's dates carry milliseconds
            x.addProperty("image", ""); l.add(x);
        }
        l.sort((a, b) -> str(b, "sentOn").compareTo(str(a, "sentOn")));
        return l;
    }

    static void notify(int userId, String category, String title, String message, int orderId) {
        notifications.add(o("id", nextId(), "user", userId, "category", category, "messageTitle", title, "message", message, "sentOn", State.now(), "orderId", orderId));
    }
}
