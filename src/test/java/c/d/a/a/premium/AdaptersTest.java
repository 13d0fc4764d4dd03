/*
 * Checks three list adapters on a test application. The plan adapter binds name, price and an
 * optional offer to a reused row and passes the clicked plan to its host. The country adapter
 * shows a country row or a cached native ad, moving the one ad view into whichever row binds its
 * position. The server adapter shows a name and a flag drawable for a code.
 */
package c.d.a.a.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.callback.PlanCallback;
import app.callback.SingleCallback;
import app.model.CategoryResponse;
import app.model.PlanInfo;

import c.a.h.d.f.e_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetro.unlimitedy.master.AppTestBase;
import com.zentetro.unlimitedy.master.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdaptersTest extends AppTestBase {

    /** A screen context that takes the adapters' callbacks. */
    static final class Host extends ContextWrapper implements PlanCallback, SingleCallback {
        /**
         * The last plan handed to onPlan by a click.
         */
        PlanInfo plan;

        Host() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onPlan(PlanInfo plan) {
            this.plan = plan;
        }

        @Override
        public void onSingleItem(e_2 country) {
        }
    }

    /**
     * The TypeToken keeps the element type, so Gson builds the listed objects instead of generic
     * maps.
     */
    private static <T> ArrayList<T> json(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * A bare parent for inflating row views, not attached to any window.
     */
    private static FrameLayout parent() {
        return new FrameLayout(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetCachedAds() {
        // The ad cache is static, so an ad put in by one test would show up in the next.
        AdManager.adMobNativeViews.clear();
    }

    @Test
    public void premiumAdapterShowsOfferOnlyWhenThereIsOneAndHandsThePlanOn() {
        Host host = new Host();
        ArrayList<PlanInfo> plans = json("[{\"plan\":\"1 Month\",\"price\":\"$4.99\",\"offset\":\"\"},"
                + "{\"plan\":\"1 Year\",\"price\":\"$29.99\",\"offset\":\"50%\"}]", new TypeToken<ArrayList<PlanInfo>>() { });
        PremiumAdapter adapter = new PremiumAdapter(host, plans);
        PremiumAdapter.PremiumViewHolder holder = adapter.onCreateViewHolder(parent(), 0);

        // Row 1 has offset "50%", shown with " off" appended; the active icon stays hidden.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("1 Year", holder.monthText.getText().toString());
        assertEquals("$29.99", holder.priceButton.getText().toString());
        assertEquals("50% off", holder.offerText.getText().toString());
        assertEquals(View.VISIBLE, holder.offerText.getVisibility());
        assertEquals(View.GONE, holder.activeIcon.getVisibility());

        // the same holder reused for a plan without an offer
        adapter.onBindViewHolder(holder, 0);
        assertEquals("1 Month", holder.monthText.getText().toString());
        // The empty offset on row 0 hides the offer line that row 1 had made visible, so a reused
        // holder keeps no stale offer.
        assertEquals(View.GONE, holder.offerText.getVisibility());
        // The host is the plan callback, so the click lands in host.plan.
        holder.priceButton.performClick();
        assertSame(plans.get(0), host.plan);
    }

    @Test
    public void countryAdsAdapterBindsCountriesAndMovesACachedAdBetweenRows() {
        // Row 1 is null, and the ad below is cached under that same position.
        ArrayList<CategoryResponse.Category> rows = json("[{\"name\":\"Germany\","
                + "\"images\":\"android.resource://com.zentetro.unlimitedy.master/drawable/de\"},null]",
                new TypeToken<ArrayList<CategoryResponse.Category>>() { });
        CountryAdsAdapter adapter = new CountryAdsAdapter(new Host(), rows);
        CountryAdsAdapter.CountryAdsViewHolder country = adapter.onCreateViewHolder(parent(), 0);
        adapter.onBindViewHolder(country, 0);
        assertEquals("Germany", country.nameText.getText().toString());
        assertEquals(View.VISIBLE, country.infoLayout.getVisibility());
        assertEquals(View.GONE, country.adLayout.getVisibility());

        // the ad cached for row 1 sits in one holder, then the row is bound to another
        NativeAdView ad = new NativeAdView(RuntimeEnvironment.getApplication());
        // The cache key is the adapter position.
        AdManager.adMobNativeViews.put(1, ad);
        adapter.onBindViewHolder(country, 1);
        assertEquals(View.GONE, country.infoLayout.getVisibility());
        assertEquals(View.VISIBLE, country.adLayout.getVisibility());
        assertSame(country.nativeAdLayout, ad.getParent());
        CountryAdsAdapter.CountryAdsViewHolder other = adapter.onCreateViewHolder(parent(), 0);
        // A view can have only one parent, so binding row 1 to another holder must take the ad out
        // of the first holder's layout.
        adapter.onBindViewHolder(other, 1);
        assertSame(other.nativeAdLayout, ad.getParent());
        assertEquals(0, country.nativeAdLayout.getChildCount());
    }

    @Test
    public void countryServerAdapterFindsTheFlagByTheLowercasedCode() {
        AppPrefs.setServerShort("us");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The code is given in upper case, yet the flag resolves to the lowercase drawable de.
        CountryServerAdapter adapter = new CountryServerAdapter(activity, Arrays.asList(new e_2("DE")));
        CountryServerAdapter.CountryServerViewHolder holder = adapter.onCreateViewHolder(parent(), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Germany", holder.nameText.getText().toString());
        // The shadow reports which resource id the drawable was loaded from.
        assertEquals(R.drawable.de, shadowOf(holder.flagImage.getDrawable()).getCreatedFromResId());
    }
}
