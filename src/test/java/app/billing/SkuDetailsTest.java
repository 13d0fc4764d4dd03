/*
 * Checks that product details parse from a store JSON object, that absent keys read as empty
 * strings or zero, that broken JSON throws, and that a parcel write and read keeps every field and
 * the raw JSON text.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuDetailsTest {
    /**
     * Every key is set to a distinct value, so a getter wired to the wrong key fails the
     * comparison.
     */
    static final String JSON = "{\"productId\":\"vip_month\",\"type\":\"subs\",\"title\":\"VIP\","
            + "\"description\":\"One month\",\"price_currency_code\":\"EUR\",\"price\":\"4,99 €\","
            + "\"price_amount_micros\":4990000,\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P3D\","
            + "\"introductoryPricePeriod\":\"P1W\",\"introductoryPriceAmountMicros\":990000,"
            + "\"introductoryPriceCycles\":2}";

    /** Every field, in one line, so a mixed-up field shows. */
    static String fields(SkuDetails d) {
        return String.join("|", d.getProductId(), d.getType(), d.getTitle(), d.getDescription(),
                d.getPriceCurrencyCode(), d.getPrice(), String.valueOf(d.getPriceAmountMicros()),
                d.getSubscriptionPeriod(), d.getFreeTrialPeriod(), d.getIntroductoryPricePeriod(),
                String.valueOf(d.getIntroductoryPriceAmountMicros()), d.getIntroductoryPricePeriodText(),
                String.valueOf(d.getIntroductoryPriceCycles()));
    }

    @Test
    public void fromJsonReadsTheStoreKeys() throws Exception {
        SkuDetails details = SkuDetails.fromJson(JSON);

        // The twelfth field, the introductory period text, is expected to carry P1W, the same
        // value as the introductoryPricePeriod key.
        assertEquals("vip_month|subs|VIP|One month|EUR|4,99 €|4990000|P1M|P3D|P1W|990000|P1W|2", fields(details));
        assertEquals(JSON, details.getOriginalJson());
    }

    @Test
    public void fromJsonTakesAbsentKeysAsEmpty() throws Exception {
        SkuDetails details = SkuDetails.fromJson("{\"productId\":\"p\"}");

        // Only productId is given: the nine other string fields come back empty, and price micros,
        // introductory micros and cycles come back 0.
        assertEquals("p||||||0||||0||0", fields(details));
    }

    @Test(expected = JSONException.class)
    public void fromJsonRejectsMalformedJson() throws Exception {
        SkuDetails.fromJson("{productId");
    }

    @Test
    public void parcelRoundTripKeepsEveryField() throws Exception {
        SkuDetails details = SkuDetails.fromJson(JSON);
        Parcel parcel = Parcel.obtain();
        details.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise the creator would read from past the written data.
        parcel.setDataPosition(0);
        SkuDetails read = SkuDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(fields(details), fields(read));
        // The raw JSON also crosses the parcel, not just the parsed fields.
        assertEquals(JSON, read.getOriginalJson());
    }
}
