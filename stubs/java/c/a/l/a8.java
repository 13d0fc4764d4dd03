package c.a.l;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.transport.r2;
import c.a.h.d.f.e_2;
import c.a.h.d.i.a_2;
import c.a.h.d.i.g_2;
import c.a.p.p.b_2;
import c.a.p.p.c_2;
import c.a.p.p.h_2;
import c.a.p.p.k;
import c.a.p.s.j_2;
import c.a.p.s.r;
import c.a.p.z.l;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) client. c() is its backend (login, countries,
 * remaining traffic, at the ClientInfo base URL), e() its VPN (start and stop a session). It keeps
 * the access token, the VPN state, the running session and its traffic counters, and calls every
 * callback and listener on the main looper. It builds no tunnel: while a session runs, the counters
 * grow by a fixed amount each second, reported to the traffic listeners and to the backend as used
 * traffic; once the backend's limit is used up, the session ends with a traffic-exceeded error.
 */
public class a8 {
    private static final String TAG = "VpnSdk";
    private static final long TICK_MS = 1000;
    private static final long TX_PER_TICK = 64 * 1024;
    private static final long RX_PER_TICK = 256 * 1024;

    final List<h_2> stateListeners = new ArrayList<>();
    final List<k> trafficListeners = new ArrayList<>();
    r2 state = r2.IDLE;

