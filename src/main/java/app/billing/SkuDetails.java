/*
 * Immutable record of one product's store listing: id, type, title, description, price as text and
 * as a long, subscription and introductory-offer fields, and the raw JSON they came from. It is
 * built directly from values, parsed from JSON by fromJson, or rebuilt from a Parcel. The
 * Parcelable write and read paths rely on the same field order.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor below.
     */
    public static final Creator<SkuDetails> CREATOR = new Creator<SkuDetails>() {
        @Override
        public SkuDetails createFromParcel(Parcel source) {
            return new SkuDetails(source);
        }

        @Override
        public SkuDetails[] newArray(int size) {
            return new SkuDetails[size];
        }
    };
    /**
     * Holds the exact string passed to fromJson, not a re-serialized copy, so callers can read
     * keys the parsed fields skip.
     */
    private final String originalJson;
    private final String productId;
    private final String type;
    private final String title;
    private final String description;
    private final String priceCurrencyCode;
    private final String price;
    private final long priceAmountMicros;
    private final String subscriptionPeriod;
    private final String freeTrialPeriod;
    private final String introductoryPricePeriod;
    private final long introductoryPriceAmountMicros;
    private final String introductoryPricePeriodText;
    private final int introductoryPriceCycles;

    public SkuDetails(String originalJson, String productId, String type, String title,
               String description, String priceCurrencyCode, String price, long priceAmountMicros,
               String subscriptionPeriod, String freeTrialPeriod, String introductoryPricePeriod,
               long introductoryPriceAmountMicros, String introductoryPricePeriodText, int introductoryPriceCycles) {
        this.originalJson = originalJson;
        this.productId = productId;
        this.type = type;
        this.title = title;
        this.description = description;
        this.priceCurrencyCode = priceCurrencyCode;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.subscriptionPeriod = subscriptionPeriod;
        this.freeTrialPeriod = freeTrialPeriod;
        this.introductoryPricePeriod = introductoryPricePeriod;
        this.introductoryPriceAmountMicros = introductoryPriceAmountMicros;
        this.introductoryPricePeriodText = introductoryPricePeriodText;
        this.introductoryPriceCycles = introductoryPriceCycles;
    }

    /**
     * new JSONObject throws JSONException only when the text is not a valid JSON object. Missing
     * keys do not throw: optString yields "" and optLong or optInt yield 0. For example,
     * {"productId":"a"} gives type "" and priceAmountMicros 0. The keys mix snake_case
     * ("price_currency_code", "price_amount_micros") and camelCase, so each key must match its
     * source spelling exactly.
     */
    public static SkuDetails fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new SkuDetails(json,
                object.optString("productId"),
                object.optString("type"),
                object.optString("title"),
                object.optString("description"),
                object.optString("price_currency_code"),
                object.optString("price"),
                object.optLong("price_amount_micros"),
                object.optString("subscriptionPeriod"),
                object.optString("freeTrialPeriod"),
                object.optString("introductoryPricePeriod"),
                object.optLong("introductoryPriceAmountMicros"),
                object.optString("introductoryPricePeriod"),
                object.optInt("introductoryPriceCycles")
        );
    }


    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    public long getIntroductoryPriceAmountMicros() {
        return introductoryPriceAmountMicros;
    }

    public int getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    public String getIntroductoryPricePeriodText() {
        return introductoryPricePeriodText;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originalJson);
        dest.writeString(this.productId);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.priceCurrencyCode);
        dest.writeString(this.price);
        dest.writeLong(this.priceAmountMicros);
        dest.writeString(this.subscriptionPeriod);
        dest.writeString(this.freeTrialPeriod);
        dest.writeString(this.introductoryPricePeriod);
        dest.writeLong(this.introductoryPriceAmountMicros);
        dest.writeString(this.introductoryPricePeriodText);
        dest.writeInt(this.introductoryPriceCycles);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. A new field must be added at
     * the same position in both methods.
     */
    public SkuDetails(Parcel in) {
        this.originalJson = in.readString();
        this.productId = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.priceCurrencyCode = in.readString();
        this.price = in.readString();
        this.priceAmountMicros = in.readLong();
        this.subscriptionPeriod = in.readString();
        this.freeTrialPeriod = in.readString();
        this.introductoryPricePeriod = in.readString();
        this.introductoryPriceAmountMicros = in.readLong();
        this.introductoryPricePeriodText = in.readString();
        this.introductoryPriceCycles = in.readInt();
    }
}