    private final ClientInfo clientInfo;
    private final OkHttpClient http = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Backend backend = new Backend();
    private final Vpn vpn = new Vpn();
    private volatile String accessToken;
    private SessionConfig session;
    /**
     * Counts starts and stops, so the answer to a start that a later stop cancelled is dropped.
     */
    private int attempt;
    private long txBytes;
    private long rxBytes;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            txBytes += TX_PER_TICK;
            rxBytes += RX_PER_TICK;
            for (k listener : new ArrayList<>(trafficListeners)) {
                listener.O(txBytes, rxBytes);
            }
            int thisAttempt = attempt;
            request("POST", "/user/traffic?access_token=" + accessToken + "&used=" + (TX_PER_TICK + RX_PER_TICK), REMAINING, new b_2<c.a.h.d.i.e_2>() {
                @Override
                public void b(c.a.h.d.i.e_2 traffic) {
                    // The limit is used up: the session ends.
                    if (!traffic.isUnlimited() && traffic.e() <= 0) {
                        lose(thisAttempt, new l(191, "Client traffic exceeded"));
                    }
                }

                @Override
                public void a(r e) {
                    // The backend can't be reached or refuses the session: the session is lost.
                    lose(thisAttempt, e);
                }
            });
            handler.postDelayed(this, TICK_MS);
        }
    };

    a8(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public Backend c() {
        return backend;
    }

    public Vpn e() {
        return vpn;
    }

    private void lose(int thisAttempt, r e) {
        if (thisAttempt == attempt) {
            vpn.f("error", c_2.a);
            for (h_2 listener : new ArrayList<>(stateListeners)) {
                listener.i1(e);
            }
        }
    }

    void release() {
        attempt++;
        handler.removeCallbacks(tick);
    }

    private void setState(r2 newState) {
        state = newState;
        handler.post(() -> {
            for (h_2 listener : new ArrayList<>(stateListeners)) {
                listener.h1(newState);
            }
        });
    }

    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    private static final Parser<c.a.h.d.i.e_2> REMAINING = json -> new c.a.h.d.i.e_2(
            json.optBoolean("is_unlimited"), json.optLong("traffic_limit"),
            json.optLong("traffic_used"), json.optLong("traffic_remaining"));

    /**
     * Calls the backend and hands the parsed answer, or the error, to the callback on the main
     * looper. A result other than "OK" becomes a PartnerApiException with that result.
     */
    private <T> void request(String method, String path, Parser<T> parser, b_2<T> callback) {
        Request.Builder builder = new Request.Builder().url(clientInfo.getBaseUrl() + path);
        if (method.equals("POST")) {
            builder.post(RequestBody.create(null, new byte[0]));
        }
        http.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, method + " " + path + " failed: " + e);
                deliver(callback, null, new j_2(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject json = new JSONObject(body);
                    String result = json.optString("result");
                    if (response.isSuccessful() && result.equals("OK")) {
                        deliver(callback, parser.parse(json), null);
                    } else {
                        deliver(callback, null, new PartnerApiException(result.isEmpty() ? "HTTP " + response.code() : result));
                    }
                } catch (JSONException e) {
                    deliver(callback, null, new r("Bad answer from the VPN backend: " + body, e));
                }
            }
        });
    }

    private <T> void deliver(b_2<T> callback, T result, r error) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (error != null) {
                callback.a(error);
            } else {
                callback.b(result);
            }
        });
    }

    /**
     * The SDK's backend. The anonymous login names the device by an id made from the build
     * fingerprint, as the SDK calls hand it no context.
     */
    public class Backend {
        public void j(c.a.h.d.d.a_2 method, b_2<g_2> callback) {
            String deviceId = UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes()).toString();
            request("POST", "/user/login?carrier_id=" + clientInfo.getCarrierId() + "&device_id=" + deviceId, json -> {
                accessToken = json.getString("access_token");
                return new g_2(Long.parseLong(json.getJSONObject("subscriber").getString("id")));
            }, callback);
        }

        public void p(b_2<Boolean> callback) {
            handler.post(() -> callback.b(accessToken != null));
        }

        public void i(b_2<a_2> callback) {
            request("GET", "/user/countries?access_token=" + accessToken, json -> {
                JSONArray array = json.getJSONArray("countries");
                List<e_2> countries = new ArrayList<>();
                for (int n = 0; n < array.length(); n++) {
                    JSONObject country = array.getJSONObject(n);
                    countries.add(new e_2(country.getString("country")));
                }
                return new a_2(countries);
            }, callback);
        }

        public void v(b_2<c.a.h.d.i.e_2> callback) {
            request("GET", "/user/remainingTraffic?access_token=" + accessToken, REMAINING, callback);
        }
    }

    /**
     * The SDK's VPN. A start asks the backend for the remaining traffic: none left (and not
     * unlimited) fails with TRAFFIC_EXCEED, else the session runs and the counters start at zero.
     * A stop ends any session, or a start still waiting for the backend.
     */
    public class Vpn {
        public void b(SessionConfig sessionConfig, c_2 callback) {
            if (state != r2.IDLE) {
                handler.post(() -> callback.a(new r("Wrong state to call start")));
                return;
            }
            int thisAttempt = ++attempt;
            setState(r2.CONNECTING_VPN);
            backend.v(new b_2<c.a.h.d.i.e_2>() {
                @Override
                public void b(c.a.h.d.i.e_2 traffic) {
                    if (thisAttempt != attempt) {
                        callback.a(new r("Start cancelled by stop"));
                    } else if (!traffic.isUnlimited() && traffic.e() <= 0) {
                        setState(r2.IDLE);
                        handler.post(() -> callback.a(new PartnerApiException("TRAFFIC_EXCEED")));
                    } else {
                        session = sessionConfig;
                        txBytes = 0;
                        rxBytes = 0;
                        setState(r2.CONNECTED);
                        handler.postDelayed(tick, TICK_MS);
                        handler.post(callback::complete);
                    }
                }

                @Override
                public void a(r e) {
                    if (thisAttempt == attempt) {
                        setState(r2.IDLE);
                    }
                    handler.post(() -> callback.a(e));
                }
            });
        }

        public void f(String reason, c_2 callback) {
            release();
            if (session != null) {
                Log.d(TAG, "disconnected from " + session.getCountry() + " (" + reason + ")");
            }
            session = null;
            if (state != r2.IDLE) {
                setState(r2.IDLE);
            }
            handler.post(callback::complete);
        }
    }
}
